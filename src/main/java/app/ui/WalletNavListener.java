/*
 * Opens a wallet screen through the fragment by code. Code 0 starts AddCoinActivity and any other
 * code starts PMethodActivity, with both intents built from the context passed in.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.kalyankuber.alpha.sfdghj.AddCoinActivity;
import com.kalyankuber.alpha.sfdghj.PMethodActivity;

public final class WalletNavListener implements View.OnClickListener{
    public final WalletFragment f; public final Context c; public final int id;

    public WalletNavListener(WalletFragment f, Context c, int id) {
        this.id = id; this.f = f; this.c = c;
    }

    @Override
    public final void onClick(View v) {
        switch (id) {
            case 0:
                f.startActivity(new Intent(c, AddCoinActivity.class));
                break;
            default:
                f.startActivity(new Intent(c, PMethodActivity.class));
                break;
        }
    }
}
