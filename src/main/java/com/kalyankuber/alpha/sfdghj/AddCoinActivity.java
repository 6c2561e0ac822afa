/*
 * Shows the shared screen titled "Add points", with no back listener wired and nothing else filled
 * in.
 */
package com.kalyankuber.alpha.sfdghj;

import android.os.Bundle;

public class AddCoinActivity extends ScreenActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen("Add points", null);
    }
}
