/*
 * Builds the starline games screen. It binds views into static fields, shows the shared static
 * games list in a RecyclerView and starts a games request with the user's token. Because the
 * views, adapter, rates and vibrator are static, code outside the fragment can reach the latest
 * screen, and each new view replaces the references of the one before. The history and chart
 * buttons hand off to click listeners that receive this fragment, its context and a code.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.eegfghjk.DataStarlineGameList;

import java.util.ArrayList;
import java.util.List;

import app.activity.callbacks.StarlineGamesCallback;
import app.adapter.StarlineGameAdapter;
import app.api.ApiClient;
import app.dialog.PreferenceHelper;

public class StarlineFragment extends Fragment {
    /**
     * Created once when the class loads and not cleared by onCreateView, so a new view's adapter
     * starts with whatever games the list already holds.
     */
    public static List<DataStarlineGameList.Data.StarlineGame> games = new ArrayList<>();
    public static RecyclerView starlineList;
    public static StarlineGameAdapter adapter;
    public static MaterialTextView singleDigitView;
    public static MaterialTextView singlePannaView;
    public static MaterialTextView doublePannaView;
    public static MaterialTextView triplePannaView;
    public static String selectedGame = "";
    public static List<DataStarlineGameList.Data.StarlineRates> rates;
    public static Vibrator vibrator;
    public Context context;
    public TextView bidHistoryButton, winHistoryButton;
    public MaterialButton chartTableButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_starline, container, false);

        context = view.getContext();
        // Reset to an empty list on each new view, unlike games.
        rates = new ArrayList<>();
        starlineList = view.findViewById(R.id.recy_s_l);
        singleDigitView = view.findViewById(R.id.single_d_v);
        singlePannaView = view.findViewById(R.id.single_p_v);
        doublePannaView = view.findViewById(R.id.double_p_v);
        triplePannaView = view.findViewById(R.id.triple_p_v);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        bidHistoryButton = view.findViewById(R.id.bHisBtn);
        winHistoryButton = view.findViewById(R.id.wHisBtn);
        chartTableButton = view.findViewById(R.id.chartTableBtn);

        setupRecyclerView(context);
        ApiClient.getService().getStarlineGames(PreferenceHelper.getUserToken(context)).enqueue(new StarlineGamesCallback(context));
        // Bid history and the chart table share HistoryClickListener and differ only by code, 0
        // and 1.
        bidHistoryButton.setOnClickListener(new HistoryClickListener(this, context, 0));
        winHistoryButton.setOnClickListener(new WonHistoryClickListener(this, context, 0));
        chartTableButton.setOnClickListener(new HistoryClickListener(this, context, 1));

        return view;
    }

    /**
     * Reads the static starlineList, so onCreateView must have bound a view first. Each call
     * builds a new adapter over the same games list and replaces the old one.
     */
    public static void setupRecyclerView(Context context) {
        adapter = new StarlineGameAdapter(context, StarlineFragment.games, new ContextHolder(context));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        StarlineFragment.starlineList.setLayoutManager(linearLayoutManager);
        StarlineFragment.starlineList.setAdapter(adapter);
    }
}
