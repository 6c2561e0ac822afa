/*
 * Shows the shared screen titled "Bids", whose back button runs ActionClickListener with kind 1.
 */
package com.kalyankuber.alpha.sfdghj;

import android.os.Bundle;

import app.dialog.ActionClickListener;

public class BActivity extends ScreenActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen("Bids", new ActionClickListener(this, 1));
    }
}
