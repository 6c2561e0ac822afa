/*
 * Click listener that forwards a tap to the PlayingActivity's onBackPressed, so its view acts like
 * the system back action.
 */
package app.activity.callbacks;

import android.view.View;

import com.kalyankuber.alpha.sfdghj.PlayingActivity;

public final class PlayingBackListener implements View.OnClickListener {
    public final PlayingActivity activity;

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

    public PlayingBackListener(PlayingActivity activity) {
        this.activity = activity;
    }
}
