/*
 * Handles the reply to a profile update from UserInfoActivity. Code 505 signs the user out and
 * returns to sign-in. A status that matches the success resource locks the form, writes the new
 * name into static text views on DashboardActivity and DashboardFragment, and stores the server's
 * username and email in preferences. Every other parsed reply shows the server message, and the
 * progress bar is hidden on every path except 505.
 */
package app.activity.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.api.ApiCall;
import app.api.ApiCallback;
import app.api.ApiResponse;
import app.dialog.PreferenceHelper;
import app.ui.DashboardFragment;
import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.eegfghjk.DataLogIN;
import com.kalyankuber.alpha.sfdghj.DashboardActivity;
import com.kalyankuber.alpha.sfdghj.SignInActivity;
import com.kalyankuber.alpha.sfdghj.UserInfoActivity;

public final class UserInfoUpdateCallback implements ApiCallback<DataLogIN> {
    public final UserInfoActivity sessionActivity;
    /**
     * The name the user typed, which the dashboard views show. Preferences get the server's
     * username instead, so the two differ if the server changes the name.
     */
    public final String name;
    public final UserInfoActivity activity;

    @Override
    public final void onResponse(ApiCall<DataLogIN> call, ApiResponse<DataLogIN> response) {
        if (response.isSuccessful()) {
            DataLogIN data = response.body;
            // 505: clear the stored session and go back to sign-in
            if (data.getCode().equalsIgnoreCase("505")) {
                PreferenceHelper.clearSession(sessionActivity);
                Toast.makeText(sessionActivity, data.getMessage(), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(sessionActivity, SignInActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            if (data.getStatus().equalsIgnoreCase(activity.getString(R.string.success))) {
                // Hiding save and disabling both inputs puts the screen back into read-only state.
                activity.saveButton.setVisibility(View.GONE);
                activity.nameInput.setEnabled(false);
                activity.emailInput.setEnabled(false);
                // These static view fields must already be set, which means the dashboard and its
                // fragment were created before this screen; if they were not, the call throws a
                // NullPointerException.
                DashboardActivity.userNameText.setText(name);
                // For example, the name "Sam" becomes "Hello, Sam".
                DashboardFragment.user_name.setText("Hello, " + name);
                PreferenceHelper.saveString(sessionActivity, "userName", data.getData().getUsername());
                PreferenceHelper.putString(sessionActivity, "ClientMail", data.getData().getEmail());
            }
            Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.response_error), Toast.LENGTH_SHORT).show();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(ApiCall<DataLogIN> call, Throwable t) {
        // The bar is hidden before logging here, the reverse of the response path; the order makes
        // no difference.
        activity.progressBar.setVisibility(View.GONE);
        System.out.println("updateProfile error " + t);
        Toast.makeText(sessionActivity, activity.getString(R.string.on_api_failure), Toast.LENGTH_SHORT).show();
    }

    public UserInfoUpdateCallback(UserInfoActivity activity, UserInfoActivity sessionActivity, String name) {
        this.activity = activity;
        this.sessionActivity = sessionActivity;
        this.name = name;
    }
}
