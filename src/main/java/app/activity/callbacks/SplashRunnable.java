/*
 * Picks where the welcome screen goes next. It reads the "signinSuccess" flag from the "appName"
 * preferences. If the flag is set, it resets it and opens SPinActivity with pin-reset value 300
 * and the saved phone number, then finishes the welcome screen. Otherwise, when the network is
 * available, it requests startup data and passes the reply to PlayTrainingCallback; with no
 * network it shows a toast and stays on screen.
 */
package app.activity.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.api.ApiClient;
import app.dialog.PreferenceHelper;
import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.dfghjkl.YourService;
import com.kalyankuber.alpha.sfdghj.SPinActivity;
import com.kalyankuber.alpha.sfdghj.WelcomeActivity;

public final class SplashRunnable implements Runnable {
    public final WelcomeActivity activity;

    @Override
    public final void run() {
        SharedPreferences loginCheckPreferences = activity.getSharedPreferences("appName", Context.MODE_PRIVATE);
        boolean loggedIn = loginCheckPreferences.getBoolean("signinSuccess", false);
        if (loggedIn) {
            System.out.println(loginCheckPreferences.getBoolean("signinSuccess", false));
            PreferenceHelper.setSignInSuccess(activity, false);
            Intent splashIntent = new Intent(activity, SPinActivity.class);
            splashIntent.putExtra(activity.getString(R.string.pin_reset), 300);
            splashIntent.putExtra(activity.getString(R.string.phone_number), PreferenceHelper.getString(activity, "phoneNumber"));
            activity.startActivity(splashIntent);
            activity.finish();
        } else {
            if (YourService.isNetworkAvailable(activity)) {
                activity.progressBar.setVisibility(View.VISIBLE);
                // The progress bar is shown here and this class never hides it; hiding it is left
                // to the reply handler.
                ApiClient.getService().getStartupData("").enqueue(new PlayTrainingCallback(activity, activity));
            } else {
                // No retry is scheduled, so the user stays on the welcome screen until the
                // runnable is run again.
                Toast.makeText(activity, activity.getString(R.string.check_your_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public SplashRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }
}
