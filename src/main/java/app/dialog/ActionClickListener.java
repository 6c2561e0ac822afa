/*
 * Routes a click to a screen by an integer action code fixed at construction, casting the stored
 * target to the type that code expects. Code 0 sends the points transfer confirmed in
 * TransferConfirmSheet; the other codes go back or open a drawer.
 */
package app.dialog;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.kalyankuber.alpha.sfdghj.BActivity;
import com.kalyankuber.alpha.sfdghj.DashboardActivity;
import com.kalyankuber.alpha.sfdghj.GameValuesActivity;
import com.kalyankuber.alpha.sfdghj.TCoinActivity;
import com.kalyankuber.alpha.sfdghj.UserHelpActivity;

import app.activity.callbacks.TCoinActionHolder;
import app.activity.callbacks.TransferPointsCallback;
import app.api.ApiClient;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // A target whose type does not match its code fails with ClassCastException only when
        // clicked. Any code above 3 is treated as a UserHelpActivity.
        switch (action) {
            case 0:
                // The sheet's listener must be a TCoinActionHolder, whose activity supplies the
                // progress view and both inputs.
                TCoinActivity tCoinActivity = ((TCoinActionHolder)((TransferConfirmSheet) target).listener).tCoinActivity;
                tCoinActivity.progressView.setVisibility(View.VISIBLE);
                // The recipient and points fields are sent as raw text. The sheet closes right
                // after enqueueing, without waiting for the reply.
                ApiClient
                        .getApi()
                        .transferPoints(PreferenceHelper.getUserToken(tCoinActivity), tCoinActivity.recipientInput.getText().toString(), tCoinActivity.pointsInput.getText().toString())
                        .enqueue(new TransferPointsCallback(tCoinActivity, tCoinActivity));
                ((TransferConfirmSheet) target).sheetDialog.dismiss();
                break;
            case 1: ((BActivity) target).onBackPressed();
                break;
            case 2: ((DashboardActivity) target).drawerLayout.openDrawer(GravityCompat.START);
                break;
            case 3: ((GameValuesActivity) target).onBackPressed();
                break;
            default: ((UserHelpActivity) target).onBackPressed();
                break;
        }
    }
}
