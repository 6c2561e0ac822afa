/*
 * Creates a WebView in code, makes it the whole content view and loads whatever url returns. A
 * subclass can show another page by overriding url.
 */
package com.kalyankuber.alpha.sfdghj;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.PreferenceHelper;

/** Shows a page in a WebView: here the website from the app details. */
public class WebSiteActivity extends AppCompatActivity {
    public WebView webView;

    protected String url() {
        return PreferenceHelper.getString(this, "website");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(url());
    }
}
