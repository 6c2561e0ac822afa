/*
 * Restricts the tournament screen to the single game type 2.
 */
package com.kalyankuber.alpha.sfdghj;

public class DesawarTurnaActivity extends TurnamentActivity {
    @Override
    protected int[] gameTypes() {
        return new int[]{2};
    }
}
