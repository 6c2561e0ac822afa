/*
 * Bids live in bidList as number and points pairs, and a RowAdapter over that same list shows
 * them. The allowed numbers in options are rebuilt whenever the type or the Open/Close choice
 * changes, and addBid accepts only those. Proceed opens a ConfirmBottomSheet: once it shows,
 * onShown writes the count and total, and ConfirmClickListener then calls placeBids.
 */
package com.kalyankuber.alpha.sfdghj;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.activity.callbacks.PlaceBidCallback;
import app.activity.callbacks.PlayingBackListener;
import app.activity.callbacks.PlayingProceedListener;
import app.activity.callbacks.PlayingRadioListener;
import app.adapter.RowAdapter;
import app.api.ApiClient;
import app.dialog.ConfirmBottomSheet;
import app.dialog.PreferenceHelper;
import com.kalyankuber.alpha.R;

/** Collects bids (number and points) for one game and game type, then sends them after a confirmation. */
public class PlayingActivity extends ScreenActivity implements ConfirmBottomSheet.OnShownListener {
    public String game;
    public int gameType;
    /**
     * Each entry is {number, points} as typed and trimmed. The adapter reads this list directly,
     * so every change needs notifyDataSetChanged.
     */
    public final List<String[]> bidList = new ArrayList<>();
    public RecyclerView.Adapter<?> bidAdapter;
    public View bidLayout;
    public AlertDialog successDialog;
    public ConfirmBottomSheet sheet;
    public final List<String> options = new ArrayList<>();

    public static String typeName(int type) {
        // Types 1 to 3 have their own names, and every other value, including 6, is shown as Half
        // Sangam.
        switch (type) {
            case 1: return "Single Digit";
            case 2: return "Jodi";
            case 3: return "Panna";
            default: return "Half Sangam";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = getIntent().getStringExtra(getString(R.string.game));
        gameType = getIntent().getIntExtra("gameType", 1);
        screen(typeName(gameType), new PlayingBackListener(this));
        // The Open/Close choice matters only for type 6, so it is hidden for every other type.
        radioGroup.setVisibility(gameType == 6 ? View.VISIBLE : View.GONE);
        radioGroup.setOnCheckedChangeListener(new PlayingRadioListener(this));
        field(field1, "Number", InputType.TYPE_CLASS_NUMBER, "");
        field(field2, "Points", InputType.TYPE_CLASS_NUMBER, "");
        button(submit, "Add bid", v -> addBid());
        button(proceed, "Proceed", new PlayingProceedListener(this));
        bidLayout = listLayout;
        bidLayout.setVisibility(View.GONE);
        bidAdapter = new RowAdapter<String[]>(this, bidList) {
            @Override
            protected String[] texts(String[] bid) {
                return new String[]{bid[0], bid[1] + " points"};
            }
        };
        list.setAdapter(bidAdapter);
        updateBidOptions();
    }

    /** The numbers this game type takes; Half Sangam takes 0-9 for Open and 000-999 for Close. */
    public void updateBidOptions() {
        // Digits per number: type 6 gives 1 for Open and 3 for Close, type 3 gives 3, and any
        // other type uses its own value, so type 2 gives 2.
        int digits = gameType == 6 ? (radioGroup.getCheckedRadioButtonId() == R.id.open ? 1 : 3)
                : gameType == 3 ? 3 : gameType;
        options.clear();
        for (int i = 0; i < Math.pow(10, digits); i++) {
            // Numbers are zero-padded to the digit count, so type 2 lists "00" to "99" and a typed
            // "5" is rejected while "05" is accepted.
            options.add(String.format("%0" + digits + "d", i));
        }
        ((AutoCompleteTextView) field1).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options));
        // Cleared because a number picked under the previous choice may not be in the new list.
        field1.setText("");
    }

    private void addBid() {
        // The number must match a listed entry exactly, and the points only need to be non-empty.
        if (!options.contains(text(field1)) || text(field2).isEmpty()) {
            Toast.makeText(this, "Pick a number from the list and enter the points", Toast.LENGTH_SHORT).show();
            return;
        }
        bidList.add(new String[]{text(field1), text(field2)});
        bidAdapter.notifyDataSetChanged();
        bidLayout.setVisibility(View.VISIBLE);
        field1.setText("");
        field2.setText("");
    }

    private int total() {
        int total = 0;
        for (String[] bid : bidList) {
            // For example, bids of 10 and 25 points give a total of 35.
            total += Integer.parseInt(bid[1]);
        }
        return total;
    }

    public void proceedBtn(View view) {
        // The sheet is stored before show because onShown reads this field to reach the sheet's
        // content.
        sheet = new ConfirmBottomSheet(this);
        sheet.show(getSupportFragmentManager(), "confirm");
    }

    /**
     * SheetShowListener calls this once the dialog is up, when the sheet's content view can be
     * searched.
     */
    @Override
    public void onShown() {
        ((TextView) sheet.contentView.findViewById(R.id.mtv_bottom_msg))
                .setText("Place " + bidList.size() + " bids for " + total() + " points?");
    }

    /** Confirmed: the balance shown drops by the bids' total and the bids go to the server. */
    public void placeBids() {
        // Changes only the action-bar figure, computed from the stored balance, and leaves the
        // saved points unchanged. pointsItem exists only after the options menu has been built.
        // For example, a stored 100 minus bids totalling 35 shows 65.
        pointsItem.setTitle(String.valueOf(Integer.parseInt(PreferenceHelper.getPoints(this)) - total()));
        StringBuilder bids = new StringBuilder();
        for (String[] bid : bidList) {
            // Builds number:points pairs joined by commas, e.g. "05:10,23:25". No comma is added
            // before the first pair.
            bids.append(bids.length() == 0 ? "" : ",").append(bid[0]).append(':').append(bid[1]);
        }
        send(ApiClient.getService().placeBids(token(), game, gameType, bids.toString()), new PlaceBidCallback(this, this));
    }

    @Override
    protected boolean showsBalance() {
        return true;
    }
}
