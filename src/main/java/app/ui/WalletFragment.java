/*
 * Shows the wallet screen: the coin balance and minimum withdrawal from stored preferences, a
 * history list of statements, and four cards that open other screens. The list view, empty image,
 * text views and statements are static, so refreshList can redraw them from outside the fragment.
 * Each call to onCreateView points these fields at the newest view.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.kalyankuber.alpha.R;
import com.kalyankuber.alpha.eegfghjk.DataWalletHistory;

import java.util.ArrayList;
import java.util.List;

import app.activity.callbacks.WalletCallback;
import app.adapter.WalletHistoryAdapter;
import app.dialog.PreferenceHelper;

public class WalletFragment extends Fragment {
    public static RecyclerView walletList;
    public static ShapeableImageView emptyImage;
    public static MaterialTextView coinsText, minWithdrawText, withdrawOtText, withdrawCtText;
    public MaterialCardView transferCard, addCoinsCard, withdrawCard, bankCard;
    /**
     * Shared across instances and not reset here, so a new view first shows the statements already
     * held.
     */
    public static List<DataWalletHistory.Data.Statement> statements = new ArrayList<>();
    public Context context;
    public Vibrator vibrator;

    /**
     * Needs walletList and emptyImage bound by onCreateView. Each call makes a new layout manager
     * and adapter over statements, and it shows the empty image only when the list has no entries.
     */
    public static void refreshList(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        walletList.setLayoutManager(linearLayoutManager);
        walletList.setAdapter(new WalletHistoryAdapter(context, statements));

        emptyImage.setVisibility(!statements.isEmpty() ? View.GONE : View.VISIBLE);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        context = view.getContext();

        walletList = view.findViewById(R.id.recyclerViewWallet);
        emptyImage = view.findViewById(R.id.emptyImage);
        coinsText = view.findViewById(R.id.coins);
        minWithdrawText = view.findViewById(R.id.minWithdCoins);
        withdrawOtText = view.findViewById(R.id.withd_ot);
        withdrawCtText = view.findViewById(R.id.withd_ct);
        SwipeRefreshLayout swipe_ref_lyt = view.findViewById(R.id.swipe_ref_lyt);
        transferCard = view.findViewById(R.id.transBtn);
        addCoinsCard = view.findViewById(R.id.addCoins);
        withdrawCard = view.findViewById(R.id.withDBtn);
        bankCard = view.findViewById(R.id.bankBtn);

        // Both values come from stored preferences, so they show whatever was last saved there.
        coinsText.setText(PreferenceHelper.getCoins(context));
        minWithdrawText.setText("Minimum withdrawal point ares - " + PreferenceHelper.getValue(context, "minextractcoins"));

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        refreshList(context);
        // The spinner stops at once rather than when the reply arrives. WalletCallback.request is
        // then started with this context.
        swipe_ref_lyt.setOnRefreshListener(() -> {
            swipe_ref_lyt.setRefreshing(false);
            WalletCallback.request(context);
        });

        // Transfer and withdraw use WalletActionListener codes 0 and 1. Add coins and bank use
        // WalletNavListener codes 0 and 1.
        transferCard.setOnClickListener(new WalletActionListener(this, context, 0));
        addCoinsCard.setOnClickListener(new WalletNavListener(this, context, 0));
        withdrawCard.setOnClickListener(new WalletActionListener(this, context, 1));
        bankCard.setOnClickListener(new WalletNavListener(this, context, 1));

        return view;
    }


}
