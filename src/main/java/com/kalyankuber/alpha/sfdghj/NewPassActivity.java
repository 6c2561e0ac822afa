/*
 * A code is requested for the phone as soon as the screen opens. Tapping save sends the phone, the
 * trimmed code and the new MPIN, and NewPassCallback handles the reply.
 */
package com.kalyankuber.alpha.sfdghj;

import android.os.Bundle;
import android.text.InputType;

import app.activity.callbacks.CodeSentCallback;
import app.activity.callbacks.NewPassCallback;
import app.api.ApiClient;
import com.kalyankuber.alpha.R;

/** Sets a new MPIN with a code sent to the phone; mode 1 then opens the dashboard, 2 sign-in. */
public class NewPassActivity extends ScreenActivity {
    public int mode;
    public String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing mode extra counts as 1.
        mode = getIntent().getIntExtra("mode", 1);
        // The phone arrives under the key held in the phone_number string resource, the same key
        // that OTPActivity, SignInActivity and SPinActivity use.
        phone = getIntent().getStringExtra(getString(R.string.phone_number));
        screen("New MPIN", null);
        field(field1, "Code", InputType.TYPE_CLASS_NUMBER, "");
        field(field2, "New 4-digit MPIN", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, "");
        button(submit, "Save MPIN", v -> send(ApiClient.getService().resetMpin(phone, text(field1), text(field2)), new NewPassCallback(this)));
        send(ApiClient.getService().sendOtp(phone), new CodeSentCallback(this, progressBar));
    }
}
