/*
 * Reads the contact number from preferences on every click, so a number saved after the dashboard
 * was built is still used. The chosen intent is started through the dashboard fragment.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialog.PreferenceHelper;

/** kind 0 opens a WhatsApp chat with the stored "whtappNumber", any other kind dials it. */
public final class ContactClickListener implements View.OnClickListener {
    public final DashboardFragment dashboard;
    public final Context context;
    public final int kind;

    public ContactClickListener(final DashboardFragment dashboard, final Context context, final int kind) {
        this.dashboard = dashboard;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        final String number = PreferenceHelper.getString(context, "whtappNumber");
        final Intent i = kind == 0
                ? new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + number))
                : new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // The fragment must still be attached to an activity here, because startActivity fails on
        // a detached fragment.
        dashboard.startActivity(i);
    }
}
