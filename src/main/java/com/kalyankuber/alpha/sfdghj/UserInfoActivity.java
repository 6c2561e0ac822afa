/*
 * Edits the profile. The name and e-mail fields start from the stored userName and ClientMail
 * preferences, and Save sends both with the session token to updateProfile. UserInfoUpdateCallback
 * receives the same name string that was sent.
 */
package com.kalyankuber.alpha.sfdghj;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;

import app.activity.callbacks.UserInfoBackListener;
import app.activity.callbacks.UserInfoUpdateCallback;
import app.api.ApiClient;
import app.dialog.PreferenceHelper;

public class UserInfoActivity extends ScreenActivity {
    public EditText nameInput, emailInput;
    public Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen("Profile", new UserInfoBackListener(this));
        nameInput = field(field1, "Name", InputType.TYPE_CLASS_TEXT, PreferenceHelper.getString(this, "userName"));
        // The text class is combined with the e-mail variation because a variation alone names no
        // input class.
        emailInput = field(field2, "E-mail", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT,
                PreferenceHelper.getString(this, "ClientMail"));
        saveButton = button(submit, "Save", v -> {
            // The name is read once at click time, so the request and the callback always get the
            // same value.
            String name = text(nameInput);
            send(ApiClient.getService().updateProfile(token(), name, text(emailInput)), new UserInfoUpdateCallback(this, this, name));
        });
    }
}
