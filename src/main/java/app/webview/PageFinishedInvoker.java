/*
 * AspectJ around-closure that replays a captured onPageFinished call: state holds the
 * WebViewClient, WebView and URL in that order, and run ignores its own argument.
 */
package app.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.aspectj.runtime.internal.AroundClosure;

public final class PageFinishedInvoker extends AroundClosure {

    public PageFinishedInvoker(Object[] objects) {
        super(objects);
    }

    @Override
    public final Object run(Object[] objects) {
        Object[] args = this.state;
        ((WebViewClient) args[0]).onPageFinished((WebView) args[1], (String) args[2]);
        return null;
    }
}
