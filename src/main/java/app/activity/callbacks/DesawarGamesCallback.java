/*
 * Fills the Desawar game list on DisawarActivity once the game request returns. A success reply
 * becomes a new DesawarGameAdapter on the activity's static list, and anything else becomes a
 * toast with the server message or a fallback text.
 */
package app.activity.callbacks;

import android.widget.Toast;

import app.adapter.DesawarGameAdapter;
import app.api.ApiCall;
import app.api.ApiCallback;
import app.api.ApiResponse;
import app.ui.ContextHolder;
import com.kalyankuber.alpha.eegfghjk.DataDesawarList;
import com.kalyankuber.alpha.sfdghj.DisawarActivity;

public final class DesawarGamesCallback implements ApiCallback<DataDesawarList> {
    public final DisawarActivity activity;

    public DesawarGamesCallback(DisawarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiCall<DataDesawarList> call, ApiResponse<DataDesawarList> response) {
        if (response.isSuccessful() && "success".equals(response.body.getStatus())) {
            // Setting the adapter on the static gameList replaces whatever adapter the list held.
            // Row clicks go to a ContextHolder built on the same activity.
            DisawarActivity.gameList.setAdapter(new DesawarGameAdapter(activity, response.body.getData().getGames(), new ContextHolder(activity)));
        } else {
            Toast.makeText(activity, response.isSuccessful() ? response.body.getMessage() : "Games not loaded", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(ApiCall<DataDesawarList> call, Throwable t) {
        // Failures are only logged: no toast is shown and no progress view is touched.
        System.out.println("getDesawarGames " + t);
    }
}
