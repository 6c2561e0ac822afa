/*
 * Routes clicks for three different views through one listener and picks the behaviour from the
 * kind given at construction. Kinds 0 and 1 expect a DashboardFragment owner and a Context
 * payload, and start an activity from that fragment. Any other kind expects a ContextHolder owner
 * and a GaliDesawarGame payload, and either shakes the clicked view or opens the game screen. The
 * casts happen at click time, so a mismatched owner or payload fails with a ClassCastException
 * only when the view is tapped.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.adapter.DesawarGameAdapter;
import app.dialog.PreferenceHelper;
import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.eegfghjk.DataDesawarList;
import com.kalyankuber.alpha.sfdghj.DesawarTurnaActivity;
import com.kalyankuber.alpha.sfdghj.DisawarActivity;
import com.kalyankuber.alpha.sfdghj.UserInfoActivity;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    /**
     * 0 opens a prefilled WhatsApp chat, 1 opens the user info screen, and every other value is
     * treated as a game-item click.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0: {
                final Fragment owner = (DashboardFragment) this.owner;
                final Context context = (Context) payload;
                // Throws NullPointerException before any intent is built if the listener was
                // created without an owner.
                Objects.requireNonNull(owner);
                // The greeting has three newline-separated lines, built from the stored userName
                // and phoneNumber values.
                final String msgw = "Hello Sir\nMy Name : " + PreferenceHelper.getValue(context, "userName") + "\nMy Number : " + PreferenceHelper.getValue(context, "phoneNumber");
                // The recipient comes from the whtappNumber preference and the greeting goes in
                // the text parameter, so the chat opens with the message already filled in.
                final String whatsappUrl = "https://api.whatsapp.com/send?phone=" + PreferenceHelper.getString(context, "whtappNumber") + "&text=" + msgw;
                final Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(whatsappUrl));
                owner.startActivity(i);
            }
            break;
            case 1: {
                final Fragment owner = (DashboardFragment) this.owner;
                final Context context = (Context) payload;
                Objects.requireNonNull(owner);
                owner.startActivity(new Intent(context, UserInfoActivity.class));
            }
            break;
            default: {
                final DesawarGameAdapter.ItemListener listener = (DesawarGameAdapter.ItemListener) owner;
                final DataDesawarList.Data.GaliDesawarGame game = (DataDesawarList.Data.GaliDesawarGame) payload;
                // The adapter's listener must really be a ContextHolder, because its context both
                // builds the intent and starts the activity.
                final Context context = ((ContextHolder)listener).context;
                // A game that is not open for play never opens its screen; the user gets a shake
                // and a vibration instead.
                if (!game.isPlay()) {
                    // shake the item to show the game is closed
                    ObjectAnimator.ofFloat(view, "translationX", 0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f).setDuration(700L).start();
                    // Uses the static vibrator held by DisawarActivity, so that activity must have
                    // set it first. The 500 ms buzz runs alongside the 700 ms shake, whose offsets
                    // of 25, 15 and 6 pixels shrink back to 0, leaving the view where it started.
                    DisawarActivity.vibrator.vibrate(500L);
                }
                else {
                    final Intent intent = new Intent(context, DesawarTurnaActivity.class);
                    // The receiving screen must read the game id under the same R.string.game key.
                    intent.putExtra(context.getString(R.string.game), game.getId());
                    context.startActivity(intent);
                }
            }
        }
    }

    public ActionClickListener(final Object owner, final Object payload, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
