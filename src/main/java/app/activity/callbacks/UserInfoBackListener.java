/*
 * Click listener that forwards a tap to the UserInfoActivity's onBackPressed, so its view acts
 * like the system back action.
 */
package app.activity.callbacks;

import android.view.View;

import com.kalyankuber.alpha.sfdghj.UserInfoActivity;

public final class UserInfoBackListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

    public UserInfoBackListener(UserInfoActivity activity) {
        this.activity = activity;
    }
}
