package com.torveria.duapp.libs.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

import com.torveria.duapp.libs.web.ScrollChangedObserver;
import com.torveria.duapp.libs.web.TouchEventInterceptor;
import com.torveria.duapp.libs.web.WebViewController2;

/**
 * The system WebView with the nested-scroll switches of WebViewController2: with duNestedEnable it
 * scrolls nested with its parent; with nestedScrollXInViewPager or bottomSheetEnable (while the page
 * is scrolled) it keeps its parent from taking the drag; horizontalNotNested is kept for subclasses.
 */
public class NestedWebView extends WebView implements WebViewController2 {
    public boolean duNestedEnable;
    public boolean bottomSheetEnable;
    public boolean nestedScrollXInViewPager;
    public boolean horizontalNotNested;
    public TouchEventInterceptor touchEventInterceptor;
    public ScrollChangedObserver scrollChangedObserver;

    public NestedWebView(Context context) {
        super(context);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Subclasses give the view its settings and clients here. */
    public void setUpClient() {
    }

    public void setDispatchTouchEventInterceptor(TouchEventInterceptor interceptor) {
        this.touchEventInterceptor = interceptor;
    }

    public void setOnScrollChangedObserver(ScrollChangedObserver observer) {
        this.scrollChangedObserver = observer;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        TouchEventInterceptor interceptor = touchEventInterceptor;
        if (interceptor != null && interceptor.onDispatchTouchEvent(event)) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            if (parent != null && (nestedScrollXInViewPager || (bottomSheetEnable && getScrollY() > 0))) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        ScrollChangedObserver observer = scrollChangedObserver;
        if (observer != null) {
            observer.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public void setDuNestedEnable(boolean enabled) {
        this.duNestedEnable = enabled;
        setNestedScrollingEnabled(enabled);
    }

    @Override
    public void setBottomSheetEnable(boolean enabled) {
        this.bottomSheetEnable = enabled;
    }

    @Override
    public void setNestedScrollXInViewPager(boolean enabled) {
        this.nestedScrollXInViewPager = enabled;
    }

    @Override
    public void setHorizontalNotNested(boolean enabled) {
        this.horizontalNotNested = enabled;
    }
}
