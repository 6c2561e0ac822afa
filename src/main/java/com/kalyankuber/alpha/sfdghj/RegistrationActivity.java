/*
 * Registration form. The trimmed name and phone are sent together, and SignUpCallback is given
 * both, so the reply is handled with the same values the user entered.
 */
package com.kalyankuber.alpha.sfdghj;

import android.os.Bundle;
import android.text.InputType;

import app.activity.callbacks.SignUpCallback;
import app.api.ApiClient;

public class RegistrationActivity extends ScreenActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen("Register", null);
        field(field1, "Name", InputType.TYPE_CLASS_TEXT, "");
        field(field2, "Phone number", InputType.TYPE_CLASS_PHONE, "");
        button(submit, "Register", v -> {
            String name = text(field1), phone = text(field2);
            send(ApiClient.getService().register(name, phone), new SignUpCallback(this, this, name, phone));
        });
    }
}
