package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import app.swipe.OnLoadMoreListener;
import app.swipe.OnRefreshListener;
import app.swipe.SwipeStateListener;

/**
 * Stand-in for the swipe-to-load library's layout (served by no registry). It holds a refresh
 * header and a target view: pulling down while the target is at its top drags the header in,
 * and letting go past the header's height starts a refresh (OnRefreshListener). Reaching the
 * target's end by an upward drag starts a load-more (OnLoadMoreListener) while auto load-more is
 * on (h); list targets get that from app.swipe.ScrollVisibilityListener instead. The short
 * public names are the ones the app's code reads: f target, d load-more listener, p status,
 * y loading more, B load-more complete (no more data).
 */
public class SwipeToLoadLayout extends ViewGroup {

    static final int STATUS_DEFAULT = 0;
    static final int STATUS_PULLING = 1;
    static final int STATUS_REFRESHING = 2;

    /** Status checks. */
    public static final class i_2 {
        /** Whether a refresh is under way (pulled or refreshing). */
        public static boolean a(int status) {
            return status != STATUS_DEFAULT;
        }
    }

    /** The target view (the list or page being refreshed). */
    public View f;
    /** The layout starts load-more itself when an upward drag finds the target at its end. */
    public boolean h;
    /** Called to load more. */
    public OnLoadMoreListener d;
    /** The refresh status. */
    public int p = STATUS_DEFAULT;
    /** Loading more. */
    public boolean y;
    /** Load-more is complete: there is no more to load. */
    public boolean B;

    private View headerView;
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled;
    private int offset;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
    }

    /** Finds the header and target among the children; subclasses choose their own. */
    public void setupViews() {
        g();
    }

    /** The default setup: the target is taken from the children. */
    public void g() {
        setup(null);
    }

    /** Makes the view the target; with null, the first child other than the header. */
    public void setup(View target) {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && !(child instanceof SwipeStateListener)) {
                    target = child;
                    break;
                }
            }
        }
        f = target;
        requestLayout();
    }

    /** Puts the refresh header above the target, in place of an earlier one. */
    public void setRefreshHeaderView(View header) {
        if (headerView == header) {
            return;
        }
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        if (header != null) {
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        d = listener;
    }

    /** Turns load-more on with the listener, started by the layout when the end is reached. */
    public void setAutoLoadMore(OnLoadMoreListener listener) {
        setOnLoadMoreListener(listener);
        h = true;
        setLoadMoreEnabled(true);
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setLoadMoreComplete(boolean complete) {
        B = complete;
    }

    public boolean isRefreshing() {
        return p == STATUS_REFRESHING;
    }

    /** Shows or ends the refreshing state; the listener is called only for a user's pull. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            p = STATUS_REFRESHING;
            offset = headerView == null ? 0 : headerView.getMeasuredHeight();
            if (headerView instanceof SwipeStateListener) {
                ((SwipeStateListener) headerView).onLoading();
            }
        } else {
            if (p != STATUS_DEFAULT && headerView instanceof SwipeStateListener) {
                ((SwipeStateListener) headerView).complete();
            }
            p = STATUS_DEFAULT;
            offset = 0;
        }
        requestLayout();
    }

    public boolean isLoadingMore() {
        return y;
    }

    public void setLoadingMore(boolean loadingMore) {
        y = loadingMore;
    }

    private boolean canPull() {
        return refreshEnabled && p == STATUS_DEFAULT && !y && f != null && !f.canScrollVertically(-1);
    }

    private void loadMoreAtEnd() {
        if (h && loadMoreEnabled && !B && !y && d != null && p == STATUS_DEFAULT && f != null
                && !f.canScrollVertically(1)) {
            y = true;
            d.onLoadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && canPull()) {
                    dragging = true;
                    downY = event.getY();
                    p = STATUS_PULLING;
                    if (headerView instanceof SwipeStateListener) {
                        ((SwipeStateListener) headerView).onPrepare();
                    }
                } else if (dy < -touchSlop) {
                    loadMoreAtEnd();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        int trigger = headerView == null ? 0 : headerView.getMeasuredHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The header follows half the finger's travel, up to twice its height.
                offset = (int) Math.max(0, Math.min((event.getY() - downY) / 2, trigger * 2));
                if (headerView instanceof SwipeStateListener) {
                    ((SwipeStateListener) headerView).onProgress(offset, offset >= trigger);
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (headerView instanceof SwipeStateListener) {
                    ((SwipeStateListener) headerView).onRelease();
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP && trigger > 0 && offset >= trigger) {
                    setRefreshing(true);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                } else {
                    setRefreshing(false);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childHeightSpec = child == headerView
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY), childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == headerView) {
                // The header sits just above the target and slides in with it.
                int headerTop = top + offset - child.getMeasuredHeight();
                child.layout(left, headerTop, left + child.getMeasuredWidth(), headerTop + child.getMeasuredHeight());
            } else {
                child.layout(left, top + offset, left + child.getMeasuredWidth(), top + offset + child.getMeasuredHeight());
            }
        }
    }
}
