/*
 * Reacts to the bid-submission reply on PlayingActivity. A 505 code signs the user out; a success
 * status saves the shown balance, empties the pending bids and opens a success dialog; and any
 * other parsed reply only shows the server message. The progress bar is hidden on every path
 * except the 505 one, which finishes the activity instead. Two activity references are kept:
 * sessionActivity serves preferences, the 505 toast and the sign-in intent, while activity owns
 * the views and bid state and does the navigation.
 */
package app.activity.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.api.ApiCall;
import app.api.ApiCallback;
import app.api.ApiResponse;
import app.dialog.PreferenceHelper;
import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.eegfghjk.DataMain;
import com.kalyankuber.alpha.sfdghj.PlayingActivity;
import com.kalyankuber.alpha.sfdghj.SignInActivity;

/**
 * Handles the reply to submitting bids from PlayingActivity. The same server message toast is
 * shown for every parsed response but a 505.
 */
public final class PlaceBidCallback implements ApiCallback<DataMain> {
    /**
     * Context for the session wipe, the 505 toast and the sign-in intent.
     */
    public final PlayingActivity sessionActivity;
    /**
     * Holds pointsItem, bidList, bidAdapter, bidLayout, successDialog and progressBar, all of
     * which this callback updates, and is the activity finished on a 505.
     */
    public final PlayingActivity activity;

    public PlaceBidCallback(PlayingActivity activity, PlayingActivity sessionActivity) {
        this.activity = activity;
        this.sessionActivity = sessionActivity;
    }

    @Override
    public final void onResponse(ApiCall<DataMain> call, ApiResponse<DataMain> response) {
        if (response.isSuccessful()) {
            DataMain dataMain = response.body;
            // 505: clear the stored session and go back to sign-in
            if (dataMain.getCode().equalsIgnoreCase("505")) {
                // The session is cleared before the sign-in screen is started and this one
                // finished. The return skips both the progress-bar update and the closing message
                // toast.
                PreferenceHelper.clearSession(sessionActivity);
                Toast.makeText(sessionActivity, dataMain.getMessage(), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(sessionActivity, SignInActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            // Plain equals is used here, so only an exact lowercase "success" counts;
            // TransferPointsCallback compares case-insensitively against a string resource.
            if (dataMain.getStatus().equals("success")) {
                // The balance saved is whatever the points menu title shows. The title must
                // therefore already hold the post-bid figure as plain number text.
                PreferenceHelper.savePoints(activity, activity.pointsItem.getTitle().toString());
                // After success the pending bids are dropped from the list, the adapter is told,
                // and the bid panel is hidden.
                activity.bidList.clear();
                activity.bidAdapter.notifyDataSetChanged();
                activity.bidLayout.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View view = LayoutInflater.from(activity).inflate(R.layout.d_b_layout, null);
                builder.setView(view);
                // The new dialog is stored in activity.successDialog, replacing any earlier
                // reference held there.
                activity.successDialog = builder.create();
                activity.successDialog.show();
                // Window background and size are applied after show(). The width is fixed at 700
                // pixels and the height wraps the content.
                activity.successDialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_corner_white);
                activity.successDialog.getWindow().setLayout(700, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // This runs for success and non-success statuses alike, so a rejected bid still shows
            // the server's reason and keeps the pending bids.
            Toast.makeText(activity, dataMain.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            // A non-2xx reply or an unread body shows the generic response_error text, and the
            // bids stay in the list.
            Toast.makeText(activity, activity.getString(R.string.response_error), Toast.LENGTH_SHORT).show();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(ApiCall<DataMain> call, Throwable t) {
        // Uses the application context and a long toast, unlike the other failure paths.
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.on_api_failure), Toast.LENGTH_LONG).show();
        System.out.println("Placed Bid OnFailure " + t);
        activity.progressBar.setVisibility(View.GONE);
    }
}
