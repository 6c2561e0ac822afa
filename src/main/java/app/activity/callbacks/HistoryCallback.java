/*
 * Shows the statements returned by the history request in WonHistoryActivity's list, or a toast
 * with the server's message or a fallback text. The activity's progress bar is hidden on every
 * path, transport failure included.
 */
package app.activity.callbacks;

import android.view.View;
import android.widget.Toast;

import app.adapter.WalletHistoryAdapter;
import app.api.ApiCall;
import app.api.ApiCallback;
import app.api.ApiResponse;
import com.kalyankuber.alpha.eegfghjk.DataWalletHistory;
import com.kalyankuber.alpha.sfdghj.WonHistoryActivity;

public final class HistoryCallback implements ApiCallback<DataWalletHistory> {
    public final WonHistoryActivity activity;

    public HistoryCallback(WonHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiCall<DataWalletHistory> call, ApiResponse<DataWalletHistory> response) {
        if (response.isSuccessful() && "success".equals(response.body.getStatus())) {
            // A new adapter is built for each reply, so earlier rows are replaced rather than
            // added to.
            activity.list.setAdapter(new WalletHistoryAdapter(activity, response.body.getData().getStatements()));
        } else {
            Toast.makeText(activity, response.isSuccessful() ? response.body.getMessage() : "History not loaded", Toast.LENGTH_SHORT).show();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(ApiCall<DataWalletHistory> call, Throwable t) {
        System.out.println("getHistory " + t);
        activity.progressBar.setVisibility(View.GONE);
    }
}
