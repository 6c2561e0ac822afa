/*
 * Opens the Desawar screen from a dashboard tile, using the fragment's context and starting the
 * activity through the fragment.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.kalyankuber.alpha.sfdghj.DisawarActivity;

public final class DisawarClickListener implements View.OnClickListener {
    public final DashboardFragment dashboard;

    public DisawarClickListener(final DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException if the fragment has been detached.
        final Intent i = new Intent(dashboard.requireContext(), DisawarActivity.class);
        dashboard.startActivity(i);
    }
}
