/*
 * Shows each wallet statement as one row of remark, date and points, with no click handler because
 * click() is not overridden.
 */
package app.adapter;

import android.content.Context;

import com.kalyankuber.alpha.eegfghjk.DataWalletHistory;

import java.util.List;

public final class WalletHistoryAdapter extends RowAdapter<DataWalletHistory.Data.Statement> {
    public WalletHistoryAdapter(Context context, List<DataWalletHistory.Data.Statement> statements) {
        super(context, statements);
    }

    @Override
    protected String[] texts(DataWalletHistory.Data.Statement statement) {
        return new String[]{statement.getRemark(), statement.getDate(), statement.getPoints()};
    }
}
