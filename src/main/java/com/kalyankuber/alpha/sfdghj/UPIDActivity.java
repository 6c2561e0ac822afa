/*
 * Shows one text field and a Save button. Save sends the session token, the upiType from the
 * intent and the typed text to updateUpi, and UpiUpdateCallback handles the reply.
 */
package com.kalyankuber.alpha.sfdghj;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import app.activity.callbacks.UpiBackClickListener;
import app.activity.callbacks.UpiUpdateCallback;
import app.api.ApiClient;

/** Saves the UPI id of one payment method: upiType 1, 2 or 3. */
public class UPIDActivity extends ScreenActivity {
    public int upiType;
    public EditText upiIdInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 1 when the intent carries no upiType.
        upiType = getIntent().getIntExtra("upiType", 1);
        screen("UPI id", new UpiBackClickListener(this));
        upiIdInput = field(field1, "UPI id", InputType.TYPE_CLASS_TEXT, "");
        button(submit, "Save", v -> send(ApiClient.getService().updateUpi(token(), upiType, text(upiIdInput)), new UpiUpdateCallback(this)));
    }
}
