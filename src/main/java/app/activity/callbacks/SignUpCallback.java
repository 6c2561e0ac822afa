/*
 * Handles the sign-up reply for RegistrationActivity. A parsed reply with status "success" starts
 * an app-details request, stores the user name and phone number in preferences, and opens
 * OTPActivity with verification value 200 and the phone number as extras. It then returns early,
 * leaving the progress bar visible. Any other status shows the server message, non-2xx replies
 * show a fixed error, and in those cases and on failure the progress bar is hidden here.
 */
package app.activity.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.api.ApiCall;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiResponse;
import app.dialog.PreferenceHelper;
import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.eegfghjk.DataMain;
import com.kalyankuber.alpha.sfdghj.OTPActivity;
import com.kalyankuber.alpha.sfdghj.RegistrationActivity;

public final class SignUpCallback implements ApiCallback<DataMain> {
    public final RegistrationActivity sessionActivity;
    /**
     * The user name and phone number captured when the request was made; they are saved only on
     * success.
     */
    public final String userName;
    public final String phoneNumber;
    public final RegistrationActivity activity;

    @Override
    public final void onResponse(ApiCall<DataMain> call, ApiResponse<DataMain> response) {
        if (response.isSuccessful()) {
            DataMain data = response.body;
            if (data.getStatus().equals("success")) {
                // The bar is shown again because the follow-up request is still loading after this
                // reply.
                activity.progressBar.setVisibility(View.VISIBLE);
                // The app-details request runs while OTPActivity starts. Its reply is handled by
                // AppDetailsCallback, which hides the progress bar.
                ApiClient.getService().getAppDetails("").enqueue(new AppDetailsCallback(activity, sessionActivity));
                // No flags are set and RegistrationActivity is not finished, so it stays on the
                // back stack under OTPActivity.
                Intent intent = new Intent(activity, OTPActivity.class);
                // These are written before startActivity, so they are already in preferences when
                // OTPActivity opens.
                PreferenceHelper.saveString(activity, "userName", userName);
                PreferenceHelper.saveString(activity, "phoneNumber", phoneNumber);
                intent.putExtra(activity.getString(R.string.verification), 200);
                intent.putExtra(activity.getString(R.string.phone_number), phoneNumber);
                activity.startActivity(intent);
                return;
            } else {
                Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.response_error), Toast.LENGTH_SHORT).show();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(ApiCall<DataMain> call, Throwable t) {
        // The failure path uses the application context and a long toast, unlike the other paths.
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.on_api_failure), Toast.LENGTH_LONG).show();
        System.out.println("getSignUp OnFailure " + t);
        activity.progressBar.setVisibility(View.GONE);
    }

    public SignUpCallback(RegistrationActivity activity, RegistrationActivity sessionActivity,
                          String userName, String phoneNumber) {
        this.activity = activity;
        this.sessionActivity = sessionActivity;
        this.userName = userName;
        this.phoneNumber = phoneNumber;
    }
}
