/*
 * Base class for the simple lists. Subclasses supply each item's texts and may supply a click
 * listener and a holder type; onBindViewHolder fills the three TextViews of R.layout.row from
 * them. The item list is kept by reference, so changes to it appear only after the adapter is
 * notified.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kalyankuber.alpha.R;

import java.util.List;

/** A list whose rows show up to three texts of an item; a row's click comes from click(). */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.Holder> {
    public final Context context;
    public final List<T> items;

    protected RowAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    protected abstract String[] texts(T item);

    /**
     * By default rows get no click listener.
     */
    protected View.OnClickListener click(T item, int position) {
        return null;
    }

    /**
     * A subclass can return its own Holder subclass here. Its row must still contain the three
     * text views.
     */
    protected Holder holder(View row) {
        return new Holder(row);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return holder(LayoutInflater.from(context).inflate(R.layout.row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String[] texts = texts(items.get(position));
        for (int i = 0; i < holder.texts.length; i++) {
            // Texts beyond the third are ignored and missing ones blank their view. For example, a
            // two-element array sets text1 and text2 and clears text3, so a recycled row keeps no
            // stale text.
            holder.texts[i].setText(i < texts.length ? texts[i] : "");
        }
        // The listener is set on every bind, so a recycled row's old listener is always replaced,
        // with null when click() gives none.
        holder.itemView.setOnClickListener(click(items.get(position), position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView[] texts;

        public Holder(View row) {
            super(row);
            // The order text1, text2, text3 matches the index of each entry that texts() returns.
            texts = new TextView[]{row.findViewById(R.id.text1), row.findViewById(R.id.text2), row.findViewById(R.id.text3)};
        }
    }
}
