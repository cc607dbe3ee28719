/*
 * One AspectJ closure class serves two captured method bodies, and the type value passed at
 * construction picks one. Type 0 runs the BaseActivity onStop body and returns null. Any other
 * value runs the LoopViewPager touch-event body and returns that body's result.
 */
package com.torveria.duapp.common.ui;

import android.view.MotionEvent;

import com.torveria.duapp.modules.rn.views.loopviewpager.LoopViewPager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class ActivityTouchAdvice extends AroundClosure {
  // selects which woven method body run executes
  public final int type;
  
  public ActivityTouchAdvice(Object[] state, int type) {
    super(state);
    this.type = type;
  }
  
  @Override
  public final Object run(Object[] pars) {
    switch (this.type) {
      case 0: {
        Object[] state = this.state;
        BaseActivity ajc$this = (BaseActivity) state[0];
        JoinPoint jp = (JoinPoint) state[1];
        BaseActivity.onStopBody(ajc$this);
        return null;
      }
      // Every type other than 0 lands here. The state array must then hold the pager, the
      // MotionEvent and the join point, or the casts throw ClassCastException.
      default: {
        Object[] state = this.state;
        LoopViewPager ajc$this = (LoopViewPager) state[0];
        MotionEvent event = (MotionEvent) state[1];
        JoinPoint jp = (JoinPoint) state[2];
        return LoopViewPager.onTouchEventBody(ajc$this, event);
      }
    }
  }
}
