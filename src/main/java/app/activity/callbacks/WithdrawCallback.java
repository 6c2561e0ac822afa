/*
 * Handles the reply to a points withdrawal from TakeOutActivity. Code 505 signs the user out and
 * returns to sign-in. A status that matches the success resource subtracts the withdrawn amount
 * from the stored balance, shows the new balance as a styled menu title, saves it back to
 * preferences and asks the activity to refresh. Every other parsed reply shows the server message,
 * and the progress bar is hidden on every path except 505.
 */
package app.activity.callbacks;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import app.api.ApiCall;
import app.api.ApiCallback;
import app.api.ApiResponse;
import app.dialog.PreferenceHelper;
import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.eegfghjk.DataMain;
import com.kalyankuber.alpha.sfdghj.SignInActivity;
import com.kalyankuber.alpha.sfdghj.TakeOutActivity;

public final class WithdrawCallback implements ApiCallback<DataMain> {
    public final TakeOutActivity activity;
    public final TakeOutActivity sessionActivity;
    /**
     * The requested amount as text. It is parsed with Integer.parseInt on success, so it must be a
     * plain decimal integer or a NumberFormatException is thrown.
     */
    public final String points;

    @Override
    public final void onResponse(ApiCall<DataMain> call, ApiResponse<DataMain> response) {
        if (response.isSuccessful()) {
            DataMain data = response.body;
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
                // The balance comes from preferences, not from the server. For example, a stored
                // "500" minus points "200" gives 300, which becomes the title and the new stored
                // value. Both strings must parse as ints.
                activity.points = Integer.parseInt(PreferenceHelper.getPoints(sessionActivity))
                        - Integer.parseInt(points);
                activity.pointsItem.setTitle(String.valueOf(activity.points));
                // The balance is drawn white, 1.5 times larger and bold, with each span covering
                // the whole text. This replaces the plain title set just above.
                SpannableString spannableString = new SpannableString(String.valueOf(activity.points));
                spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), 0);
                spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, spannableString.length(), 0);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
                activity.pointsItem.setTitle(spannableString);
                PreferenceHelper.savePoints(activity, String.valueOf(activity.points));
                // refreshData is called only after the new balance is stored, and it receives
                // sessionActivity as its argument.
                activity.refreshData(sessionActivity);
            }
            Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.response_error), Toast.LENGTH_SHORT).show();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(ApiCall<DataMain> call, Throwable t) {
        // A failure leaves the stored balance and the title unchanged.
        System.out.println("withdrawPoints Error " + t);
        Toast.makeText(sessionActivity, activity.getString(R.string.on_api_failure), Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.GONE);
    }

    public WithdrawCallback(TakeOutActivity activity, TakeOutActivity sessionActivity, String points) {
        this.activity = activity;
        this.sessionActivity = sessionActivity;
        this.points = points;
    }
}
