/*
 * Swipe layout that adds a refresh header drawn from line segments and a load-more footer placed
 * inside a RecyclerView's adapter. The RecyclerView is taken from f directly or from a
 * PlaceholderLayout. For a RecyclerView with a LinearLayoutManager, each requestLayout re-checks
 * the adapter. A plain adapter is wrapped in a RecyclerViewHeaderFooterAdapter, with an
 * AdapterWrapper forwarding the inner adapter's change events, and the footer view is appended as
 * its last item. loadMoreAdapter and footerView are shared by all these paths, and
 * setLoadMoreComplete and setLoadMoreEnabled remove or re-add that footer. The header is built
 * once by setupRefreshHeader, which g() calls, and is recoloured by setHeadColor.
 */
package com.torveria.duapp.common.helper.swipetoload;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.swipe.OnLoadMoreListener;
import app.swipe.ScrollVisibilityListener;

import com.aspsine.swipetoloadlayout.LoadMoreAdapter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torveria.duapp.common.widget.PlaceholderLayout;

import java.util.ArrayList;

import ui.widget2.CurveAnimation;
import ui.widget2.DensityUtil;
import ui.widget2.ViewHolderAdapter;
import ui.widget2.VisibilityRunnable;

@Deprecated
public class DuSwipeToLoad extends SwipeToLoadLayout {
    /**
     * Inflated lazily and shared with the load-more adapter. It is always handed out hidden and is
     * replaced by a new view on each setAutoLoadMore.
     */
    public View footerView;
    /**
     * The adapter currently set on the RecyclerView. It is compared by identity so the same
     * adapter is not set again on every layout pass, and AdapterWrapper's observer reads it to
     * forward change events.
     */
    public LoadMoreAdapter loadMoreAdapter;
    /**
     * Kept so setAutoLoadMore can remove the previous listener before adding a new one, leaving a
     * single listener on the footer.
     */
    private ScrollVisibilityListener footerScrollListener;

    /**
     * Null until setupRefreshHeader runs; setHeadColor checks for that.
     */
    public StoreHouseHeader refreshHeader;

    public DuSwipeToLoad(Context context) {
        super(context);
    }

