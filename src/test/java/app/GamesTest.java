/*
 * Checks the game lists, the game type screens, the histories and the chart against the server's
 * games s1 and d1. Rows are made by binding the adapter by hand. Row 0 is an open game and row 1 a
 * closed one, and clicking the closed row only vibrates for 500 ms. The history test places bids
 * and declares results through the API before opening each history screen.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiClient;
import app.ui.StarlineFragment;
import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.sfdghj.*;

@RunWith(RobolectricTestRunner.class)
public class GamesTest extends AppTestBase {
    /**
     * Creates a fresh holder of view type 0 and binds it to the position. Its texts and clicks are
     * whatever binding sets, with no layout pass.
     */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String row(RecyclerView list, int position, int text) {
        return ((TextView) row(list, position).findViewById(text)).getText().toString();
    }

    /** Clicks a game's row: an open game starts its game types with its id, a closed one vibrates. */
    private static void assertRowClicks(android.app.Activity host, RecyclerView list, Class<?> types, Vibrator vibrator, String openId) {
        // The closed row goes first: it must start nothing and leave a 500 ms vibration. Only then
        // must the open row start the types screen carrying openId.
        row(list, 1).performClick();
        assertNull(nextStarted(host));
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
        row(list, 0).performClick();
        Intent intent = nextStarted(host);
        assertEquals(types.getName(), intent.getComponent().getClassName());
        assertEquals(openId, intent.getStringExtra(host.getString(R.string.game)));
    }

    @Test
    public void theStarlineTabListsTheGamesAndRatesAndOnlyAnOpenGameLeadsOn() throws Exception {
        signIn(newPhone());
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        // Clears the static list before switching tabs, so entries left by an earlier test cannot
        // meet the awaited count of 2.
        StarlineFragment.games.clear();
        DashboardActivity.navigator.selectTab(1);
        await(() -> StarlineFragment.starlineList.getAdapter().getItemCount() == 2);
        RecyclerView list = StarlineFragment.starlineList;
        // Joins the name and status of both rows: Starline Morning is open and Starline Dawn
        // closed.
        assertEquals("Starline Morning Open Starline Dawn Closed", row(list, 0, R.id.text1) + " " + row(list, 0, R.id.text3)
                + " " + row(list, 1, R.id.text1) + " " + row(list, 1, R.id.text3));
        // The four rates are read from static views of StarlineFragment, each written as 1 : n.
        assertEquals("1 : 10 1 : 150 1 : 300 1 : 1000", StarlineFragment.singleDigitView.getText() + " " + StarlineFragment.singlePannaView.getText()
                + " " + StarlineFragment.doublePannaView.getText() + " " + StarlineFragment.triplePannaView.getText());
        assertRowClicks(dashboard, list, SLTurnamentActivity.class, StarlineFragment.vibrator, "s1");
    }

    @Test
    public void theDesawarScreenListsItsGamesAndOnlyAnOpenGameLeadsOn() throws Exception {
        signIn(newPhone());
        DisawarActivity desawar = start(DisawarActivity.class, new Intent());
        await(() -> DisawarActivity.gameList.getAdapter() != null);
        assertEquals("Desawar Day", row(DisawarActivity.gameList, 0, R.id.text1));
        assertRowClicks(desawar, DisawarActivity.gameList, DesawarTurnaActivity.class, DisawarActivity.vibrator, "d1");
        // The first Desawar choice opens the history with code 600, which WonHistoryActivity
        // titles Desawar wins.
        click(desawar.choices.getChildAt(0));
        assertEquals(600, nextStarted(desawar).getIntExtra(desawar.getString(R.string.history), 0));
        click(desawar.back);
        assertTrue(desawar.isFinishing());
    }

    @Test
    public void eachGameTypeScreenOffersItsTypesAndOpensTheBidScreen() {
        // Each screen must list its type names in order; the four of TurnamentActivity come from
        // types 1, 2, 3 and 6.
        Object[][] screens = {{SLTurnamentActivity.class, "Single Digit Panna"}, {DesawarTurnaActivity.class, "Jodi"},
                {TurnamentActivity.class, "Single Digit Jodi Panna Half Sangam"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            TurnamentActivity types = start((Class<TurnamentActivity>) screen[0], new Intent().putExtra(app().getString(R.string.game), "s1"));
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < types.choices.getChildCount(); i++) {
                names.append(i == 0 ? "" : " ").append(((Button) types.choices.getChildAt(i)).getText());
            }
            assertEquals(screen[1], names.toString());
        }
        TurnamentActivity types = start(TurnamentActivity.class, new Intent().putExtra(app().getString(R.string.game), "s1"));
        // Child 3 is the fourth choice, type 6. The started bid intent must carry that type and
        // game s1.
        click(types.choices.getChildAt(3));
        Intent bid = nextStarted(types);
        assertEquals(PlayingActivity.class.getName(), bid.getComponent().getClassName());
        assertEquals(6, bid.getIntExtra("gameType", 0));
        assertEquals("s1", bid.getStringExtra(app().getString(R.string.game)));
        click(types.back);
        assertTrue(types.isFinishing());
    }

    @Test
    public void historiesListWhatBidsAndDeclaredResultsMadeAndTheChartShowsTheResults() throws Exception {
        String token = signIn(newPhone());
        // Bids go as comma-separated number:points pairs under a game id and a type.
        ApiClient.getService().placeBids(token, "s1", 1, "6:10,5:10").call.execute();
        ApiClient.getService().placeBids(token, "s1", 3, "123:10").call.execute();
        ApiClient.getService().placeBids(token, "d1", 2, "45:10,45:5").call.execute();
        server.declareResult("s1", "123");
        server.declareResult("d1", "45");
        // Pairs a history code with its expected row count. 400 lists the three starline bids (two
        // in the first request, one in the second). 300 lists the two that win against result 123,
        // and 600 lists both d1 bids on 45, which match result 45.
        int[][] expected = {{400, 3}, {300, 2}, {600, 2}};
        for (int[] history : expected) {
            WonHistoryActivity screen = start(WonHistoryActivity.class, new Intent().putExtra(app().getString(R.string.history), history[0]));
            await(() -> screen.list.getAdapter() != null);
            assertEquals(history[1], screen.list.getAdapter().getItemCount());
        }
        // The chart URL is the base URL plus chart?game=s1. The page is then fetched over HTTP and
        // must name the game and show its declared result.
        StarlineFragment.selectedGame = "s1";
        TableActivity chart = start(TableActivity.class, new Intent().putExtra(app().getString(R.string.chart), StarlineFragment.selectedGame));
        String url = shadowOf(chart.webView).getLastLoadedUrl();
        assertEquals(ApiClient.baseUrl() + "chart?game=s1", url);
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("Chart of Starline Morning</h1><p>123"));
    }
}
