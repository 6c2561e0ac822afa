/*
 * Handles the points-transfer reply on TCoinActivity. A 505 code clears the session and returns to
 * sign-in. A success status triggers WalletCallback.request(), which refreshes the saved balance
 * and the wallet tab from the server. Any other parsed reply only shows the server's message. The
 * progress view is hidden on every path except the 505 one.
 */
package app.activity.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.api.ApiCall;
import app.api.ApiCallback;
import app.api.ApiResponse;
import app.dialog.PreferenceHelper;
import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.eegfghjk.DataMain;
import com.kalyankuber.alpha.sfdghj.SignInActivity;
import com.kalyankuber.alpha.sfdghj.TCoinActivity;

/** Handles the reply to a points transfer; on success the balance is asked for again. */
public final class TransferPointsCallback implements ApiCallback<DataMain> {
    public final TCoinActivity activity;
    public final TCoinActivity sessionActivity;

    public TransferPointsCallback(TCoinActivity activity, TCoinActivity sessionActivity) {
        this.activity = activity;
        this.sessionActivity = sessionActivity;
    }

    @Override
    public final void onResponse(ApiCall<DataMain> call, ApiResponse<DataMain> response) {
        if (response.isSuccessful()) {
            DataMain data = response.body;
            // 505: clear the stored session and go back to sign-in
            if (data.getCode().equalsIgnoreCase("505")) {
                PreferenceHelper.clearSession(sessionActivity);
                Toast.makeText(sessionActivity, data.getMessage(), Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(sessionActivity, SignInActivity.class));
                activity.finish();
                return;
            }
            // The status is matched case-insensitively against the success string resource, unlike
            // the literal "success" checks in the other callbacks.
            if (data.getStatus().equalsIgnoreCase(activity.getString(R.string.success))) {
                // The new balance is not computed locally; it arrives in a second request whose
                // reply WalletCallback stores. The toast below can therefore appear before the
                // balance changes.
                WalletCallback.request(sessionActivity);
            }
            Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.response_error), Toast.LENGTH_SHORT).show();
        }
        // Reached for success, non-success and unread replies alike.
        activity.progressView.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(ApiCall<DataMain> call, Throwable t) {
        System.out.println("transferPoints Error " + t);
        // On a transport failure a toast is shown on sessionActivity and the progress view is
        // hidden; nothing is refreshed.
        Toast.makeText(sessionActivity, activity.getString(R.string.on_api_failure), Toast.LENGTH_SHORT).show();
        activity.progressView.setVisibility(View.GONE);
    }
}
