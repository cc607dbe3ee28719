/*
 * Wraps another RecyclerView adapter and appends one load-more footer row after its items while
 * loadMoreEnabled is true. Each wrapped item keeps its own position, because the footer sits at
 * index wrappedAdapter.getItemCount(). Position-based calls are therefore forwarded unchanged, and
 * only the last index is intercepted. The footer gets a reserved view type that sends creation to
 * footerFactory, and in grid and staggered layouts it is stretched across the full width.
 * Lifecycle callbacks go on to the wrapped adapter except for footer holders.
 */
package com.torveria.duapp.common.helper.loadmore.paginate.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torveria.duapp.common.helper.loadmore.paginate.BottomViewHolder;
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder;

import java.util.List;

import loadmorefooter.LoadMoreFooterFactory;
import renmenex.ViewHolderFactory;

public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source of every item row; its count, ids, view types and bindings are reused at the same
     * positions.
     */
    public final RecyclerView.Adapter wrappedAdapter;
    public final ViewHolderFactory footerFactory;

    /**
     * Change it through setLoadMoreEnabled rather than directly, since only that method tells the
     * RecyclerView that the footer appeared or vanished.
     */
    public boolean loadMoreEnabled = true;

    public WrapperAdapter(RecyclerView.Adapter wrappedAdapter, LoadMoreFooterFactory footerFactory) {
        this.wrappedAdapter = wrappedAdapter;
        this.footerFactory = footerFactory;
    }

    @Override
    public final int getItemCount() {
        int itemCount = wrappedAdapter.getItemCount();
        // With 5 wrapped items this returns 6 while enabled, and the footer is position 5.
        if (loadMoreEnabled) itemCount = itemCount + 1;
        return itemCount;
    }

    @Override
    public final long getItemId(int position) {
        // The footer returns -1, the value of RecyclerView.NO_ID, so it never borrows an id from
        // the wrapped adapter.
        if (isLoadMorePosition(position)) return -1;
        return wrappedAdapter.getItemId(position);
    }

    @Override
    public final int getItemViewType(int position) {
        // This constant must match the one checked in onCreateViewHolder. The wrapped adapter must
        // not use the same value, or its rows would be built as footers.
        if (isLoadMorePosition(position)) {
            // view type of the load-more footer
            return 2147483597;
        }
        return wrappedAdapter.getItemViewType(position);
    }

    public final void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // Acts only on a real change, so repeated calls send no duplicate notifications.
        if (this.loadMoreEnabled != loadMoreEnabled) {
            this.loadMoreEnabled = loadMoreEnabled;
            if (!loadMoreEnabled) {
                if (getItemCount() > 0) {
                    // Once the flag is cleared, getItemCount() no longer counts the footer, so it
                    // equals the old footer index; with 5 items the removal is at position 5.
                    notifyItemRemoved(getItemCount());
                }
            } else {
                if (getItemCount() - 1 >= 0) {
                    try {
                        // With the flag set, the footer is the last index: 5 items give a count of
                        // 6 and an insertion at 5. If the insert notification throws, the catch
                        // falls back to a full refresh.
                        notifyItemInserted(getItemCount() - 1);
                    }catch (Exception e){
                        e.printStackTrace();
                        this.notifyDataSetChanged();
                    }
                } else {
                    this.notifyDataSetChanged();
                }
            }
        }
    }

    public final boolean isLoadMorePosition(int position) {
        // True only for the last index and only while enabled; with loading disabled, no position
        // is the footer.
        return loadMoreEnabled &&
                position == (loadMoreEnabled ? getItemCount() - 1 : -1);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        wrappedAdapter.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // The span lookup is replaced only here, so the GridLayoutManager must already be set when
        // the adapter is attached.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The previous lookup is kept, so each non-footer position still gets the span it had
            // before.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public final int getSpanSize(int position) {
                    if (isLoadMorePosition(position)) {
                        // With a span count of 3, the footer at position 5 gets 3 spans and fills
                        // a whole row.
                        return gridLayoutManager.getSpanCount();
                    }

                    return spanSizeLookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isLoadMorePosition(position)) {
            // the footer needs no binding
        } else {
            // The same position is passed on, because every wrapped item comes before the footer.
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (isLoadMorePosition(position)) {
            // the footer needs no binding
        } else {
            // Payload binds follow the same rule, so a partial update for the footer never reaches
            // the wrapped adapter.
            wrappedAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the reserved footer type is built by footerFactory; every other type comes from the
        // wrapped adapter.
        if (viewType == 2147483597) {
            return footerFactory.createViewHolder(parent);
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so the footer's layout params are marked full-span
        // as its view attaches.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (isLoadMorePosition(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }


        // Footer holders, whether matched by type or by position, are kept from the wrapped
        // adapter, which only knows its own rows.
        if (!(holder instanceof BottomViewHolder) && !isLoadMorePosition(holder.getLayoutPosition()))
            wrappedAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Exceptions thrown by the wrapped adapter while detaching are printed and swallowed, so
        // they never reach the RecyclerView.
        try {
            if (!(holder instanceof BottomViewHolder))
                wrappedAdapter.onViewDetachedFromWindow(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        try {
            // A DuViewHolder is released through its own recycle() and is not also passed to the
            // wrapped adapter's onViewRecycled; footer holders go to neither.
            if (holder instanceof DuViewHolder) {
                ((DuViewHolder) holder).recycle();
            } else if (!(holder instanceof BottomViewHolder) && !isLoadMorePosition(holder.getLayoutPosition()))
                wrappedAdapter.onViewRecycled(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        // Applied to both adapters, so the ids from getItemId, including -1 for the footer, are
        // treated as stable.
        super.setHasStableIds(hasStableIds);
        wrappedAdapter.setHasStableIds(hasStableIds);
    }

}
