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
import com.kalyankuber.alpha.sfdghj.SPinActivity;

/** Handles the MPIN unlock: on success the token is stored and the dashboard opens. */
public final class MpinLoginCallback implements ApiCallback<DataLogIN> {
    public final SPinActivity activity;

    @Override
    public final void onResponse(ApiCall<DataLogIN> call, ApiResponse<DataLogIN> response) {
        if (response.isSuccessful()) {
            DataLogIN data = response.body;
            if (data.getStatus().equals("success")) {
                PreferenceHelper.saveToken(activity, data.getData().getToken());
                PreferenceHelper.setLoggedIn(activity, true);
                Intent dashboard = new Intent(activity, DashboardActivity.class);
                dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(dashboard);
                activity.finish();
            }
            Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.response_error), Toast.LENGTH_SHORT).show();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(ApiCall<DataLogIN> call, Throwable t) {
        System.out.println("loginMpin " + t);
        Toast.makeText(activity, activity.getString(R.string.on_api_failure), Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.GONE);
    }

    public MpinLoginCallback(SPinActivity activity) {
        this.activity = activity;
    }
}
