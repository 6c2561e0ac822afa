/*
 * Collects the MPIN typed into field1 and sends it with the session token to setMpin. The
 * verification extra, defaulting to 200, chooses which callback handles the reply.
 */
package com.kalyankuber.alpha.sfdghj;

import android.os.Bundle;
import android.text.InputType;

import app.activity.callbacks.VerifySpinCallback;
import app.activity.callbacks.VerifyingCallback;
import app.api.ApiClient;
import com.kalyankuber.alpha.R;

/** Sets a new 4-digit MPIN: 200 leads to the dashboard, 300 (a reset) to the MPIN unlock. */
public class VerifyingActivity extends ScreenActivity {
    public int verificationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verificationType = getIntent().getIntExtra(getString(R.string.verification), 200);
        screen("Set MPIN", null);
        field(field1, "4-digit MPIN", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, "");
        button(submit, "Set MPIN", v -> submitMpin(text(field1)));
    }

    /**
     * Both branches send the same request and differ only in the callback. Exactly 200 uses
     * VerifyingCallback; any other value, such as 300, uses VerifySpinCallback.
     */
    protected void submitMpin(String mpin) {
        if (verificationType == 200) {
            send(ApiClient.getService().setMpin(token(), mpin), new VerifyingCallback(this));
        } else {
            send(ApiClient.getService().setMpin(token(), mpin), new VerifySpinCallback(this));
        }
    }
}
