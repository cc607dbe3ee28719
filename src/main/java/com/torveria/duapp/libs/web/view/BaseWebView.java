package com.torveria.duapp.libs.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import java.util.Map;

/**
 * The app's plain web view (DuWebview): a NestedWebView that remembers the chrome and page clients
 * its subclass installs.
 */
public class BaseWebView extends NestedWebView {
    /** What the view's confirm dialogs call back (DialogDismissHandler is one). */
    public interface DialogCallback {
    }

    public WebChromeClient chromeClient;
    public WebViewClient webViewClient;

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads url with the extra request headers. */
    public static void loadUrlWithHeaders(BaseWebView view, String url, Map<String, String> headers) {
        view.loadUrl(url, headers);
    }
}
