package com.aspsine.swipetoloadlayout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the swipe-to-load library's list adapter that carries a load-more footer as its
 * last item (the library is served by no registry). k adds the footer item, l removes it;
 * the app's RecyclerViewHeaderFooterAdapter does the work.
 */
public abstract class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Adds the footer view as a list item (once). */
    public abstract void k(View footerView);

    /** Removes the footer view's list item. */
    public abstract void l(View footerView);
}
