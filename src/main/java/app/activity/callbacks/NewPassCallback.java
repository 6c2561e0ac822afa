/*
 * Handles the server's reply to a password request sent from NewPassActivity and routes the user
 * by that activity's mode field. A parsed reply with status "success" does one of two things: on
 * code 505 it signs the user out, otherwise it saves the returned token and restarts the task at
 * the dashboard (mode 1) or at sign-in (mode 2). Error replies and failures only show a toast.
 * Every path except 505 hides the activity's progress bar last, so the caller should show it
 * before it enqueues the request.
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
import com.kalyankuber.alpha.sfdghj.NewPassActivity;
import com.kalyankuber.alpha.sfdghj.SignInActivity;

public final class NewPassCallback implements ApiCallback<DataLogIN> {
    /**
     * The screen that sent the request; each reply reads its mode and progressBar fields.
     */
    public final NewPassActivity activity;

    public NewPassCallback(NewPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiCall<DataLogIN> call, ApiResponse<DataLogIN> response) {
        String message;
        DataLogIN data = response.body;
        if (response.isSuccessful()) {
            // The status match is case-sensitive, and code 505 is only checked inside this branch,
            // so a 505 under any other status just shows its message.
            if (data.getStatus().equals("success")) {
                // 505: clear the stored session and go back to sign-in
                if (data.getCode().equalsIgnoreCase("505")) {
                    PreferenceHelper.clearSession(activity);
                    Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity, SignInActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                // These are two separate ifs, so a mode other than 1 or 2 saves no token and stays
                // on this screen with only the toast. Both branches set NEW_TASK and CLEAR_TASK,
                // so the back action cannot return here.
                if (activity.mode == 1) {
                    PreferenceHelper.saveToken(activity, data.getData().getToken());
                    Intent dashboard = new Intent(activity, DashboardActivity.class);
                    dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(dashboard);
                    activity.finish();
                }
                if (activity.mode == 2) {
                    PreferenceHelper.saveToken(activity, data.getData().getToken());
                    Intent signIn = new Intent(activity, SignInActivity.class);
                    signIn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(signIn);
                    activity.finish();
                }
            }
            message = data.getMessage();
        } else {
            // For a non-2xx reply the body is never read and a fixed string resource is shown
            // instead.
            message = activity.getString(R.string.response_error);
        }
        // This toast runs on every parsed response but a 505, including after finish() above. The
        // progress bar is hidden last.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(ApiCall<DataLogIN> call, Throwable t) {
        // A failure means no parsed reply arrived; it is logged to stdout and a fixed literal is
        // shown, not the string resource used above.
        System.out.println("forgotPasswordVerify " + t);
        Toast.makeText(activity, "An error has occurred", Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.GONE);
    }
}
