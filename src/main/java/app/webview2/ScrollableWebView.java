/*
 * Extends the web view so it can act as a nested scrolling child and run its own vertical fling.
 * Every NestedScrollingChild3 call is delegated to a NestedScrollingChildHelper. The scroll
 * position and height are read from getCoreView() rather than from this view. initNestedScroll
 * must run before any nested scrolling call or fling, because it creates both the helper and the
 * OverScroller. Set nestedScrollingEnabled before calling it, since that is the value it applies.
 */
package app.webview2;

import android.content.MutableContextWrapper;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.uc.webview.export.WebView;

public class ScrollableWebView extends WebView implements NestedScrollingChild3 {
    public NestedScrollingChildHelper nestedScrollHelper;
    public OverScroller scroller;
    public boolean nestedScrollingEnabled;



    public ScrollableWebView(MutableContextWrapper mutablecontextwrapper) {
        super(mutablecontextwrapper);
    }
    public final int getViewHeight()
    {
        return getCoreView().getHeight();
    }
    /**
     * Stops the scroller and ends the non-touch nested scroll that startScrollAnimation began.
     */
    public final void stopFling()
    {
        scroller.abortAnimation();
        stopNestedScroll(1);
    }
    /**
     * Flings vertically with velocity j from the current scroll position. There is no minimum or
     * maximum scroll bound, and the overscroll allowance is half the view height, so a view 1200
     * px tall may overscroll by 600 px.
     */
    public final void fling(int j)
    {
        int k = getViewHeight();
        scroller.fling(getViewScrollX(), getViewScrollY(), 0, j, 0, 0, 0x80000000, 0x7fffffff, 0, k / 2);
        startScrollAnimation();
    }
    public final int getViewScrollX()
    {
        return getCoreView().getScrollX();
    }

    @Override
    public final boolean dispatchNestedFling(float f,float f1,boolean flag){
        return nestedScrollHelper.dispatchNestedFling(f,f1,flag);
    }
    @Override
    public final boolean dispatchNestedPreFling(float f,float f1){
        return nestedScrollHelper.dispatchNestedPreFling(f,f1);
    }
    @Override
    public final boolean dispatchNestedPreScroll(int i, int j, int ai[], int ai1[]){
        // The overloads without a type argument pass type 0, which is ViewCompat.TYPE_TOUCH, to
        // the helper.
        return nestedScrollHelper.dispatchNestedPreScroll(i,j,ai,ai1,0);
    }
    @Override
    public final boolean dispatchNestedScroll(int i, int j, int k, int l, int ai[]){
        return nestedScrollHelper.dispatchNestedScroll(i,j,k,l,ai,0);
    }
    public final int getViewScrollY()
    {
        getCoreView().scrollBy(0, 0);
        return getCoreView().getScrollY();
    }
    public void destroyWebView() {
        super.destroy();
    }
    public final void initNestedScroll() {
        // Mode 2 is View.OVER_SCROLL_NEVER, which turns off the built-in overscroll effect.
        setOverScrollMode(2);
        initOverScroller();
        nestedScrollHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(nestedScrollingEnabled);
    }
    public final OverScroller getScroller()
    {
        return scroller;
    }
    public final void initOverScroller()
    {
        scroller = new OverScroller(getContext());
        ViewConfiguration viewconfiguration = ViewConfiguration.get(getContext());
        viewconfiguration.getScaledTouchSlop();
        viewconfiguration.getScaledMinimumFlingVelocity();
        viewconfiguration.getScaledMaximumFlingVelocity();
    }
    @Override
    public final boolean hasNestedScrollingParent(){
        return nestedScrollHelper.hasNestedScrollingParent(0);
    }
    public final void startScrollAnimation()
    {
        // Axes 2 is ViewCompat.SCROLL_AXIS_VERTICAL and type 1 is TYPE_NON_TOUCH, so the fling is
        // reported to the parent as non-touch scrolling. An invalidate is then posted on the core
        // view for the next animation frame.
        startNestedScroll(2, 1);
        getViewScrollY();
        ViewCompat.postInvalidateOnAnimation(getCoreView());
    }
    @Override
    public final boolean isNestedScrollingEnabled(){
        return nestedScrollHelper.isNestedScrollingEnabled();
    }
    @Override
    public final void setNestedScrollingEnabled(boolean flag){
        nestedScrollHelper.setNestedScrollingEnabled(flag);
    }
    @Override
    public final boolean startNestedScroll(int i){
        return nestedScrollHelper.startNestedScroll(i,0);
    }
    @Override
    public final void stopNestedScroll(){
        stopNestedScroll(0);
    }
    @Override
    public final boolean dispatchNestedPreScroll(int i, int j, int ai[], int ai1[], int k){
        return nestedScrollHelper.dispatchNestedPreScroll(i,j,ai,ai1,k);
    }
    @Override
    public final boolean dispatchNestedScroll(int i, int j, int k, int l, int ai[], int i1){
        return nestedScrollHelper.dispatchNestedScroll(i,j,k,l,ai,i1);
    }
    @Override
    public final boolean hasNestedScrollingParent(int i){
        return nestedScrollHelper.hasNestedScrollingParent(i);
    }
    @Override
    public final boolean startNestedScroll(int i, int j){
        return nestedScrollHelper.startNestedScroll(i,j);
    }
    @Override
    public final void stopNestedScroll(int i){
        nestedScrollHelper.stopNestedScroll(i);
    }

    @Override
    public final void dispatchNestedScroll(int i, int j, int k, int l, @Nullable int ai[], int i1, @NonNull int ai1[]){
        nestedScrollHelper.dispatchNestedScroll(i,j,k,l,ai,i1,ai1);
    }
}
