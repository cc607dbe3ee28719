/*
 * Around closure whose run calls BaseWebView.loadUrlWithHeaders with the view, URL and header map
 * from state slots 0 to 2, returning null. A value of another type in any of slots 0 to 3, where
 * slot 3 expects a JoinPoint, fails the cast.
 */
package web.bridge;

import com.torveria.duapp.libs.web.view.BaseWebView;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class ScriptEvalAction extends AroundClosure {
    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        BaseWebView view = (BaseWebView) state[0];
        String url = (String) state[1];
        Map headers = (Map) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];
        BaseWebView.loadUrlWithHeaders(view, url, headers);
        return null;
    }
    public ScriptEvalAction(Object[] args) {
        super(args);
    }
}
