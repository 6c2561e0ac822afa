package com.kalyankuber.alpha.sfdghj;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import app.activity.callbacks.MpinLoginCallback;
import app.api.ApiClient;
import app.dialog.PreferenceHelper;
import com.kalyankuber.alpha.R;

/** Unlocks with the MPIN of the phone given, or of the saved one. */
public class SPinActivity extends ScreenActivity {
    public String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = getIntent().getStringExtra(getString(R.string.phone_number));
        if (phone == null) {
            phone = PreferenceHelper.getString(this, "phoneNumber");
        }
        int resetType = getIntent().getIntExtra(getString(R.string.pin_reset), 300);
        screen("Enter MPIN", null);
        field(field1, "MPIN", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, "");
        button(submit, "Unlock", v -> send(ApiClient.getService().loginMpin(phone, text(field1)), new MpinLoginCallback(this)));
        button(link, "Forgot MPIN", v -> {
            Intent intent = new Intent(this, OTPActivity.class);
            intent.putExtra(getString(R.string.verification), resetType);
            intent.putExtra(getString(R.string.phone_number), phone);
            startActivity(intent);
        });
    }
}
