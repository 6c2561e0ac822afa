/*
 * Builds the chart address from the server base URL and the game-name extra. The name is
 * percent-encoded, so spaces in it are sent as %20.
 */
package com.kalyankuber.alpha.sfdghj;

import android.net.Uri;

import app.api.ApiClient;
import com.kalyankuber.alpha.R;

/** The server's result chart of the game given. */
public class TableActivity extends WebSiteActivity {
    @Override
    protected String url() {
        return ApiClient.baseUrl() + "chart?game=" + Uri.encode(getIntent().getStringExtra(getString(R.string.chart)));
    }
}
