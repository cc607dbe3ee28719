/*
 * AspectJ around-closure that replays a captured onPageStarted call, using the WebViewClient in
 * state slot 0 and the WebView, URL and favicon Bitmap in slots 1 to 3; run's argument is ignored.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.aspectj.runtime.internal.AroundClosure;

public final class PageStartedInvoker extends AroundClosure {

    public PageStartedInvoker(Object[] objects) {
        super(objects);
    }

    @Override
    public final Object run(Object[] objects) {
        Object[] args = this.state;
        ((WebViewClient) args[0]).onPageStarted((WebView) args[1], (String) args[2], (Bitmap) args[3]);
        return null;
    }
}
