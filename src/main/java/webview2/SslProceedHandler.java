package webview2;

import android.webkit.SslErrorHandler;

import org.jetbrains.annotations.NotNull;

/**
 * The platform's SSL error handler as ForwardingWebViewClient hands it to a WebViewClientHandler.
 */
public final class SslProceedHandler {
    @NotNull
    public final SslErrorHandler handler;

    public SslProceedHandler(@NotNull SslErrorHandler handler) {
        this.handler = handler;
    }
}
