/*
 * An AspectJ AroundClosure whose run ignores its arguments and calls
 * HackyViewPager.proceedInterceptTouchEvent. It uses the pager from state index 0 and the
 * MotionEvent from state index 1, so whoever builds it must fill state in that order.
 */
package photoview;

import android.view.MotionEvent;

import com.torveria.duapp.modules.imagepicker.photoview.HackyViewPager;

import org.aspectj.runtime.internal.AroundClosure;

public final class HackyViewPagerTouchClosure extends AroundClosure
{
    public HackyViewPagerTouchClosure(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        final Object[] state = this.state;
        return HackyViewPager.proceedInterceptTouchEvent((HackyViewPager)state[0], (MotionEvent)state[1]);
    }
}
