/*
 * AspectJ around-closure for a touch call on a NoScrollViewPager: its state holds the pager at
 * index 0, the MotionEvent at 1 and the join point at 2, and run passes the first two to
 * NoScrollViewPager.interceptTouchEventIfScrollable and returns its result.
 */
package ui.widget;

import android.view.MotionEvent;

import com.torveria.duapp.common.widget.NoScrollViewPager;

public final class NoScrollPagerTouchCall extends org.aspectj.runtime.internal.AroundClosure {

    public NoScrollPagerTouchCall(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public final Object run(Object[] args) {
        Object[] state = this.state;
        NoScrollViewPager noScrollViewPager = (NoScrollViewPager) state[0];
        MotionEvent motionEvent = (MotionEvent) state[1];
        org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint) state[2];
        return NoScrollViewPager.interceptTouchEventIfScrollable(noScrollViewPager, motionEvent);
    }
}
