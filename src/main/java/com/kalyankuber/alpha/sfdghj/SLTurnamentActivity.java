/*
 * Restricts the tournament screen to game types 1 and 3.
 */
package com.kalyankuber.alpha.sfdghj;

public class SLTurnamentActivity extends TurnamentActivity {
    @Override
    protected int[] gameTypes() {
        return new int[]{1, 3};
    }
}
