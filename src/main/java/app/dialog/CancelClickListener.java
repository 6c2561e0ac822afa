/*
 * Closes the confirmation sheet without sending anything, by dismissing the dialog that
 * SheetShowListener stored on the sheet.
 */
package app.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final ConfirmBottomSheet sheet;

    public CancelClickListener(ConfirmBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        sheet.sheetDialog.dismiss();
    }
}
