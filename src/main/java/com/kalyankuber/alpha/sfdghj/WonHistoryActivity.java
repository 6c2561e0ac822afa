/*
 * Reads a history code from the intent, defaulting to 300, and titles the screen from it. It then
 * asks getHistory for that code, and HistoryCallback handles the list reply.
 */
package com.kalyankuber.alpha.sfdghj;

import android.os.Bundle;

import app.activity.callbacks.HistoryCallback;
import app.api.ApiClient;
import com.kalyankuber.alpha.R;

/** The history the server keeps: 300 starline wins, 400 starline bids, 600 desawar wins. */
public class WonHistoryActivity extends ScreenActivity {
    public int history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        history = getIntent().getIntExtra(getString(R.string.history), 300);
        // Any code other than 400 or 600 gets the Starline wins title.
        screen(history == 400 ? "Bid history" : history == 600 ? "Desawar wins" : "Starline wins", null);
        send(ApiClient.getService().getHistory(token(), history), new HistoryCallback(this));
    }
}
