/*
 * Withdrawal form. The hint shows the minimum saved under "minextractcoins", and the trimmed
 * amount is sent with the token, with WithdrawCallback also given the amount.
 */
package com.kalyankuber.alpha.sfdghj;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;

import app.activity.callbacks.WalletCallback;
import app.activity.callbacks.WithdrawCallback;
import app.api.ApiClient;
import app.dialog.PreferenceHelper;

public class TakeOutActivity extends ScreenActivity {
    public int points;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsed once here, so a later change to the stored balance does not update this field.
        // Stored text that is not a whole number makes parseInt throw.
        points = Integer.parseInt(PreferenceHelper.getPoints(this));
        screen("Withdraw", null);
        field(field1, "Points (at least " + PreferenceHelper.getValue(this, "minextractcoins") + ")", InputType.TYPE_CLASS_NUMBER, "");
        button(submit, "Withdraw", v -> {
            String amount = text(field1);
            send(ApiClient.getService().withdrawPoints(token(), amount), new WithdrawCallback(this, this, amount));
        });
    }

    /** Asks the server for the wallet again, so the balance and statements follow. */
    public void refreshData(Context context) {
        WalletCallback.request(context);
    }

    @Override
    protected boolean showsBalance() {
        return true;
    }
}
