/*
 * Handles two wallet cards by code. Code 0 opens TCoinActivity only when the stored
 * "transmitcoins" flag is true and otherwise shows a toast. Any other code opens TakeOutActivity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.kalyankuber.alpha.sfdghj.TCoinActivity;
import com.kalyankuber.alpha.sfdghj.TakeOutActivity;

public final class WalletActionListener implements View.OnClickListener {
    public final WalletFragment wf; public final Context c; public final int id;

    public WalletActionListener(WalletFragment wf, Context c, int id) {
        this.id = id; this.wf = wf; this.c = c;
    }

    @Override
    public final void onClick(View v) {
        switch (id) {
            case 0:
                // A missing flag reads as false, so transfer stays closed until the flag has been
                // stored as true.
                if (c.getSharedPreferences("appName", Context.MODE_PRIVATE).getBoolean("transmitcoins", false)) {
                    wf.startActivity(new Intent(c, TCoinActivity.class));
                } else {
                    Toast.makeText(c, "Transfer is not enable in your account", Toast.LENGTH_SHORT).show();
                }
                // Vibrates for 100 ms after either branch, using the vibrator the fragment got in
                // onCreateView.
                wf.vibrator.vibrate(100L);
                break;
            default:
                wf.startActivity(new Intent(c, TakeOutActivity.class));
                break;
        }
    }
}
