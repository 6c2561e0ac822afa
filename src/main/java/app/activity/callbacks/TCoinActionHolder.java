/*
 * Holds one TCoinActivity and is passed where TransferConfirmSheet expects a ConfirmListener. It
 * declares no methods of its own.
 */
package app.activity.callbacks;

import app.dialog.TransferConfirmSheet;
import com.kalyankuber.alpha.sfdghj.TCoinActivity;

/** Lets the transfer sheet reach the screen that holds the recipient and points. */
public final class TCoinActionHolder implements TransferConfirmSheet.ConfirmListener {
    public final TCoinActivity tCoinActivity;

    public TCoinActionHolder(TCoinActivity tCoinActivity) {
        this.tCoinActivity = tCoinActivity;
    }
}
