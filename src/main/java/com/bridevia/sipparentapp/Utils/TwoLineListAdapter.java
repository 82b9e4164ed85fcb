/*
 * Base for the app's simple lists. It binds each item into the platform's two-line row layout,
 * asks a subclass for the title and detail strings, and wires a click on the whole row to
 * onItemClick. Subclasses supply getTitle and getDetail, and override onItemClick only when a tap
 * should do something.
 */
package com.bridevia.sipparentapp.Utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list whose rows show a title and, below it, a detail line; a tapped row is handed to
 * onItemClick.
 */
public abstract class TwoLineListAdapter<T> extends RecyclerView.Adapter<TwoLineListAdapter.ViewHolder> {

    /**
     * Kept by reference, so the row count always follows the list's current size.
     */
    private final List<T> list;

    public TwoLineListAdapter(List<T> list) {
        this.list = list;
    }

    protected abstract String getTitle(T item);

    protected abstract String getDetail(T item);

    protected void onItemClick(T item) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = list.get(position);
        holder.title.setText(getTitle(item));
        holder.detail.setText(getDetail(item));
        // The listener captures this row's item, so rebinding a recycled view replaces it with the
        // new item.
        holder.itemView.setOnClickListener(v -> onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, detail;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            detail = itemView.findViewById(android.R.id.text2);
        }
    }
}
