/*
 * Requests and applies the user's wallet. request() sends the wallet call with the stored token
 * and a new WalletCallback. onResponse saves the points and the transfer flag to preferences and
 * hands the statements to WalletFragment's static fields. Other callbacks, such as the transfer
 * reply, call request() to refresh the balance.
 */
package app.activity.callbacks;

import android.content.Context;
import android.widget.Toast;

import app.api.ApiCall;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiResponse;
import app.dialog.PreferenceHelper;
import app.ui.WalletFragment;
import com.kalyankuber.alpha.eegfghjk.DataWalletHistory;

/** Saves the balance and the transfer flag, and shows the statements in the wallet tab. */
public final class WalletCallback implements ApiCallback<DataWalletHistory> {
    public final Context context;

    public WalletCallback(Context context) {
        this.context = context;
    }

    /** Asks the server for the wallet of the signed-in user. */
    public static void request(Context context) {
        // Each call builds a new callback bound to the given context, which is then used for
        // toasts and preferences.
        ApiClient.getService().getWallet(PreferenceHelper.getUserToken(context)).enqueue(new WalletCallback(context));
    }

    @Override
    public final void onResponse(ApiCall<DataWalletHistory> call, ApiResponse<DataWalletHistory> response) {
        if (!response.isSuccessful() || !"success".equals(response.body.getStatus())) {
            Toast.makeText(context, response.isSuccessful() ? response.body.getMessage() : "Wallet not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        DataWalletHistory.Data data = response.body.getData();
        PreferenceHelper.savePoints(context, data.getPoints());
        // The transfer flag goes to the "appName" preferences file under "transmitcoins" and is
        // written in the background by apply().
        context.getSharedPreferences("appName", Context.MODE_PRIVATE).edit()
                .putBoolean("transmitcoins", data.isTransmitcoins()).apply();
        // The statements are stored whether or not the wallet tab's views exist. The views are
        // touched only when walletList is non-null.
        WalletFragment.statements = data.getStatements();
        if (WalletFragment.walletList != null) {
            WalletFragment.coinsText.setText(data.getPoints());
            // The refresh uses the list's own context rather than this callback's context.
            WalletFragment.refreshList(WalletFragment.walletList.getContext());
        }
    }

    @Override
    public final void onFailure(ApiCall<DataWalletHistory> call, Throwable t) {
        System.out.println("getWallet " + t);
    }
}
