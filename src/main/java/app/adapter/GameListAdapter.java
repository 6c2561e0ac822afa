/*
 * Holds only a method-less ItemListener type and has no adapter behaviour of its own.
 */
package app.adapter;

public final class GameListAdapter {
    public interface ItemListener {
    }
}
