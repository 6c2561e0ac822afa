/*
 * Switches to tab 1 through DashboardActivity's static navigator, which must already be set.
 */
package app.ui;

import android.view.View;

import com.kalyankuber.alpha.sfdghj.DashboardActivity;

public final class DashboardTabClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        DashboardActivity.navigator.selectTab(1);
    }
}
