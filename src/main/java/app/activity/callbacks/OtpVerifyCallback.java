/*
 * Handles the reply to an OTP check that leads on to VerifyingActivity instead of the dashboard. A
 * parsed reply with status "success" saves the returned token and starts VerifyingActivity in a
 * fresh task. It passes along the activity's verificationType and the phone number, under keys
 * taken from string resources. The server message is shown on every parsed reply, non-2xx replies
 * and failures show fixed strings, and the progress bar is hidden on every path.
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
import com.kalyankuber.alpha.sfdghj.OTPActivity;
import com.kalyankuber.alpha.sfdghj.VerifyingActivity;

public final class OtpVerifyCallback implements ApiCallback<DataLogIN> {
    public final OTPActivity sessionActivity;
    /**
     * The caller's phone number, passed on unchanged as an intent extra.
     */
    public final String phoneNumber;
    public final OTPActivity activity;

    public OtpVerifyCallback(OTPActivity activity, OTPActivity sessionActivity, String phoneNumber) {
        this.activity = activity;
        this.sessionActivity = sessionActivity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onResponse(ApiCall<DataLogIN> call, ApiResponse<DataLogIN> response) {
        if (response.isSuccessful()) {
            DataLogIN data = response.body;
            if (data.getStatus().equals("success")) {
                PreferenceHelper.saveToken(sessionActivity, data.getData().getToken());
                Intent intent = new Intent(sessionActivity, VerifyingActivity.class);
                // The extra keys are resource strings, so the receiving screen has to read them
                // with the same resources to find them.
                intent.putExtra(activity.getString(R.string.verification), activity.verificationType);
                intent.putExtra(activity.getString(R.string.phone_number), phoneNumber);
                // Clearing the task means the OTP screen is not left under VerifyingActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
            Toast.makeText(sessionActivity, data.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(sessionActivity, activity.getString(R.string.response_error), Toast.LENGTH_SHORT).show();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(ApiCall<DataLogIN> call, Throwable t) {
        System.out.println("verifyUser " + t);
        Toast.makeText(sessionActivity, activity.getString(R.string.on_api_failure), Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.GONE);
    }
}
