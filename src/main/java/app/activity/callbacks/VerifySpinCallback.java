/*
 * Handles a verification reply in VerifyingActivity that leads on to PIN setup. A parsed reply
 * with status "success" saves the returned token, marks the session as logged in and replaces the
 * task with SPinActivity, sending no extras. The server message is shown on every parsed reply,
 * fixed strings cover non-2xx replies and failures, and the progress bar is hidden on every path.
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
import com.kalyankuber.alpha.eegfghjk.DataLogIN;
import com.kalyankuber.alpha.sfdghj.SPinActivity;
import com.kalyankuber.alpha.sfdghj.VerifyingActivity;

public final class VerifySpinCallback implements ApiCallback<DataLogIN> {
    public final VerifyingActivity activity;

    @Override
    public final void onResponse(ApiCall<DataLogIN> call, ApiResponse<DataLogIN> response) {
        if (response.isSuccessful()) {
            DataLogIN data = response.body;
            // The status match is case-sensitive, so any other spelling shows only the message and
            // stays on this screen.
            if (data.getStatus().equals("success")) {
                PreferenceHelper.saveToken(activity, data.getData().getToken());
                PreferenceHelper.setLoggedIn(activity, true);
                Intent intent = new Intent(activity, SPinActivity.class);
                // Clearing the task means the back action from the PIN screen cannot return to
                // verification.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
            Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.response_error), Toast.LENGTH_SHORT).show();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(ApiCall<DataLogIN> call, Throwable t) {
        System.out.println("verifyUser " + t);
        Toast.makeText(activity, activity.getString(R.string.on_api_failure), Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.GONE);
    }

    public VerifySpinCallback(VerifyingActivity activity) {
        this.activity = activity;
    }
}
