/*
 * Shows the app name with the progress bar visible. It then posts SplashRunnable to the main
 * looper, so the runnable runs after onCreate has returned rather than inside it.
 */
package com.kalyankuber.alpha.sfdghj;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.activity.callbacks.SplashRunnable;
import com.kalyankuber.alpha.R;

public class WelcomeActivity extends ScreenActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen(getString(R.string.app_name), null);
        progressBar.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).post(new SplashRunnable(this));
    }
}
