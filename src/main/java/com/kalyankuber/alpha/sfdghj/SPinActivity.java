/*
 * Forgot MPIN opens OTPActivity with the phone and a reset type. The entered MPIN is sent together
 * with the phone, and VerifyingCallback handles the reply.
 */
package com.kalyankuber.alpha.sfdghj;

import android.content.Intent;
import android.os.Bundle;

import app.activity.callbacks.VerifyingCallback;
import app.api.ApiClient;
import app.dialog.PreferenceHelper;
import com.kalyankuber.alpha.R;

/** Unlocks with the MPIN of the phone given, or of the saved one; success is handled as after setting it. */
public class SPinActivity extends VerifyingActivity {
    public String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = getIntent().getStringExtra(getString(R.string.phone_number));
        if (phone == null) {
            phone = PreferenceHelper.getString(this, "phoneNumber");
        }
        // Defaults to 300, which OTPActivity neither treats as 100 nor 200: it requests a new code
        // and OtpVerifyCallback handles the check.
        int resetType = getIntent().getIntExtra(getString(R.string.pin_reset), 300);
        setTitle("Enter MPIN");
        submit.setText("Unlock");
        button(link, "Forgot MPIN", v -> {
            Intent intent = new Intent(this, OTPActivity.class);
            intent.putExtra(getString(R.string.verification), resetType);
            intent.putExtra(getString(R.string.phone_number), phone);
            startActivity(intent);
        });
    }

    @Override
    protected void submitMpin(String mpin) {
        send(ApiClient.getService().loginMpin(phone, mpin), new VerifyingCallback(this));
    }
}
