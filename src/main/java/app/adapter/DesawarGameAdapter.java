/*
 * Lists Desawar games in RowAdapter's shared row layout. Rows use the same three texts as starline
 * games, and each click is routed through an ActionClickListener carrying this adapter's listener,
 * the game and the code 2.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import app.ui.ActionClickListener;
import com.kalyankuber.alpha.eegfghjk.DataDesawarList;

import java.util.List;

public final class DesawarGameAdapter extends RowAdapter<DataDesawarList.Data.GaliDesawarGame> {
    /**
     * Declares no methods; it only types the listener that is handed on to ActionClickListener.
     */
    public interface ItemListener {
    }

    public final ItemListener listener;

    public DesawarGameAdapter(Context context, List<DataDesawarList.Data.GaliDesawarGame> games, ItemListener listener) {
        super(context, games);
        this.listener = listener;
    }

    @Override
    protected String[] texts(DataDesawarList.Data.GaliDesawarGame game) {
        return StarlineGameAdapter.gameTexts(game);
    }

    @Override
    protected Holder holder(View row) {
        return new GameHolder(row);
    }

    @Override
    protected View.OnClickListener click(DataDesawarList.Data.GaliDesawarGame game, int position) {
        // This is set when the listener is created, which RowAdapter does while binding. Binding
        // rows 0 to 5 in turn leaves the value 5.
        GameHolder.index = position;
        return new ActionClickListener(listener, game, 2);
    }

    public static final class GameHolder extends Holder {
        /** The position of the row bound last. */
        public static int index;

        public GameHolder(View row) {
            super(row);
        }
    }
}
