/*
 * Keeps the captured state of a BaseActivity onPause call so AspectJ around-advice can run the
 * real body later. run casts the activity from slot 0, calls onPauseBody and returns null.
 */
package com.torveria.duapp.common.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class ActivityOnPauseAdvice extends AroundClosure {
  public ActivityOnPauseAdvice(Object[] state) {
    super(state);
  }

  @Override
  public final Object run(Object[] pars) {
    Object[] state = this.state;
    BaseActivity ajc$this = (BaseActivity) state[0];
    JoinPoint jp = (JoinPoint) state[1];
    BaseActivity.onPauseBody(ajc$this);
    return null;
  }
}
