/*
 * Reads the game id from the launching intent and adds one choice per value of gameTypes. Clicking
 * a choice starts PlayingActivity with that game id and the chosen type in the "gameType" extra.
 */
package com.kalyankuber.alpha.sfdghj;

import android.content.Intent;
import android.os.Bundle;

import app.dialog.DialogButtonListener;
import com.kalyankuber.alpha.R;

/** Offers the game types of the game given; each opens the bid screen for that type. */
public class TurnamentActivity extends ScreenActivity {
    public String game;

    /**
     * Protected so a subclass can offer other types. The order here is the order of the choices,
     * so child 3 is type 6.
     */
    protected int[] gameTypes() {
        return new int[]{1, 2, 3, 6};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = getIntent().getStringExtra(getString(R.string.game));
        screen("Game types", new DialogButtonListener(this, 2));
        for (int type : gameTypes()) {
            choice(PlayingActivity.typeName(type), v -> {
                Intent intent = new Intent(this, PlayingActivity.class);
                intent.putExtra(getString(R.string.game), game);
                intent.putExtra("gameType", type);
                startActivity(intent);
            });
        }
    }
}
