/*
 * Click listener that forwards a tap to the PMethodActivity's onBackPressed, so the view it is
 * attached to acts like the system back action.
 */
package app.activity.callbacks;

import android.view.View;

import com.kalyankuber.alpha.sfdghj.PMethodActivity;

public final class PaymentMethodBackListener implements View.OnClickListener {
    public final PMethodActivity activity;

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

    public PaymentMethodBackListener(PMethodActivity activity) {
        this.activity = activity;
    }
}
