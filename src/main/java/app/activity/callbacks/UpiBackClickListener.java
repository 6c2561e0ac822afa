/*
 * Click listener that forwards a tap to the UPIDActivity's onBackPressed, so its view acts like
 * the system back action.
 */
package app.activity.callbacks;

import android.view.View;

import com.kalyankuber.alpha.sfdghj.UPIDActivity;

public final class UpiBackClickListener implements View.OnClickListener {
    public final UPIDActivity activity;

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

    public UpiBackClickListener(UPIDActivity activity) {
        this.activity = activity;
    }
}
