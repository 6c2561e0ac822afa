/*
 * Handles the reply to the app-details request made from the registration screen. store() copies
 * every key and value of the reply's data into preferences, and onResponse calls it and then hides
 * the progress bar whatever the outcome. store() is static so that PlayTrainingCallback can reuse
 * it for the startup request.
 */
package app.activity.callbacks;

import android.content.Context;
import android.view.View;

import java.util.Map;

import app.api.ApiCall;
import app.api.ApiCallback;
import app.api.ApiResponse;
import app.dialog.PreferenceHelper;
import com.kalyankuber.alpha.eegfghjk.DataAppDetails;
import com.kalyankuber.alpha.sfdghj.RegistrationActivity;

/** Stores the app details (contact numbers, marquee, posters, minimum withdrawal, flags, website). */
public final class AppDetailsCallback implements ApiCallback<DataAppDetails> {
    public final RegistrationActivity activity;
    public final RegistrationActivity sessionActivity;

    public AppDetailsCallback(RegistrationActivity activity, RegistrationActivity sessionActivity) {
        this.activity = activity;
        this.sessionActivity = sessionActivity;
    }

    /** True when the reply held details and they were stored. */
    public static boolean store(Context context, ApiResponse<DataAppDetails> response) {
        // A failed call, an unread body or any status other than "success" stores nothing. The
        // literal comes first in the equals call, so a null status simply counts as failure.
        if (!response.isSuccessful() || !"success".equals(response.body.getStatus())) {
            return false;
        }
        // Each entry of the data map is written under its own key. Keys that are absent from a
        // later reply are not removed here.
        for (Map.Entry<String, String> entry : response.body.getData().entrySet()) {
            PreferenceHelper.putString(context, entry.getKey(), entry.getValue());
        }
        return true;
    }

    @Override
    public final void onResponse(ApiCall<DataAppDetails> call, ApiResponse<DataAppDetails> response) {
        // The return value is ignored, so the progress bar is hidden on a failed or rejected reply
        // too.
        store(sessionActivity, response);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(ApiCall<DataAppDetails> call, Throwable t) {
        System.out.println("getAppDetails " + t);
        activity.progressBar.setVisibility(View.GONE);
    }
}
