/*
 * Lists starline games in RowAdapter rows and builds each row's click handler as a
 * WonHistoryClickListener carrying the listener, the game and the code 1. DesawarGameAdapter also
 * uses the static gameTexts, so changing the row texts affects both lists.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import app.ui.WonHistoryClickListener;
import com.kalyankuber.alpha.eegfghjk.DataStarlineGameList;

import java.util.List;

public final class StarlineGameAdapter extends RowAdapter<DataStarlineGameList.Data.StarlineGame> {
    public interface ItemListener {
    }

    public final ItemListener listener;

    public StarlineGameAdapter(Context context, List<DataStarlineGameList.Data.StarlineGame> games, ItemListener listener) {
        super(context, games);
        this.listener = listener;
    }

    /** A game's row: its name, close time and whether bids are taken. */
    static String[] gameTexts(DataStarlineGameList.Data.StarlineGame game) {
        // The third text is the literal "Open" or "Closed", chosen by isPlay(), not text from the
        // server.
        return new String[]{game.getName(), game.getCloseTime(), game.isPlay() ? "Open" : "Closed"};
    }

    @Override
    protected String[] texts(DataStarlineGameList.Data.StarlineGame game) {
        return gameTexts(game);
    }

    @Override
    protected Holder holder(View row) {
        return new GameHolder(row);
    }

    @Override
    protected View.OnClickListener click(DataStarlineGameList.Data.StarlineGame game, int position) {
        // As in DesawarGameAdapter, this is set while each row binds, so it holds the last bound
        // position.
        GameHolder.index = position;
        return new WonHistoryClickListener(listener, game, 1);
    }

    public static final class GameHolder extends Holder {
        /** The position of the row bound last. */
        public static int index;

        public GameHolder(View row) {
            super(row);
        }
    }
}
