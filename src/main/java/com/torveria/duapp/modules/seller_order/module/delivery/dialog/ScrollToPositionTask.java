/*
 * Runnable that brings one item of AppointExpressDialog's second list into view and then shifts
 * the list so the item sits at its top edge. It scrolls to the position, asks the layout manager
 * to lay out again, then looks up the item's view and scrolls by that view's top offset. Each step
 * rereads the dialog binding and does nothing when the binding, list or layout manager is null.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionTask implements Runnable {

    public final AppointExpressDialog dialog;
    public final int position;

    public ScrollToPositionTask(AppointExpressDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void run() {
        AppointExpressDialog dialog = this.dialog;
        int position = this.position;
        RecyclerView recyclerView = null;
        if (dialog.binding != null) {
            RecyclerView recyclerView2 = dialog.binding.secondRecyclerView;
            if (recyclerView2 != null) {
                // This coarse jump only makes the item visible; it may end up anywhere in the
                // viewport.
                recyclerView2.scrollToPosition(position);
            }
        }
        if (dialog.binding != null) {
            recyclerView = dialog.binding.secondRecyclerView;
        }
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.requestLayout();
            }
        }
        View view = null;
        recyclerView = dialog.binding != null ? dialog.binding.secondRecyclerView : null;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
            if (layoutManager2 != null) {
                // This lookup returns null when the item has no laid-out view, and then only the
                // coarse jump applies.
                view = layoutManager2.findViewByPosition(position);
            }
        }
        // align the target item with the top of the list
        if (view != null && dialog.binding != null) {
            recyclerView = dialog.binding.secondRecyclerView;
            if (recyclerView != null) {
                // For an item whose top sits 120 pixels below the list's top, this scrolls by 120
                // so the item meets the top edge.
                recyclerView.scrollBy(0, view.getTop());
            }
        }
    }
}
