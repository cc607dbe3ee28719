package com.torveria.duapp.common.recyclerview.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder used by the Du adapters: bind() hands the item to onBind(); recycle() runs each time the
 * view goes back to the pool.
 */
public class DuViewHolder<T> extends RecyclerView.ViewHolder {
    /** Whether a click on the row selects its item (DuListSelectAdapter). */
    public boolean selectable = true;

    public DuViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @NonNull
    public View getContainerView() {
        return itemView;
    }

    public void bind(int position, T item) {
        onBind(position, item);
    }

    public void onBind(int position, T item) {
        bindData(position, item);
    }

    /** The bind hook under the name some holders override; onBind runs it. */
    public void bindData(int position, T item) {
    }

    public void recycle() {
    }

    /**
     * Called by DuDelegateInnerAdapter for each exposed row before its statistics are built; a
     * holder that shows exposure-dependent state updates it here. Nothing by default.
     */
    public void bindPayload(int position, T item) {
    }

    /** Called by the adapter when the row's view is attached to the window. */
    public void onViewAttachedToWindow() {
    }

    /** Called by the adapter when the row's view is detached from the window. */
    public void onViewDetachedFromWindow() {
    }
}
