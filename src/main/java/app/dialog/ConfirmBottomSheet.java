/*
 * Shows a bottom sheet with cancel and confirm buttons from a shared layout, wiring each to a
 * listener that receives this sheet. A show listener is attached when the dialog is built. A sheet
 * made without an OnShownListener closes itself in onCreate, so only instances built with a
 * listener stay on screen.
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
import com.kalyankuber.alpha.R;

public final class ConfirmBottomSheet extends BottomSheetDialogFragment {
    public MaterialButton cancelButton ,confirmButton;
    public BottomSheetDialog sheetDialog;
    public final OnShownListener listener;
    public View contentView;
    public interface OnShownListener {
        void onShown();
    }
    /** Made again by the system when the screen is recreated: its owner is gone, so it closes. */
    public ConfirmBottomSheet() {
        this(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turning the dialog off before dismissing keeps the fragment from creating and showing a
        // dialog for a copy that has no listener to report to.
        if (listener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    public ConfirmBottomSheet(OnShownListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false makes the inflater return the view without adding it to the container,
        // because the fragment places the view itself.
        contentView = inflater.inflate(R.layout.b_s_layout, container, false);
        cancelButton = contentView.findViewById(R.id.cancel);
        confirmButton = contentView.findViewById(R.id.conform);

        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        return contentView;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new SheetShowListener(this));
        return dialog;
    }
}
