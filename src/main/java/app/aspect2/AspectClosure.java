/*
 * Runs the original body of an AspectJ around-advised call, choosing the target by kind and
 * unpacking the receiver, argument and join point from the state array.
 */
package app.aspect2;

import android.view.MotionEvent;

import com.liulishuo.okdownload.core.breakpoint.BreakpointSQLiteHelper;
import com.torveria.duapp.common.drawable.ValueUnboxer;
import com.torveria.duapp.common.widget.loopviewpager.LoopViewPager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class AspectClosure extends AroundClosure {
    // selects which woven method body this closure runs
    public final int kind;

    /**
     * State layout is receiver at 0, argument at 1 and join point at 2; kind 0 selects the touch
     * handler and any other value the block removal.
     */
    public AspectClosure(Object[] state, int kind) {
        super(state);
        this.kind = kind;
    }

    @Override
    public final Object run(Object[] args) {
        switch (kind) {
            case 0:
                Object[] state = this.state;

                LoopViewPager loopViewPager = (LoopViewPager) state[0];
                MotionEvent event = (MotionEvent) state[1];
                JoinPoint joinPoint = (JoinPoint) state[2];

                return LoopViewPager.handleTouchEvent(loopViewPager, event);
            default:
                state = this.state;
                BreakpointSQLiteHelper breakpointSQLiteHelper = (BreakpointSQLiteHelper) state[0];
                // The id sits boxed in the state array, so it is unboxed before the call; case 0
                // returns the handler's result while this branch returns null.
                int id = ValueUnboxer.intValue(state[1]);
                joinPoint = (JoinPoint) state[2];

                BreakpointSQLiteHelper.removeBlock_aroundBody6(breakpointSQLiteHelper, id, joinPoint);
                return null;
        }
    }
}
