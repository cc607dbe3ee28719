/*
 * AspectJ around-closure that, when run, takes a HackViewPager and a MotionEvent from its captured
 * state and returns the result of HackViewPager.interceptTouchSuper for them.
 */
package com.torveria.duapp.common.ui.gallery;

import android.view.MotionEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class HackViewPagerInterceptClosure extends AroundClosure {
    @Override
    public final Object run(Object[] args) {
        // The captured state must hold the pager, the event and the join point at indexes 0, 1 and
        // 2, or the casts throw ClassCastException; the args passed to run are ignored.
        Object[] state = this.state;
        HackViewPager pager = (HackViewPager) state[0];
        MotionEvent event = (MotionEvent) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        return HackViewPager.interceptTouchSuper(pager, event);
    }

    public HackViewPagerInterceptClosure(Object[] state) {
        super(state);
    }
}
