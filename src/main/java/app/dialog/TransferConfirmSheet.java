/*
 * Asks the user to confirm a points transfer in a bottom sheet. Cancel dismisses it through
 * DialogButtonListener code 0, and confirm sends the transfer through ActionClickListener code 0.
 * Both handlers close the sheet through sheetDialog, so that field must be set before a button is
 * pressed.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.kalyankuber.alpha.R;

public final class TransferConfirmSheet extends BottomSheetDialogFragment {
    public BottomSheetDialog sheetDialog;
    /**
     * Confirm casts this to TCoinActionHolder to reach the activity holding the inputs, so a
     * listener of any other type fails on confirm.
     */
    public ConfirmListener listener;
    public MaterialButton cancelButton ,confirmButton;
    public View contentView;
    public interface ConfirmListener {
    }

    /** Made again by the system when the screen is recreated: its owner is gone, so it closes. */
    public TransferConfirmSheet() {
        this(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no listener the confirm path has no activity to read, so the copy made on
        // recreation turns its dialog off and removes itself.
        if (listener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    public TransferConfirmSheet(ConfirmListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.b_s_layout, container, false);
        cancelButton = contentView.findViewById(R.id.cancel);
        confirmButton = contentView.findViewById(R.id.conform);
        MaterialTextView msgTv = contentView.findViewById(R.id.mtv_bottom_msg);

        // Replaces the layout's message, since this sheet shares its layout with
        // ConfirmBottomSheet.
        msgTv.setText("Confirm Points Transfer ?");
        cancelButton.setOnClickListener(new DialogButtonListener(this, 0));
        confirmButton.setOnClickListener(new ActionClickListener(this, 0));
        return contentView;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new TransferSheetShowListener(this));
        return dialog;
    }
}
