/*
 * A ViewPager whose paging by touch can be switched off with setScrollable. Both touch entry
 * points build an AspectJ join point from a static part prepared once in the static initializer,
 * wrap it with the pager and event in a closure object, and return whatever ThirdSdkAspect's
 * around advice returns. The static helpers hold the gate: while scrollable is false they report
 * the event as not handled, and otherwise they defer to ViewPager's own handling.
 * canScrollHorizontally reports the same flag to parents.
 */
package com.torveria.duapp.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.torveria.duapp.common.aspect.ThirdSdkAspect;

import org.aspectj.lang.ProceedingJoinPoint;

import ui.widget.NoScrollPagerDispatchCall;
import ui.widget.NoScrollPagerTouchCall;
import org.aspectj.lang.JoinPoint;
import aop.JoinPointFactory;

public class NoScrollViewPager extends ViewPager {
    public static JoinPoint.StaticPart interceptTouchEventPart;
    public static JoinPoint.StaticPart touchEventPart;
    /**
     * Starts false, so a new pager does not page by touch until setScrollable(true) is called.
     */
    public boolean scrollable;

    // join point metadata for the woven touch handlers
    static {
        JoinPointFactory factory = new JoinPointFactory(NoScrollViewPager.class, "NoScrollViewPager.java");
        // The signature strings describe the two touch methods and must match their name,
        // parameter and return types.
        interceptTouchEventPart = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("1", "onInterceptTouchEvent", "com.torveria.duapp.common.widget.NoScrollViewPager",
                        "android.view.MotionEvent", "event", "", "boolean"));
        touchEventPart = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("1", "onTouchEvent", "com.torveria.duapp.common.widget.NoScrollViewPager",
                        "android.view.MotionEvent", "event", "", "boolean"));
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchState(boolean touchState) {

    }

    /**
     * 设置ViewPager是否可以滑动
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        // Gives the same answer for both directions and for every page.
        return scrollable;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(interceptTouchEventPart, this, this, event);
        ThirdSdkAspect.aspectOf();
        // Packs the pager, the event and the join point for the closure.
        Object[] state = {this, event, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new NoScrollPagerDispatchCall(state).linkClosureAndJoinPoint(69648);
        return ThirdSdkAspect.aroundInterceptTouchEvent(proceedingJoinPoint);
    }

    /**
     * Returning false while not scrollable leaves the gesture to the page's children instead of
     * starting a drag.
     */
    public static final boolean interceptTouchEventIfScrollable(NoScrollViewPager pager, MotionEvent event) {
        if (!pager.scrollable) {
            return false;
        }
        return pager.superInterceptTouchEvent(event);
    }

    private boolean superInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(touchEventPart, this, this, event);
        ThirdSdkAspect.aspectOf();
        Object[] state = {this, event, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new NoScrollPagerTouchCall(state).linkClosureAndJoinPoint(69648);
        return ThirdSdkAspect.aroundTouchEvent(proceedingJoinPoint);
    }

    /**
     * Returning false here means the pager declines the gesture, so ViewPager's drag handling
     * never runs.
     */
    public static final boolean touchEventIfScrollable(NoScrollViewPager pager, MotionEvent event) {
        if (!pager.scrollable) {
            return false;
        }
        return pager.superTouchEvent(event);
    }

    private boolean superTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
