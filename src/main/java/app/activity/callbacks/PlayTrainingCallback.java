/*
 * Handles the startup-data reply on the welcome screen by reusing AppDetailsCallback.store(). When
 * the details are stored, the user moves on to SignInActivity and the welcome screen finishes.
 * Otherwise a toast shows and the user stays. The progress bar is hidden first, so it is gone on
 * both paths.
 */
package app.activity.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.api.ApiCall;
import app.api.ApiCallback;
import app.api.ApiResponse;
import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.eegfghjk.DataAppDetails;
import com.kalyankuber.alpha.sfdghj.SignInActivity;
import com.kalyankuber.alpha.sfdghj.WelcomeActivity;

/** Stores the startup data, then leaves the welcome screen for sign-in. */
public final class PlayTrainingCallback implements ApiCallback<DataAppDetails> {
    public final WelcomeActivity activity;
    public final WelcomeActivity sessionActivity;

    public PlayTrainingCallback(WelcomeActivity activity, WelcomeActivity sessionActivity) {
        this.activity = activity;
        this.sessionActivity = sessionActivity;
    }

    @Override
    public final void onResponse(ApiCall<DataAppDetails> call, ApiResponse<DataAppDetails> response) {
        activity.progressBar.setVisibility(View.GONE);
        // store() returns false for a failed call, an unread body or a non-success status, and
        // then nothing is saved.
        if (AppDetailsCallback.store(sessionActivity, response)) {
            activity.startActivity(new Intent(sessionActivity, SignInActivity.class));
            activity.finish();
        } else {
            Toast.makeText(sessionActivity, activity.getString(R.string.response_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(ApiCall<DataAppDetails> call, Throwable t) {
        // A transport failure also keeps the user on the welcome screen, with only a toast and a
        // log line.
        System.out.println("getStartupData " + t);
        Toast.makeText(sessionActivity, activity.getString(R.string.on_api_failure), Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.GONE);
    }
}
