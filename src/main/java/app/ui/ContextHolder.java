/*
 * Wraps a Context so it can be passed wherever any of the three game adapters expects an item
 * listener; click listeners cast that listener back to this class to reach the context.
 */
package app.ui;

import android.content.Context;

import app.adapter.DesawarGameAdapter;
import app.adapter.GameListAdapter;
import app.adapter.StarlineGameAdapter;

public final class ContextHolder implements GameListAdapter.ItemListener, StarlineGameAdapter.ItemListener, DesawarGameAdapter.ItemListener {
    public final Context context;

    public ContextHolder(final Context context) {
        this.context = context;
    }
}
