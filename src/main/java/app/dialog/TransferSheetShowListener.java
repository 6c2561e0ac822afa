/*
 * Stores the shown dialog on the transfer sheet so it can be dismissed later. Unlike the confirm
 * sheet's show listener, it notifies no one else.
 */
package app.dialog;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class TransferSheetShowListener implements DialogInterface.OnShowListener {
    public final TransferConfirmSheet sheet;

    public TransferSheetShowListener(TransferConfirmSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        sheet.sheetDialog = (BottomSheetDialog) dialog;
    }
}
