/*
 * An AspectJ around-closure. When run, it takes the LoopViewPager and MotionEvent from its stored
 * state and returns the result of LoopViewPager.interceptTouchIfEnabled.
 */
package app.loopview;

import android.view.MotionEvent;

import com.torveria.duapp.modules.rn.views.loopviewpager.LoopViewPager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class LoopViewPagerInterceptTouchAction extends AroundClosure {
    public LoopViewPagerInterceptTouchAction(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public final Object run(Object[] objArr) {
        // State must hold the pager, the event and the join point in that order. The array passed
        // to run is ignored.
        Object[] objArr2 = this.state;
        LoopViewPager loopViewPager = (LoopViewPager) objArr2[0];
        MotionEvent motionEvent = (MotionEvent) objArr2[1];
        JoinPoint joinPoint = (JoinPoint) objArr2[2];
        return LoopViewPager.interceptTouchIfEnabled(loopViewPager, motionEvent);
    }
}
