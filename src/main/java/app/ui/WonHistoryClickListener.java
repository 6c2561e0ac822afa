/*
 * Serves three Starline and Desawar clicks through one listener chosen by kind. Kind 0 opens won
 * history from a StarlineFragment, with 300 as the history extra. Kind 1 handles a Starline game
 * item: a closed game shakes, an open one opens the tournament screen. Any other kind opens won
 * history from a DisawarActivity, with 600. Owner and payload are cast on each click, so their
 * types must match the kind.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adapter.StarlineGameAdapter;
import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.eegfghjk.DataStarlineGameList;
import com.kalyankuber.alpha.sfdghj.DisawarActivity;
import com.kalyankuber.alpha.sfdghj.SLTurnamentActivity;
import com.kalyankuber.alpha.sfdghj.WonHistoryActivity;

import java.util.Objects;

public final class WonHistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final StarlineFragment owner = (StarlineFragment) this.owner;
                final Context context = (Context) payload;
                // Throws NullPointerException before the intent is started if no fragment was
                // given.
                Objects.requireNonNull(owner);
                final Intent i = new Intent(context, WonHistoryActivity.class);
                i.putExtra(owner.getString(R.string.history), 300);
                owner.startActivity(i);
            }
            break;
            case 1: {
                final StarlineGameAdapter.ItemListener listener = (StarlineGameAdapter.ItemListener) owner;
                final DataStarlineGameList.Data.StarlineGame game = (DataStarlineGameList.Data.StarlineGame) payload;
                // The Starline adapter's listener must be a ContextHolder, whose context starts
                // the game screen.
                final Context context = ((ContextHolder)listener).context;
                if (!game.isPlay()) {
                    // shake the item to show the game is closed
                    ObjectAnimator.ofFloat(view, "translationX", 0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f).setDuration(700L).start();
                    // Relies on StarlineFragment's static vibrator having been set; the shake and
                    // buzz match the Desawar item handling in ActionClickListener.
                    StarlineFragment.vibrator.vibrate(500L);
                }
                else {
                    final Intent in = new Intent(context, SLTurnamentActivity.class);
                    // The receiving screen must read the game id under the same R.string.game key.
                    in.putExtra(context.getString(R.string.game), game.getId());
                    context.startActivity(in);
                }
            }
            break;
            default: {
                final DisawarActivity owner = (DisawarActivity) this.owner;
                // The payload must be a DisawarActivity; it supplies both the intent context and
                // the history key string.
                final DisawarActivity context = (DisawarActivity) payload;
                Objects.requireNonNull(owner);
                final Intent i = new Intent(context, WonHistoryActivity.class);
                i.putExtra(context.getString(R.string.history), 600);
                owner.startActivity(i);
            }
        }
    }

    public WonHistoryClickListener(final Object owner, final Object payload, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
