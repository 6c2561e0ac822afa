/*
 * The phone and the verification type come from the intent. The typed code is sent for checking,
 * and the type decides which callback handles the reply. A new code is requested when the screen
 * opens, except for type 200.
 */
package com.kalyankuber.alpha.sfdghj;

import android.os.Bundle;
import android.text.InputType;

import app.activity.callbacks.CodeSentCallback;
import app.activity.callbacks.OtpDashboardCallback;
import app.activity.callbacks.OtpVerifyCallback;
import app.api.ApiClient;
import com.kalyankuber.alpha.R;

/** Checks the code sent to the phone: 200 after registration, 100 to sign in, 300 to reset the MPIN. */
public class OTPActivity extends ScreenActivity {
    public int verificationType;
    public String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing type becomes 0, which takes the same path as 300: OtpVerifyCallback on submit
        // and a fresh code on opening.
        verificationType = getIntent().getIntExtra(getString(R.string.verification), 0);
        phone = getIntent().getStringExtra(getString(R.string.phone_number));
        screen("Verify " + phone, null);
        field(field1, "Code", InputType.TYPE_CLASS_NUMBER, "");
        button(submit, "Verify", v -> {
            if (verificationType == 100) {
                send(ApiClient.getService().verifyOtp(phone, text(field1)), new OtpDashboardCallback(this, this));
            } else {
                // This callback is also handed the phone, which OtpDashboardCallback is not.
                send(ApiClient.getService().verifyOtp(phone, text(field1)), new OtpVerifyCallback(this, this, phone));
            }
        });
        if (verificationType != 200) {
            send(ApiClient.getService().sendOtp(phone), new CodeSentCallback(this, progressBar));
        }
    }
}
