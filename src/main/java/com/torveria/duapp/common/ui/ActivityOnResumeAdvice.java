/*
 * Keeps the captured state of a BaseActivity onResume call so AspectJ around-advice can run the
 * real body later. run casts the activity from slot 0, calls onResumeBody and returns null.
 */
package com.torveria.duapp.common.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class ActivityOnResumeAdvice extends AroundClosure {
  public ActivityOnResumeAdvice(Object[] state) {
    super(state);
  }

  @Override
  public final Object run(Object[] pars) {
    Object[] state = this.state;
    BaseActivity ajc$this = (BaseActivity) state[0];
    JoinPoint jp = (JoinPoint) state[1];
    BaseActivity.onResumeBody(ajc$this);
    return null;
  }
}
