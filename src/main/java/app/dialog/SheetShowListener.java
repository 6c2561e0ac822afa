/*
 * Runs when the confirmation dialog appears. It keeps the dialog on the sheet so the click
 * listeners can dismiss it, then tells the sheet's listener that the content can be filled in.
 */
package app.dialog;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final ConfirmBottomSheet sheet;

    public SheetShowListener(ConfirmBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        sheet.sheetDialog = (BottomSheetDialog) dialog;
        sheet.listener.onShown();
    }
}
