/*
 * Around closure whose run reads the captured state array slot by slot and calls resumeTimers on
 * the view in slot 1, returning null. Slots 0 and 1 must hold BaseWebView and slot 2 a JoinPoint,
 * or the cast fails.
 */
package web.bridge;

import android.webkit.WebView;

import com.torveria.duapp.libs.web.view.BaseWebView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;


public final class ResumeTimersAction extends AroundClosure {
    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        BaseWebView view = (BaseWebView) state[0];
        WebView target = (BaseWebView) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        target.resumeTimers();
        return null;
    }
    public ResumeTimersAction(Object[] args) {
        super(args);
    }
}
