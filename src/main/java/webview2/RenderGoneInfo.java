package webview2;

import android.webkit.RenderProcessGoneDetail;

import org.jetbrains.annotations.NotNull;

/**
 * What a WebViewClientHandler is told when the web view's renderer is gone: the platform's detail
 * (didCrash, rendererPriorityAtExit), as ForwardingWebViewClient hands it on.
 */
public final class RenderGoneInfo {
    @NotNull
    public final RenderProcessGoneDetail detail;

    public RenderGoneInfo(@NotNull RenderProcessGoneDetail detail) {
        this.detail = detail;
    }
}