    public DuSwipeToLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DuSwipeToLoad(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 获取加载更多布局
     *
     * @return 加载更多布局
     */
    private View getFooterView() {
        // Inflates only on first use. Later calls reuse the same view but still reset it to GONE,
        // so every caller receives a hidden footer.
        if (footerView == null) {
            footerView = LayoutInflater.from(getContext()).inflate(2131493414, this, false);
        }
        footerView.setVisibility(GONE);
        return footerView;
    }

    /**
     * 获取RecyclerView
     */
    private RecyclerView getRecyclerView() {
        // Assumes isRecyclerViewTarget() returned true; otherwise one of the casts throws
        // ClassCastException.
        if (f instanceof RecyclerView) {
            return (RecyclerView) f;
        } else {
            return (RecyclerView) ((PlaceholderLayout) f).getTargetView();
        }
    }

    /**
     * Builds the header and calls setup with no footer. For RecyclerView targets it then turns
     * load-more off through super, which bypasses this class's setLoadMoreEnabled and so does not
     * also mark loading complete.
     */
    @Override
    public void g() {
        //设置刷新头部
        setupRefreshHeader();

        //不设置footer
        setup(null);

        if (isRecyclerViewTarget()) {
            //禁用掉加载更多
            super.setLoadMoreEnabled(false);
        }
    }

    /**
     * 初始化顶部header布局
     */
    public final void setupRefreshHeader() {
        // Runs only once; later calls keep the existing header and its parsed lines.
        if (refreshHeader == null) {
            refreshHeader = new StoreHouseHeader(getContext());
            refreshHeader.setPadding(0, DensityUtil.dpToPx(10.0F), 0, 0);
            StoreHouseHeader header = refreshHeader;
            // 每项为 "x1,y1,x2,y2" 格式的线段坐标
            String[] pointArray = header.getResources().getStringArray(2130903040);
            ArrayList<float[]> lines = new ArrayList<>();
            // Each entry needs at least four comma-separated numbers. Fewer parts throw
            // ArrayIndexOutOfBoundsException, and text that is not a number throws
            // NumberFormatException. For example, "0,0,10,0" becomes {0, 0, 10, 0}.
            for (int i = 0; i < pointArray.length; i++) {
                String[] parts = pointArray[i].split(",");
                float[] line = new float[4];
                for (int j = 0; j < 4; j++) {
                    line[j] = Float.parseFloat(parts[j]);
                }
                lines.add(line);
            }
            ArrayList<CurveAnimation> itemList = header.itemList;
            // Layout is requested below only if the header already held items before they are
            // replaced here.
            boolean needLayout = itemList.size() > 0;
            itemList.clear();
            float maxWidth = 0.0F;
            float maxHeight = 0.0F;
            // Each endpoint is converted from dp to px and multiplied by header.scale. maxWidth
            // and maxHeight start at 0 and keep the largest x and y seen, so negative coordinates
            // never shrink the drawing area below 0.
            for (int i = 0; i < lines.size(); i++) {
                float[] line = lines.get(i);
                PointF start = new PointF(DensityUtil.dpToPx(line[0]) * header.scale, DensityUtil.dpToPx(line[1]) * header.scale);
                PointF end = new PointF(DensityUtil.dpToPx(line[2]) * header.scale, DensityUtil.dpToPx(line[3]) * header.scale);
                maxWidth = Math.max(Math.max(maxWidth, start.x), end.x);
                maxHeight = Math.max(Math.max(maxHeight, start.y), end.y);
                CurveAnimation item = new CurveAnimation(start, end, header.textColor, header.lineWidth);
                item.resetPosition(header.horizontalRandomness);
                itemList.add(item);
            }
            // Rounded up so a fractional last pixel still fits. With an empty string array both
            // sizes stay 0.
            header.drawZoneWidth = (int) Math.ceil(maxWidth);
            header.drawZoneHeight = (int) Math.ceil(maxHeight);
            if (needLayout) {
                header.requestLayout();
            }
            setRefreshHeaderView(refreshHeader);
        }
    }

    /**
     * Updates both the stored colour and the paint of each existing item, since each item received
     * the colour when it was built. Does nothing before setupRefreshHeader has run.
     */
    public void setHeadColor(int color) {
        StoreHouseHeader header = refreshHeader;
        if (header != null) {
            header.textColor = color;
            ArrayList<CurveAnimation> itemList = header.itemList;
            for (int i = 0; i < itemList.size(); i++) {
                itemList.get(i).paint.setColor(color);
            }
        }
    }


    /**
     * 判断RecyclerView 是否有效
     */
    public final boolean isRecyclerViewTarget() {
        // getRecyclerView depends on this check: it passes when f is a RecyclerView, or a
        // PlaceholderLayout whose target view is one.
        return f instanceof RecyclerView || (f instanceof PlaceholderLayout && ((PlaceholderLayout) f).getTargetView() instanceof RecyclerView);
    }

    @Override
    public void setLoadingMore(boolean loadingMore) {
        super.setLoadingMore(loadingMore);
        // Posts a VisibilityRunnable carrying the new flag, so it runs on a later UI-thread pass
        // after the superclass has updated its state.
        post(new VisibilityRunnable(this, loadingMore));
    }

    @Override
    public void setLoadMoreEnabled(boolean loadmore) {
        super.setLoadMoreEnabled(loadmore);
        // Disabling load-more marks loading complete, which removes the footer from the adapter;
        // enabling it re-adds the footer.
        setLoadMoreComplete(!loadmore);
    }

    /**
     * 根据页面关系修改adapter
     *
     * 直接适配，做个兼容
     */
    private void checkRecyclerViewAndSetAdapter() {


        // Runs from requestLayout, so it executes on every layout request. Each step returns early
        // when there is nothing to do.
        if (isRecyclerViewTarget()) {
            RecyclerView recyclerView = getRecyclerView();

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            //仅支持LinearLayoutManager
            if (!(layoutManager instanceof LinearLayoutManager)) {
                // GridLayoutManager extends LinearLayoutManager, so grid layouts pass this check
                // too.
                return;
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            //adapter为空，直接返回，无需处理
            if (adapter == null) {
                return;
            }

            //如果已经是加载更多的adapter
            if (LoadMoreAdapter.class.isAssignableFrom(adapter.getClass())) {

                // The identity check stops repeated layout passes from setting the same adapter
                // again. A newly seen LoadMoreAdapter receives the footer, plus a scroll listener
                // when a footer already existed.
                if (adapter != loadMoreAdapter) {
                    //adapter不同
                    loadMoreAdapter = (LoadMoreAdapter) adapter;
                    recyclerView.setAdapter(loadMoreAdapter);
                    View oldFooterView = footerView;
                    h = false;
                    // getFooterView reuses an existing footer, so when oldFooterView is not null
                    // it is the same view that was just added.
                    loadMoreAdapter.k(getFooterView());
                    if (oldFooterView != null) {
                        recyclerView.addOnScrollListener(new ScrollVisibilityListener(this, oldFooterView));
                    }
                }
            } else {

                RecyclerView.LayoutManager parentLayoutManager = recyclerView.getLayoutManager();

                // Creating the wrapper unregisters the previous wrapper's observer and registers a
                // new one on the inner adapter. That observer reads loadMoreAdapter when each
                // event arrives, so after the assignment below it forwards to the new outer
                // adapter.
                AdapterWrapper wrapperAdapter = new AdapterWrapper(adapter);

                RecyclerViewHeaderFooterAdapter headerViewAdapter = new RecyclerViewHeaderFooterAdapter();

                headerViewAdapter.headerViews = new ArrayList<>();
                headerViewAdapter.footerViews = new ArrayList<>();

                // Grid layouts get a span lookup so header and footer rows fill every span.
                // Staggered grids are set to move items between spans to close gaps.
                HeaderSpanSizeLookup headerSpanSizeLookup = new HeaderSpanSizeLookup(headerViewAdapter);
                headerViewAdapter.layoutManager = parentLayoutManager;
                if (parentLayoutManager instanceof GridLayoutManager) {
                    headerViewAdapter.layoutType = RecyclerViewHeaderFooterAdapter.LAYOUT_TYPE_GRID;
                    ((GridLayoutManager) parentLayoutManager).setSpanSizeLookup(headerSpanSizeLookup);
                } else if (parentLayoutManager instanceof LinearLayoutManager) {
                    headerViewAdapter.layoutType = RecyclerViewHeaderFooterAdapter.LAYOUT_TYPE_LINEAR;
                } else if (parentLayoutManager instanceof StaggeredGridLayoutManager) {
                    headerViewAdapter.layoutType = RecyclerViewHeaderFooterAdapter.LAYOUT_TYPE_STAGGERED_GRID;
                    ((StaggeredGridLayoutManager) parentLayoutManager).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
                } else {
                    headerViewAdapter.layoutType = RecyclerViewHeaderFooterAdapter.LAYOUT_TYPE_UNKNOWN;
                }
                headerViewAdapter.adapterWrapper = wrapperAdapter;
                loadMoreAdapter = headerViewAdapter;

                // Once set, later layout passes find a LoadMoreAdapter and take the identity
                // branch above instead of wrapping again.
                recyclerView.setAdapter(loadMoreAdapter);

                View oldFooterView = footerView;

                h = false;

                // Appends the footer as the last item; k ignores a view that is already in the
                // list.
                loadMoreAdapter.k(getFooterView());

                if (oldFooterView != null) {
                    recyclerView.addOnScrollListener(new ScrollVisibilityListener(this, oldFooterView));
                }
            }
        }
    }



    @Override
    public void setAutoLoadMore(OnLoadMoreListener onLoadMoreListener) {
        // Always inflates a new hidden footer and keeps the previous one so it can be taken out of
        // the adapter. getFooterView below then returns this new view.
        View oldFooterView = footerView;
        footerView = LayoutInflater.from(getContext()).inflate(2131493414, this, false);
        footerView.setVisibility(GONE);
        if (isRecyclerViewTarget()) {
            // When B is true, the method returns with the new footer inflated but with no listener
            // set and nothing attached.
            if (B) {
                return;
            }
            setOnLoadMoreListener(onLoadMoreListener);
            RecyclerView recyclerView = getRecyclerView();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (!(layoutManager instanceof LinearLayoutManager)) {
                return;
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Only an adapter that is already a LoadMoreAdapter is handled here. A plain adapter
            // is wrapped later by checkRecyclerViewAndSetAdapter, which then adds this new footer.
            if (adapter instanceof LoadMoreAdapter) {
                loadMoreAdapter = (LoadMoreAdapter) adapter;
                if (oldFooterView != null) {
                    // The old footer is removed before the new one is added, so the adapter keeps
                    // a single footer.
                    loadMoreAdapter.l(oldFooterView);
                }
                h = false;
                loadMoreAdapter.k(getFooterView());
                if (footerView != null) {
                    // The previous listener is removed so that only one listener follows the
                    // current footer.
                    if (footerScrollListener != null) {
                        recyclerView.removeOnScrollListener(footerScrollListener);
                    }
                    footerScrollListener = new ScrollVisibilityListener(this, footerView);
                    recyclerView.addOnScrollListener(footerScrollListener);
                }
            }
        } else {
            // For targets that are not a RecyclerView, load-more handling is left to the
            // superclass.
            super.setAutoLoadMore(onLoadMoreListener);
        }
    }


    @Override
    public void setLoadMoreComplete(boolean loadMoreComplete) {
        super.setLoadMoreComplete(loadMoreComplete);

        // There is nothing to update until an adapter has been wrapped or adopted.
        if (loadMoreAdapter == null) {
            return;
        }
        if (loadMoreComplete) {
            // With RecyclerViewHeaderFooterAdapter, l and k both check list membership, so
            // repeating the same flag has no further effect.
            loadMoreAdapter.l(footerView);
        } else {
            loadMoreAdapter.k(footerView);
        }
    }

    @Override
    public final void requestLayout() {
        super.requestLayout();
        // Re-checking on each layout request picks up adapters that were set after this view was
        // built.
        if (isRecyclerViewTarget()) {
            checkRecyclerViewAndSetAdapter();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Holds the inner adapter and an observer that forwards its change events to loadMoreAdapter
     * with positions unchanged. This matches the outer adapter while it has no header views, as in
     * the empty list that checkRecyclerViewAndSetAdapter creates.
     */
    @SuppressWarnings("unchecked")
    public final class AdapterWrapper<VH extends RecyclerView.ViewHolder> implements ViewHolderAdapter<VH> {
        public RecyclerView.Adapter<VH> adapter;
        private RecyclerView.AdapterDataObserver observer;

        public AdapterWrapper(RecyclerView.Adapter<VH> adapter) {
            RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    loadMoreAdapter.notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    loadMoreAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    loadMoreAdapter.notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    loadMoreAdapter.notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                    loadMoreAdapter.notifyItemMoved(fromPosition, toPosition);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    loadMoreAdapter.notifyItemRangeRemoved(positionStart, itemCount);
                }
            };
            // Unregistering the previous wrapper's observer first means an inner adapter that is
            // wrapped again does not notify twice.
            if (loadMoreAdapter instanceof RecyclerViewHeaderFooterAdapter
                    && ((RecyclerViewHeaderFooterAdapter) loadMoreAdapter).adapterWrapper instanceof AdapterWrapper) {
                AdapterWrapper previous = (AdapterWrapper) ((RecyclerViewHeaderFooterAdapter) loadMoreAdapter).adapterWrapper;
                previous.adapter.unregisterAdapterDataObserver(previous.observer);
            }
            this.observer = observer;
            this.adapter = adapter;
            this.adapter.registerAdapterDataObserver(observer);
        }
    }

}
