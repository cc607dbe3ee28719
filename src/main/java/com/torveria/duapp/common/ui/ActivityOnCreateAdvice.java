/*
 * Keeps the arguments captured for a BaseActivity onCreate call so AspectJ around-advice can run
 * the real body later. The state array holds the activity, the saved Bundle and the join point, in
 * that order. run passes the first two to onCreateBody and returns null.
 */
package com.torveria.duapp.common.ui;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class ActivityOnCreateAdvice extends AroundClosure {
  public ActivityOnCreateAdvice(Object[] state) {
    super(state);
  }

  @Override
  public final Object run(Object[] pars) {
    Object[] state = this.state;
    BaseActivity ajc$this = (BaseActivity) state[0];
    Bundle savedInstanceState = (Bundle) state[1];
    JoinPoint jp = (JoinPoint) state[2];
    BaseActivity.onCreateBody(ajc$this, savedInstanceState);
    return null;
  }
}
