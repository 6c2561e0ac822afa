/*
 * Drives PlayingActivity against the server. Each test signs in a fresh user holding 1000 points
 * and opens the bid screen for game s1 and a game type. It types bids as number and points pairs,
 * then opens the confirm sheet with proceed. The tests then confirm or cancel and compare the bid
 * list, the stored balance and the server balance.
 */
package app;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import app.dialog.PreferenceHelper;
import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.sfdghj.PlayingActivity;
import com.kalyankuber.alpha.sfdghj.SignInActivity;

@RunWith(RobolectricTestRunner.class)
public class BidTest extends AppTestBase {
    private String token;

    /**
     * bids must come as number and points pairs; each pair goes into field1 and field2 and is
     * submitted. proceed is pressed even when no bids are given.
     */
    private PlayingActivity playing(int type, String... bids) throws Exception {
        token = signIn(newPhone());
        PlayingActivity playing = start(PlayingActivity.class, new Intent().putExtra(app().getString(R.string.game), "s1").putExtra("gameType", type));
        await(() -> playing.pointsItem != null);
        for (int i = 0; i < bids.length; i += 2) {
            playing.field1.setText(bids[i]);
            playing.field2.setText(bids[i + 1]);
            click(playing.submit);
        }
        click(playing.proceed);
        await(() -> playing.sheet.sheetDialog != null);
        return playing;
    }

    private String serverBalance() throws Exception {
        return ApiClient.getService().getWallet(token).call.execute().body().getData().getPoints();
    }

    @Test
    public void twoConfirmedBidsLowerBothBalancesAndShowTheSuccessDialog() throws Exception {
        // Three pairs are typed but only two are listed, so 12 is not taken for type 1. The sheet
        // totals 10 + 20 = 30, and confirming lowers 1000 to 970 on the server and in preferences.
        PlayingActivity playing = playing(1, "6", "10", "7", "20", "12", "5");
        assertEquals(2, playing.bidList.size());
        assertEquals("Place 2 bids for 30 points?", ((TextView) playing.sheet.contentView.findViewById(R.id.mtv_bottom_msg)).getText().toString());
        click(playing.sheet.confirmButton);
        await(() -> playing.successDialog != null);
        assertTrue(playing.successDialog.isShowing());
        assertEquals("970", serverBalance());
        assertEquals("970", PreferenceHelper.getPoints(app()));
        assertEquals(0, playing.bidList.size());
        assertEquals(View.GONE, playing.bidLayout.getVisibility());
    }

    @Test
    public void cancelSendsNothing() throws Exception {
        // Cancelling closes the sheet, keeps the one bid listed and leaves the balance at 1000.
        PlayingActivity playing = playing(3, "123", "10");
        click(playing.sheet.cancelButton);
        assertFalse(playing.sheet.sheetDialog.isShowing());
        assertEquals("1000", serverBalance());
        assertEquals(1, playing.bidList.size());
    }

    @Test
    public void aRefusedBidKeepsTheBidsAndAnUnknownTokenLeadsToSignIn() throws Exception {
        // 5000 points exceeds the 1000 held, so the server refuses the bid and it stays listed.
        // Resending under a token the server does not know finishes the screen, opens sign-in and
        // clears the stored token.
        PlayingActivity playing = playing(1, "6", "5000");
        click(playing.sheet.confirmButton);
        awaitToast();
        assertEquals("Not enough points: you have 1000", ShadowToast.getTextOfLatestToast());
        assertEquals(1, playing.bidList.size());
        PreferenceHelper.saveToken(app(), "unknown");
        click(playing.proceed);
        await(() -> playing.sheet.sheetDialog != null);
        click(playing.sheet.confirmButton);
        await(playing::isFinishing);
        assertEquals(SignInActivity.class.getName(), nextStarted(playing).getComponent().getClassName());
        assertEquals("", PreferenceHelper.getUserToken(app()));
    }

    @Test
    public void onlyHalfSangamRebuildsTheNumbersWhenTheRadioChanges() throws Exception {
        // Type 6 shows the radio group, and checking close grows its options from 10 to 1000. Type
        // 1 hides the group and keeps 10.
        for (int type : new int[]{1, 6}) {
            PlayingActivity playing = playing(type);
            assertEquals(type == 6 ? View.VISIBLE : View.GONE, playing.radioGroup.getVisibility());
            assertEquals(10, playing.options.size());
            playing.radioGroup.check(R.id.close);
            assertEquals(type == 6 ? 1000 : 10, playing.options.size());
        }
    }
}
