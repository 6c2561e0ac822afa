/*
 * Handles the reply to saving a UPI ID from UPIDActivity. The progress bar is hidden first, on
 * every response. Code 505 clears the session and returns to sign-in. A status that matches the
 * success string resource, ignoring case, stores the current text of upiIdInput under a preference
 * key chosen by upiType, then goes back. Every parsed reply other than 505 also shows the server
 * message.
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
import com.kalyankuber.alpha.sfdghj.UPIDActivity;

public final class UpiUpdateCallback implements ApiCallback<DataMain> {
    public final UPIDActivity activity;

    @Override
    public final void onResponse(ApiCall<DataMain> call, ApiResponse<DataMain> response) {
        // Because this comes before any branch, the 505 early return also leaves the bar hidden.
        activity.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            DataMain dataMain = response.body;
            // 505: clear the stored session and go back to sign-in
            if (dataMain.getCode().equalsIgnoreCase("505")) {
                PreferenceHelper.clearSession(activity);
                Toast.makeText(activity, dataMain.getMessage(), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, SignInActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            if (dataMain.getStatus().equalsIgnoreCase(activity.getString(R.string.success))) {
                // upiType picks the key: 1 gives "pUPIId", 2 gives "ppUPIId" and 3 gives
                // "gPayUPIId". Any other value saves nothing but still goes back. Case 3 is last,
                // so it needs no break.
                switch (activity.upiType) {
                    case 1:
                        // The value is read from the input field when the reply arrives, so any
                        // edit made while the request was pending is what gets stored.
                        PreferenceHelper.putString(activity, "pUPIId", activity.upiIdInput.getText().toString());
                        break;
                    case 2:
                        PreferenceHelper.putString(activity, "ppUPIId", activity.upiIdInput.getText().toString());
                        break;
                    case 3:
                        PreferenceHelper.putString(activity, "gPayUPIId", activity.upiIdInput.getText().toString());
                }
                // onBackPressed runs before the toast below, which still uses this activity as its
                // context.
                activity.onBackPressed();
            }
            Toast.makeText(activity, dataMain.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.response_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(ApiCall<DataMain> call, Throwable t) {
        System.out.println("UPI Update Error " + t);
        Toast.makeText(activity, activity.getString(R.string.on_api_failure), Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.GONE);
    }

    public UpiUpdateCallback(UPIDActivity activity) {
        this.activity = activity;
    }
}
