package app.webview;

import android.webkit.WebView;

import org.aspectj.runtime.internal.AroundClosure;

public final class PageFinishedInvoker extends AroundClosure {

    public PageFinishedInvoker(Object[] objects) {
        super(objects);
    }

    @Override
    public final Object run(Object[] objects) {
        // The captured state holds client, WebView and URL in that order. The run arguments are
        // not used.
        Object[] args = this.state;
        BaseWebViewClient.onPageFinishedBody(((BaseWebViewClient) args[0]), (WebView) args[1], (String) args[2]);
        return null;
    }
}
