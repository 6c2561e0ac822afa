/*
 * Maps an integer code to a close action: 0 dismisses the TransferConfirmSheet's dialog, 1 backs
 * out of DisawarActivity and any other code backs out of TurnamentActivity. The target must match
 * its code.
 */
package app.dialog;

import android.view.View;

import com.kalyankuber.alpha.sfdghj.DisawarActivity;
import com.kalyankuber.alpha.sfdghj.TurnamentActivity;

public final class DialogButtonListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public DialogButtonListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: ((TransferConfirmSheet) target).sheetDialog.dismiss();
                break;
            case 1: ((DisawarActivity) target).onBackPressed();
                break;
            default: ((TurnamentActivity) target).onBackPressed();
        }
    }
}
