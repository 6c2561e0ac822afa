/*
 * Completes an OTP check that signs the user straight in. A parsed reply with status "success"
 * saves the returned token, marks the session as logged in and replaces the task with
 * DashboardActivity. The server message is shown whether or not the status matched. Preferences
 * and toasts use sessionActivity, while navigation and the progress bar use activity; the caller
 * passes both as OTPActivity instances.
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
import com.kalyankuber.alpha.sfdghj.DashboardActivity;
import com.kalyankuber.alpha.sfdghj.OTPActivity;

public final class OtpDashboardCallback implements ApiCallback<DataLogIN> {
    public final OTPActivity activity;
    public final OTPActivity sessionActivity;

    public OtpDashboardCallback(OTPActivity activity, OTPActivity sessionActivity) {
        this.activity = activity;
        this.sessionActivity = sessionActivity;
    }

    @Override
    public final void onResponse(ApiCall<DataLogIN> call, ApiResponse<DataLogIN> response) {
        if (response.isSuccessful()) {
            DataLogIN data = response.body;
            if (data.getStatus().equals("success")) {
                // Both preference writes finish before startActivity, so the token and the
                // logged-in flag are stored by the time the dashboard is launched.
                PreferenceHelper.saveToken(sessionActivity, data.getData().getToken());
                PreferenceHelper.setLoggedIn(sessionActivity, true);
                Intent dashboard = new Intent(sessionActivity, DashboardActivity.class);
                dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(dashboard);
                activity.finish();
            }
            Toast.makeText(sessionActivity, data.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            // A non-2xx reply leaves the body unread and shows the fixed response_error string.
            Toast.makeText(sessionActivity, activity.getString(R.string.response_error), Toast.LENGTH_SHORT).show();
        }
        // This runs on every response path, including after finish() above.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(ApiCall<DataLogIN> call, Throwable t) {
        System.out.println("verifyUser " + t);
        Toast.makeText(sessionActivity, activity.getString(R.string.on_api_failure), Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.GONE);
    }
}
