/*
 * Opens the in-app website screen from the dashboard tile.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.kalyankuber.alpha.sfdghj.WebSiteActivity;

public final class WebSiteClickListener implements View.OnClickListener {
    public final Context context;

    public WebSiteClickListener(final Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        final Intent i = new Intent(context, WebSiteActivity.class);
        // The activity starts from the context passed in, not through a fragment.
        context.startActivity(i);
    }
}
