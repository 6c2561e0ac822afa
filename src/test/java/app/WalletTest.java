/*
 * Checks the wallet, withdrawal, transfer, confirm-sheet and payment-method screens against the
 * API server. Balances are read both from the screens and straight from the server through the
 * balance helper. Each test signs in a new phone number, so accounts share no state. The expected
 * figures all start from the 1000 points a new account is asserted to hold. Flags the app caches,
 * such as the transfer permission, are changed on the server and pulled in by a refresh before the
 * screen is checked.
 */
package app;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import app.dialog.PreferenceHelper;
import app.dialog.TransferConfirmSheet;
import app.ui.WalletFragment;
import com.kalyankuber.alpha.sfdghj.*;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTestBase {
    /**
     * Reads the balance with a synchronous API call that bypasses the screens, so it shows what
     * the server recorded.
     */
    private static String balance(String token) throws Exception {
        return ApiClient.getService().getWallet(token).call.execute().body().getData().getPoints();
    }

    @Test
    public void theWalletTabListsTheStatementsAndTheTransferCardFollowsTheFlag() throws Exception {
        String phone = newPhone();
        // Places one single-digit bid (type 1) of 10 points on the number 3 before the dashboard
        // opens. The wallet should then show 1000 − 10 = 990 and two statements: the opening
        // credit and the bid debit.
        ApiClient.getService().placeBids(signIn(phone), "s1", 1, "3:10").call.execute();
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        DashboardActivity.navigator.selectTab(2);
        await(() -> WalletFragment.walletList.getAdapter() != null && WalletFragment.walletList.getAdapter().getItemCount() == 2);
        assertEquals("990", WalletFragment.coinsText.getText().toString());
        assertEquals(View.GONE, WalletFragment.emptyImage.getVisibility());
        // The wallet fragment is taken as the first fragment of the manager once its tab is
        // selected.
        WalletFragment wallet = (WalletFragment) dashboard.getSupportFragmentManager().getFragments().get(0);
        click(wallet.transferCard);
        assertEquals(TCoinActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        server.setTransmitcoins(phone, false);
        // refreshData reloads the wallet data into the app's shared preferences, and the wait
        // holds until the stored transmitcoins flag turns false.
        start(TakeOutActivity.class, new Intent()).refreshData(dashboard);
        await(() -> !app().getSharedPreferences("appName", 0).getBoolean("transmitcoins", true));
        click(wallet.transferCard);
        // With the stored flag off, the card starts no activity and explains why in a toast.
        assertNull(nextStarted(dashboard));
        assertEquals("Transfer is not enable in your account", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWithdrawalLowersBothBalancesAndOneBelowTheMinimumIsRefused() throws Exception {
        String token = signIn(newPhone());
        TakeOutActivity takeOut = start(TakeOutActivity.class, new Intent());
        // pointsItem appears only once the balance has loaded, so typing before that would race
        // the load.
        await(() -> takeOut.pointsItem != null);
        takeOut.field1.setText("100");
        click(takeOut.submit);
        awaitToast();
        // 100 is below the minimum; the message bounds the amount by 500 and by the current
        // balance of 1000.
        assertEquals("Withdraw between 500 and 1000 points", ShadowToast.getTextOfLatestToast());
        takeOut.field1.setText("600");
        click(takeOut.submit);
        // 1000 − 600 = 400, checked on the screen, on the server and in the stored preferences.
        await(() -> takeOut.pointsItem.getTitle().toString().equals("400"));
        assertEquals("400", balance(token));
        assertEquals("400", PreferenceHelper.getPoints(app()));
    }

    /**
     * Opens a new transfer screen for 300 points to the given phone and submits it. It returns the
     * confirm sheet found under the tag "transfer" once that sheet's dialog exists.
     */
    private static TransferConfirmSheet transferSheet(String recipient) throws Exception {
        TCoinActivity transfer = start(TCoinActivity.class, new Intent());
        transfer.recipientInput.setText(recipient);
        transfer.pointsInput.setText("300");
        click(transfer.submit);
        TransferConfirmSheet sheet = (TransferConfirmSheet) transfer.getSupportFragmentManager().findFragmentByTag("transfer");
        await(() -> sheet.sheetDialog != null);
        return sheet;
    }

    @Test
    public void aConfirmedTransferMovesPointsAndCancelOrAnOffFlagMovesNone() throws Exception {
        // The sender signs in last, so the app acts with the sender's token.
        String recipient = newPhone(), recipientToken = signIn(recipient), sender = newPhone(), token = signIn(sender);
        TransferConfirmSheet sheet = transferSheet(recipient);
        click(sheet.cancelButton);
        assertFalse(sheet.sheetDialog.isShowing());
        // Cancelling moves no points: the sender still holds 1000.
        assertEquals("1000", balance(token));
        click(transferSheet(recipient).confirmButton);
        // A confirmed transfer leaves the sender 1000 − 300 = 700 and the recipient 1000 + 300 =
        // 1300.
        await(() -> "700".equals(PreferenceHelper.getPoints(app())));
        assertEquals("300 points sent to " + recipient, ShadowToast.getTextOfLatestToast());
        assertEquals("1300", balance(recipientToken));
        server.setTransmitcoins(sender, false);
        // With the sender's flag turned off on the server, the confirm is refused with the
        // server's message and the balance stays at 700.
        click(transferSheet(recipient).confirmButton);
        await(() -> "Transfer is not enabled for your account".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("700", balance(token));
    }

    @Test
    public void aShownConfirmSheetClosesWhenItsScreenIsRecreated() {
        for (Class<? extends ScreenActivity> type : java.util.List.of(TCoinActivity.class, PlayingActivity.class)) {
            // setup takes each screen through to the resumed state before its button is clicked.
            org.robolectric.android.controller.ActivityController<? extends ScreenActivity> screen = org.robolectric.Robolectric.buildActivity(type).setup();
            click(type == TCoinActivity.class ? screen.get().submit : screen.get().proceed);
            // The click adds exactly one fragment, the confirm sheet.
            assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
            // Pending transactions are flushed so the fragment list reflects the recreated
            // activity.
            screen.recreate().get().getSupportFragmentManager().executePendingTransactions();
            assertTrue(screen.get().getSupportFragmentManager().getFragments().isEmpty());
        }
    }

    @Test
    public void aPaymentMethodStoresItsUpiIdUnderItsKeyAndAnUnknownTokenLeadsToSignIn() throws Exception {
        signIn(newPhone());
        PMethodActivity methods = start(PMethodActivity.class, new Intent());
        // The second choice (index 1) opens the UPI screen with type 2.
        click(methods.choices.getChildAt(1));
        UPIDActivity upi = start(UPIDActivity.class, nextStarted(methods));
        assertEquals(2, upi.upiType);
        click(upi.submit);
        await(() -> "Enter a UPI id".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the progress bar is hidden again.
        assertEquals(View.GONE, upi.progressBar.getVisibility());
        upi.upiIdInput.setText("asha@upi");
        click(upi.submit);
        await(upi::isFinishing);
        assertEquals("asha@upi", PreferenceHelper.getString(app(), "ppUPIId"));
        // An unknown token makes the server answer with code 505, and the app then moves to the
        // sign-in screen.
        PreferenceHelper.saveToken(app(), "unknown");
        UPIDActivity again = start(UPIDActivity.class, new Intent());
        again.upiIdInput.setText("asha@upi");
        click(again.submit);
        await(again::isFinishing);
        assertEquals(SignInActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
