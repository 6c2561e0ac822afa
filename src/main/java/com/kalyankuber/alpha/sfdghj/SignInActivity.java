/*
 * Sign-in form. The trimmed phone goes to OTPActivity with verification type 100, which requests a
 * code and hands the checked reply to OtpDashboardCallback. The link opens registration instead.
 */
package com.kalyankuber.alpha.sfdghj;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import com.kalyankuber.alpha.R;

public class SignInActivity extends ScreenActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen("Sign in", null);
        field(field1, "Phone number", InputType.TYPE_CLASS_PHONE, "");
        button(submit, "Send code", v -> {
            Intent intent = new Intent(this, OTPActivity.class);
            intent.putExtra(getString(R.string.verification), 100);
            intent.putExtra(getString(R.string.phone_number), text(field1));
            startActivity(intent);
        });
        button(link, "New here? Register", v -> startActivity(new Intent(this, RegistrationActivity.class)));
    }
}
