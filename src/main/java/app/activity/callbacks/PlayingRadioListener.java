/*
 * Radio-group listener that refreshes the PlayingActivity's bid options when the checked button
 * changes, but only while gameType is 6; for any other game type a change does nothing.
 */
package app.activity.callbacks;

import android.widget.RadioGroup;

import com.kalyankuber.alpha.sfdghj.PlayingActivity;

public final class PlayingRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final PlayingActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // gameType is read on each change, so a later change to it takes effect without
        // registering the listener again.
        if (activity.gameType == 6) {
            activity.updateBidOptions();
        }
    }

    public PlayingRadioListener(PlayingActivity activity) {
        this.activity = activity;
    }
}
