/*
 * AspectJ around-closure that holds the pager, the touch event and the join point in its state
 * array and, when run, passes the pager and event to NestScrollViewPager.handleTouch.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import android.view.MotionEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class NestScrollViewPagerInterceptTouch extends AroundClosure {
    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        // run ignores its args; its inputs come from state, in the order pager, event, join point.
        Object pager = state[0];
        Object event = state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        return NestScrollViewPager.handleTouch((NestScrollViewPager) pager, (MotionEvent) event);
    }

    public NestScrollViewPagerInterceptTouch(Object[] state) {
        super(state);
    }
}
