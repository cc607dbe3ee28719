/*
 * Outer RecyclerView adapter that lists header views, then the wrapped adapter's items, then
 * footer views. Header and footer rows use two reserved view types and are bound by moving the
 * stored View into a fresh FrameLayout holder. All other positions are shifted by the header count
 * and passed to the inner adapter, which adapterWrapper must hold as a
 * DuSwipeToLoad.AdapterWrapper. headerViews, footerViews and adapterWrapper must be set before any
 * count, type or bind call.
 */
package com.torveria.duapp.common.helper.swipetoload;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.swipetoloadlayout.LoadMoreAdapter;

import java.util.ArrayList;

import ui.widget2.ViewHolderAdapter;

public class RecyclerViewHeaderFooterAdapter extends LoadMoreAdapter {
    static final int LAYOUT_TYPE_UNKNOWN = 0; // 未知
    static final int LAYOUT_TYPE_LINEAR = 1; // 线性列表
    static final int LAYOUT_TYPE_GRID = 2; // 宫格
    static final int LAYOUT_TYPE_STAGGERED_GRID = 3; // 瀑布流

    /**
     * headerView集合
     */
    public ArrayList<View> headerViews;
    /**
     * footerView集合
     */
    public ArrayList<View> footerViews;

    /**
     * 布局类型
     */
    public int layoutType;

    /**
     * 布局管理器,由父类传进来
     */
    public RecyclerView.LayoutManager layoutManager;

    /**
     * 被包裹进来的adapter
     */
    public ViewHolderAdapter adapterWrapper;

    /**
     * Reserved view types; getItemViewType throws if the inner adapter returns either value.
     */
    private static final int TYPE_HEADER_VIEW = 7898;
    private static final int TYPE_FOOTER_VIEW = 7899;

    public static class HeaderFooterViewHolder extends RecyclerView.ViewHolder {

        public final FrameLayout container;

        public HeaderFooterViewHolder(FrameLayout itemView) {
            super(itemView);
            container = itemView;
        }

    }

    @Override
    public final void k(View footerView) {
        // Adds a footer only once and notifies the last index. For example, 0 headers, 10 items
        // and now 1 footer notify position 10.
        if (!footerViews.contains(footerView)) {
            footerViews.add(footerView);
            //更新footerView
            notifyItemInserted(getHeaderCount() + ((DuSwipeToLoad.AdapterWrapper) adapterWrapper).adapter.getItemCount() + footerViews.size() - 1);
        }
    }

    @Override
    public final void l(View footerView) {
        if (footerViews.contains(footerView)) {
            // Computed while the view is still in the list, since indexOf needs it there. For
            // example, 0 headers, 10 items and the footer at index 0 give position 10.
            int positionStart = getHeaderCount() + ((DuSwipeToLoad.AdapterWrapper) adapterWrapper).adapter.getItemCount() + footerViews.indexOf(footerView);
            notifyItemRemoved(positionStart);
            footerViews.remove(footerView);
        }
    }

    //是否是加载更多条目Type
    public final boolean isLoadMorePosition(int position) {
        // Every position at or beyond headers plus inner items counts as a footer, so this test
        // needs no upper bound.
        return position >= getHeaderCount() + ((DuSwipeToLoad.AdapterWrapper) adapterWrapper).adapter.getItemCount();
    }

    private int getHeaderCount() {
        return headerViews.size();
    }

    @Override
    public final int getItemCount() {
        return getHeaderCount() + ((DuSwipeToLoad.AdapterWrapper) adapterWrapper).adapter.getItemCount() + footerViews.size();
    }

    @Override
    public final int getItemViewType(int position) {

        if (position < getHeaderCount()) {
            return TYPE_HEADER_VIEW;
        }

        if (isLoadMorePosition(position)) {
            return TYPE_FOOTER_VIEW;
        }

        // If the inner adapter throws, the error is printed and type 0 is returned.
        int type = 0;
        try {
            type = ((DuSwipeToLoad.AdapterWrapper) adapterWrapper).adapter.getItemViewType(position - getHeaderCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (type == TYPE_HEADER_VIEW || type == TYPE_FOOTER_VIEW) {
            throw new IllegalArgumentException("Item type cannot equal " + TYPE_HEADER_VIEW + " or " + TYPE_FOOTER_VIEW);
        }
        return type;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers and footers share one empty holder shape; the actual view is attached later by
        // bindFooterView.
        if (viewType == TYPE_HEADER_VIEW || viewType == TYPE_FOOTER_VIEW) {
            FrameLayout itemView = new FrameLayout(parent.getContext());
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderFooterViewHolder(itemView);
        }

        return ((DuSwipeToLoad.AdapterWrapper) adapterWrapper).adapter.createViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View target;
        if (position < getHeaderCount()) { // 头视图
            target = headerViews.get(position);
            bindFooterView((HeaderFooterViewHolder) holder, target);
        } else if (isLoadMorePosition(position)) { // 加载更多视图
            // The footer index is the position minus the inner item count and the header count.
            // For example, 2 headers, 10 items and position 12 give footer 0.
            target = footerViews.get(position - ((DuSwipeToLoad.AdapterWrapper) adapterWrapper).adapter.getItemCount() - getHeaderCount());
            bindFooterView((HeaderFooterViewHolder) holder, target);
        } else {
            // Exceptions from binding in the inner adapter are printed and swallowed, which leaves
            // the holder showing whatever it held before.
            try {
                ((DuSwipeToLoad.AdapterWrapper) adapterWrapper).adapter.bindViewHolder(holder, position - getHeaderCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void bindFooterView(HeaderFooterViewHolder headerView, View target) {
        // For staggered grids the holder's layout params are replaced so the row spans all
        // columns.
        if (layoutType == LAYOUT_TYPE_STAGGERED_GRID) {
            //瀑布流模式处理,占用整行
            StaggeredGridLayoutManager.LayoutParams params =
                    new StaggeredGridLayoutManager.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            headerView.itemView.setLayoutParams(params);
        }

        // A View can have only one parent, so it is detached from its previous holder first;
        // otherwise addView throws IllegalStateException.
        if (target.getParent() != null) {
            ((ViewGroup) target.getParent()).removeView(target);
        }

        // Clears any view left over from this holder's previous binding.
        headerView.container.removeAllViews();
        headerView.container.addView(target);
    }


}
