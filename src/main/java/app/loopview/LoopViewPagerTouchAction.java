/*
 * An AspectJ around-closure. When run, it reads the LoopViewPager and MotionEvent from its stored
 * state and returns the result of LoopViewPager.touchEventIfEnabled.
 */
package app.loopview;

import android.view.MotionEvent;

import com.torveria.duapp.modules.rn.views.loopviewpager.LoopViewPager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class LoopViewPagerTouchAction extends AroundClosure {
    public LoopViewPagerTouchAction(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public final Object run(Object[] objArr) {
        // State order is pager, event, join point. The argument array given to run is not read.
        Object[] objArr2 = this.state;
        LoopViewPager loopViewPager = (LoopViewPager) objArr2[0];
        MotionEvent motionEvent = (MotionEvent) objArr2[1];
        JoinPoint joinPoint = (JoinPoint) objArr2[2];
        return LoopViewPager.touchEventIfEnabled(loopViewPager, motionEvent);
    }
}
