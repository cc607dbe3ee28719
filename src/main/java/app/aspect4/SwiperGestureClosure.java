/*
 * Around-advice closure for a swiper view's touch dispatch: run ignores its args, reads the view,
 * event and join point from state slots 0 to 2, and forwards the view and event to
 * dispatchTouchEvent2.
 */
package app.aspect4;

import android.view.MotionEvent;

import com.torveria.duapp.modules.rn.views.swiper.DUMiniSwiperView1;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class SwiperGestureClosure extends AroundClosure {
  public SwiperGestureClosure(Object[] objects) {
    super(objects);
  }

  @Override
  public final Object run(Object[] args) {
    Object[] state = this.state;
    DUMiniSwiperView1 view = (DUMiniSwiperView1) state[0];
    MotionEvent event = (MotionEvent) state[1];
    JoinPoint joinPoint = (JoinPoint) state[2];
    return DUMiniSwiperView1.dispatchTouchEvent2(view, event);
  }
}
