/*
 * Desawar game screen. It shows the game list and a win-history choice, then fetches the games
 * with the saved token and hands the reply to DesawarGamesCallback.
 */
package com.kalyankuber.alpha.sfdghj;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.callbacks.DesawarGamesCallback;
import app.api.ApiClient;
import app.dialog.DialogButtonListener;
import app.ui.WonHistoryClickListener;

public class DisawarActivity extends ScreenActivity {
    /**
     * Static so code outside the activity can reach the list and the vibrator. Both are replaced
     * whenever a new instance is created.
     */
    public static RecyclerView gameList;
    public static Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen("Desawar", new DialogButtonListener(this, 1));
        gameList = list;
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        choice("Win history", new WonHistoryClickListener(this, this, 2));
        ApiClient.getService().getDesawarGames(token()).enqueue(new DesawarGamesCallback(this));
    }
}
