/*
 * Click listener that hands the clicked view to PlayingActivity.proceedBtn, which does all the
 * work; this class keeps no state.
 */
package app.activity.callbacks;

import android.view.View;

import com.kalyankuber.alpha.sfdghj.PlayingActivity;

public final class PlayingProceedListener implements View.OnClickListener {
    public final PlayingActivity activity;

    @Override
    public final void onClick(View v) {
        activity.proceedBtn(v);
    }

    public PlayingProceedListener(PlayingActivity activity) {
        this.activity = activity;
    }
}
