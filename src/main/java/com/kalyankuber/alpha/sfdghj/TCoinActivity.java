/*
 * The two inputs and the progress bar are also held under their own public names, and
 * TCoinActionHolder receives this activity. Each tap of Send opens a new TransferConfirmSheet that
 * wraps such a holder.
 */
package com.kalyankuber.alpha.sfdghj;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import app.activity.callbacks.TCoinActionHolder;
import app.dialog.TransferConfirmSheet;

/** Sends points to another user's phone number, after the transfer sheet is confirmed. */
public class TCoinActivity extends ScreenActivity {
    public View progressView;
    public EditText recipientInput, pointsInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen("Transfer points", null);
        // The same view as progressBar, under a second name.
        progressView = progressBar;
        recipientInput = field(field1, "Recipient's phone number", InputType.TYPE_CLASS_PHONE, "");
        pointsInput = field(field2, "Points", InputType.TYPE_CLASS_NUMBER, "");
        button(submit, "Send", v -> new TransferConfirmSheet(new TCoinActionHolder(this)).show(getSupportFragmentManager(), "transfer"));
    }
}
