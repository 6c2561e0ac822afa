/*
 * Opens the add-coin screen when a dashboard tile is tapped, using the fragment's context and
 * starting the activity through the fragment.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.kalyankuber.alpha.sfdghj.AddCoinActivity;

public final class AddCoinClickListener implements View.OnClickListener {
    public final DashboardFragment dashboard;

    public AddCoinClickListener(final DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException if the fragment is detached when the click
        // arrives.
        final Intent i = new Intent(dashboard.requireContext(), AddCoinActivity.class);
        dashboard.startActivity(i);
    }
}
