/*
 * Opens whatever link is stored in the phoneNumber2 preference, using a view intent started from
 * the dashboard fragment.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.dialog.PreferenceHelper;

public final class TelegramClickListener implements View.OnClickListener {
    public final DashboardFragment dashboard;
    public final Context context;

    public TelegramClickListener(final DashboardFragment dashboard, final Context context) {
        this.dashboard = dashboard;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Logs the stored value at error level; the preference is read twice, once for the log and
        // once for the intent.
        Log.e("TELGRAM", PreferenceHelper.getString(context, "phoneNumber2"));
        final String url = PreferenceHelper.getString(context, "phoneNumber2");
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // The stored text must be a full URI that some installed app can handle; otherwise
        // startActivity throws ActivityNotFoundException.
        intent.setData(Uri.parse(url));
        dashboard.startActivity(intent);
    }
}
