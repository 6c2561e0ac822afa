/*
 * Shows the shared screen titled "Game rates", whose back button runs ActionClickListener with
 * kind 3.
 */
package com.kalyankuber.alpha.sfdghj;

import android.os.Bundle;

import app.dialog.ActionClickListener;

public class GameValuesActivity extends ScreenActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen("Game rates", new ActionClickListener(this, 3));
    }
}
