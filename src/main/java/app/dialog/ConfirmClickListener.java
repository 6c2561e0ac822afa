/*
 * Handles the sheet's confirm button by dismissing the dialog and then having the sheet's listener
 * place its bids. That listener must be a PlayingActivity, or the cast fails.
 */
package app.dialog;

import android.view.View;

import com.kalyankuber.alpha.sfdghj.PlayingActivity;

/** Closes the sheet and has its owner send what was confirmed. */
public final class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmBottomSheet sheet;

    public ConfirmClickListener(ConfirmBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        sheet.sheetDialog.dismiss();
        ((PlayingActivity) sheet.listener).placeBids();
    }
}
