/*
 * Handles two Starline fragment buttons. Kind 0 opens the won-history screen with 400 under the
 * history key. Any other kind opens the chart screen for the currently selected game.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.sfdghj.TableActivity;
import com.kalyankuber.alpha.sfdghj.WonHistoryActivity;

import java.util.Objects;

public final class HistoryClickListener implements View.OnClickListener {
    public final Context context;
    public final StarlineFragment historyOwner;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Fails with NullPointerException if no fragment was given.
                Objects.requireNonNull(historyOwner);
                final Intent i = new Intent(context, WonHistoryActivity.class);
                i.putExtra(historyOwner.getString(R.string.history), 400);
                historyOwner.startActivity(i);
            }
            break;
            default: {
                Objects.requireNonNull(historyOwner);
                final Intent in = new Intent(context, TableActivity.class);
                // selectedGame is static and read at click time, so the chart shows the game
                // selected last, not the one selected when the listener was built.
                in.putExtra(historyOwner.getString(R.string.chart), StarlineFragment.selectedGame);
                historyOwner.startActivity(in);
            }
            break;
        }
    }

    public HistoryClickListener(final StarlineFragment historyOwner, final Context context, final int kind) {
        this.kind = kind;
        this.historyOwner = historyOwner;
        this.context = context;
    }
}
