/*
 * Shows a Help screen with no fields, handing screen an ActionClickListener built from this
 * activity and 4.
 */
package com.kalyankuber.alpha.sfdghj;

import android.os.Bundle;

import app.dialog.ActionClickListener;

public class UserHelpActivity extends ScreenActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen("Help", new ActionClickListener(this, 4));
    }
}
