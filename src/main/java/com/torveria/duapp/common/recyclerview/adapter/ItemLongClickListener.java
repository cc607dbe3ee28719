/*
 * A long-click listener for a DuListAdapter row that consumes the long press only while the row's
 * holder still has an adapter position.
 */
package com.torveria.duapp.common.recyclerview.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torveria.duapp.common.recyclerview.holder.DuViewHolder;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final DuListAdapter adapter;
    public final DuViewHolder viewHolder;
    public final View itemView;

    @Override
    public final boolean onLongClick(View view) {
        // NO_POSITION means the holder is no longer tied to an adapter item. Returning false
        // leaves the long press unconsumed.
        if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return false;
        }
        return true;
    }

    public ItemLongClickListener(DuListAdapter adapter, DuViewHolder holder, View view) {
        this.adapter = adapter;
        this.viewHolder = holder;
        this.itemView = view;
    }

}
