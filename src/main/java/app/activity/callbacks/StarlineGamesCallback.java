/*
 * Pushes the starline game reply into StarlineFragment's static state: the game list, the rate
 * list, the default selected game and four rate texts. It then asks the fragment to build its
 * list. The four rate views are written directly, so they must exist by the time the reply
 * arrives.
 */
package app.activity.callbacks;

import android.content.Context;
import android.widget.Toast;

import app.api.ApiCall;
import app.api.ApiCallback;
import app.api.ApiResponse;
import app.ui.StarlineFragment;
import com.kalyankuber.alpha.eegfghjk.DataStarlineGameList;

/** Fills the starline tab: its games, the rates and the four rate views. */
public final class StarlineGamesCallback implements ApiCallback<DataStarlineGameList> {
    public final Context context;

    public StarlineGamesCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onResponse(ApiCall<DataStarlineGameList> call, ApiResponse<DataStarlineGameList> response) {
        // A failed call, an unread body or a non-success status leaves every static field as it
        // was and only shows a toast.
        if (!response.isSuccessful() || !"success".equals(response.body.getStatus())) {
            Toast.makeText(context, response.isSuccessful() ? response.body.getMessage() : "Games not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        DataStarlineGameList.Data data = response.body.getData();
        StarlineFragment.games = data.getGames();
        StarlineFragment.rates = data.getRates();
        // The first game becomes the selection. For example, games with ids a, b and c select a,
        // and no games leave the selection blank.
        StarlineFragment.selectedGame = data.getGames().isEmpty() ? "" : data.getGames().get(0).getId();
        // Only the first rate entry fills the four views; the full list stays in
        // StarlineFragment.rates.
        DataStarlineGameList.Data.StarlineRates rates = data.getRates().get(0);
        StarlineFragment.singleDigitView.setText(rates.getSingleDigit());
        StarlineFragment.singlePannaView.setText(rates.getSinglePanna());
        StarlineFragment.doublePannaView.setText(rates.getDoublePanna());
        StarlineFragment.triplePannaView.setText(rates.getTriplePanna());
        // This is called last, so the list is built after games, rates and selectedGame are set.
        StarlineFragment.setupRecyclerView(context);
    }

    @Override
    public final void onFailure(ApiCall<DataStarlineGameList> call, Throwable t) {
        // Failures are only logged, and the tab keeps its earlier data.
        System.out.println("getStarlineGames " + t);
    }
}
