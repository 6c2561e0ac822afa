/*
 * Lists three payment methods as buttons. Each one opens UPIDActivity with an upiType equal to its
 * position plus one.
 */
package com.kalyankuber.alpha.sfdghj;

import android.content.Intent;
import android.os.Bundle;

import app.activity.callbacks.PaymentMethodBackListener;

public class PMethodActivity extends ScreenActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen("Payment method", new PaymentMethodBackListener(this));
        String[] methods = {"Paytm UPI", "PhonePe UPI", "Google Pay UPI"};
        for (int i = 0; i < methods.length; i++) {
            // A fresh local on each pass lets the lambda capture it, since the loop counter is not
            // effectively final. For example, "PhonePe UPI" at index 1 sends 2.
            int upiType = i + 1;
            choice(methods[i], v -> startActivity(new Intent(this, UPIDActivity.class).putExtra("upiType", upiType)));
        }
    }
}
