/*
 * Forwards WebView page-load callbacks to an optional WebViewClientHandler, passing the shared
 * WebViewController instead of the WebView. The WebViewClient default is used only when no handler
 * is set. URL loads are first checked for jockey-scheme messages, which go to the
 * JockeyBridgeClient through JockeyUrlDispatcher before the handler sees them. Renderer crashes
 * are handled here as well. A crash while the controller's lifecycle is not resumed defers a
 * reload, and a crash while resumed reloads the page unless crashes come too often, in which case
 * the handler is told instead.
 */
package app.webclient;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.Lifecycle;

import bridge.JockeyUrlDispatcher;

import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.NewWebErrorReporter;
import com.torveria.duapp.libs.web.WebViewClientHandler;
import com.torveria.duapp.libs.web.core.system.WebViewController;
import com.torveria.duapp.libs.web.jockeyjs.JockeyBridgeClient;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayDeque;

import kotlin.Unit;

import ui.holder.PrimaryTaskHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import webview2.RenderGoneInfo;
import webview2.SslProceedHandler;

public final class ForwardingWebViewClient extends WebViewClient {
    @Nullable
    public final WebViewClientHandler listener;

    @NotNull
    public final WebViewController controller;

    @NotNull
    public final JockeyBridgeClient jockeyHandler;

    public ForwardingWebViewClient(
            @NotNull WebViewController controller,
            @NotNull JockeyBridgeClient jockeyHandler,
            @Nullable WebViewClientHandler listener
    ) {
        this.controller = controller;
        this.jockeyHandler = jockeyHandler;
        this.listener = listener;
    }

    @Override
    public void doUpdateVisitedHistory(@NotNull WebView view, @NotNull String url, boolean isReload) {
        // unit becomes non-null only when the handler is called, so super runs only when there is
        // no handler. The same pattern recurs in the callbacks below.
        Unit unit = null;
        if (listener != null) {
            // History updates reach the handler's onPageVisibilityChanged, with the reload flag
            // passed through.
            this.listener.onPageVisibilityChanged(controller, url, isReload);
            unit = Unit.INSTANCE;
        }

        if (unit == null) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }


    @Override
    public void onPageFinished(@NotNull WebView view, @NotNull String url) {
        Unit unit = null;
        if (listener != null) {
            this.listener.onPageFinished2(controller, url);
            unit = Unit.INSTANCE;
        }

        if (unit == null) {
            super.onPageFinished(view, url);
        }

    }


    @Override
    public void onPageStarted(@NotNull WebView view, @NotNull String url, @Nullable Bitmap favicon) {
        Unit unit = null;

        if (listener != null) {
            this.listener.onPageStarted2(controller, url, favicon);
            unit = Unit.INSTANCE;
        }

        if (unit == null) {
            super.onPageStarted(view, url, favicon);
        }

    }

    @Override
    @kotlin.Deprecated(
            message = "Deprecated in Java"
    )
    public void onReceivedError(@NotNull WebView view, int errorCode, @NotNull String description, @NotNull String failingUrl) {
        Unit unit = null;

        if (listener != null) {
            this.listener.onReceivedError2(controller, errorCode, description, failingUrl);
            unit = Unit.INSTANCE;
        }

        if (unit == null) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    }

    @Override
    public void onReceivedLoginRequest(
            @NotNull WebView view,
            @Nullable String realm,
            @Nullable String account,
            @Nullable String args) {
        Unit unit = null;

        // With a handler present, the login request is neither forwarded nor passed to super, so
        // it is dropped. onScaleChanged and onLoadResource behave the same way.
        if (listener != null) {
            unit = Unit.INSTANCE;
        }

        if (unit == null) {
            super.onReceivedLoginRequest(view, realm, account, args);
        }

    }

    @Override
    public void onReceivedSslError(
            @NotNull WebView view,
            @Nullable SslErrorHandler handler,
            @Nullable SslError error
    ) {
        // Wraps the platform SslErrorHandler in SslProceedHandler for the handler; a null handler
        // stays null. Super runs when there is no handler or when the handler returns false.
        if (listener == null || !listener.onReceivedSslError(handler != null ? new SslProceedHandler(handler) : null, error)) {
            super.onReceivedSslError(view, handler, error);
        }

    }

    @Override
    @RequiresApi(26)
    public boolean onRenderProcessGone(@NotNull WebView view, @NotNull RenderProcessGoneDetail detail) {
        WebViewController webCtrl = this.controller;
        // When the screen is not resumed, the reload is deferred by setting reloadOnResume on the
        // controller. Returning true on every path tells WebView the app dealt with the crash, so
        // the app process is not killed along with the renderer.
        if (webCtrl.getLifecycle().getCurrentState() !=
                Lifecycle.State.RESUMED) {
            webCtrl.reloadOnResume = true;
            return true;
        } else {
            // Reload unless the renderer died 5 times within 10 seconds
            ArrayDeque<Long> timestamps =
                    webCtrl.recentTimestamps;
            long now = SystemClock.elapsedRealtime();
            // Every crash is recorded. A pop happens only once five times are stored, so the deque
            // never holds more than five entries.
            timestamps.addLast(now);

            // pop removes the oldest time. Example: crashes at 0, 2, 4, 6 and 8 seconds give 8000
            // - 0 < 10000, so the handler gets a RenderGoneInfo and no reload happens. If the
            // fifth crash came at 12 seconds instead, 12000 >= 10000 and the page reloads. With no
            // handler, the repeated crash is just absorbed.
            if (timestamps.size() < 5 || now -
                    ((Number)timestamps.pop()).longValue() >= 10000L) {
                webCtrl.systemWebView.reload();
            } else if (listener != null) {
                listener.onRenderProcessGone(webCtrl, new RenderGoneInfo(detail));
            }

            return true;
        }
    }

    @Override
    public void onScaleChanged(@NotNull WebView view, float OldScale, float newScale) {
        Unit unit = null;
        if (listener != null) {
            unit = Unit.INSTANCE;
        }

        if (unit == null) {
            super.onScaleChanged(view, OldScale, newScale);
        }

    }

    @Override
    public void onUnhandledKeyEvent(@NotNull WebView view, @NotNull KeyEvent event) {
        // Always deferred to the default, with no handler involvement.
        super.onUnhandledKeyEvent(view, event);
    }

    @Override
    @kotlin.Deprecated(
            message = "Deprecated in Java"
    )
    @Nullable
    public WebResourceResponse shouldInterceptRequest(@NotNull WebView view, @NotNull String url) {
        // A null from the handler, or no handler at all, falls back to the default response from
        // super.
        WebResourceResponse response =
                listener != null ? this.listener.shouldInterceptRequest(controller, url) : null;
        if (response == null) {
            response = super.shouldInterceptRequest(view, url);
        }

        return response;
    }

    @Override
    @kotlin.Deprecated(
            message = "Deprecated in Java"
    )
    public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull String url) {
        JockeyBridgeClient jockey = this.jockeyHandler;
        WebViewController webCtrl = this.controller;
        int dispatcherState = JockeyUrlDispatcher.state;
        // The inner catch swallows only URISyntaxException, so a malformed URL falls through to
        // the handler. Any other exception, such as one thrown while dispatching, reaches the
        // outer catch.
        try {
            try {
                // jockey:// URLs carrying a query are handed to the bridge
                URI uri = new URI(url);
                if ("jockey".equals(uri.getScheme()) && !TextUtils.isEmpty(uri.getQuery())) {
                    JockeyUrlDispatcher.dispatch(jockey, webCtrl, uri);
                    return true;
                }
            } catch (URISyntaxException ignored) {
            }
        } catch (Exception e) {
            // Bridge failures are reported only when the bridge has an error listener and a
            // reporter is set. Either way the URL counts as handled.
            if (jockey.errorListener != null) {
                NewWebErrorReporter reporter = PrimaryTaskHolder.primaryTask;
                if (reporter != null) {
                    reporter.reportJockeyException(url, e);
                }
            }
            return true;
        }

        // Otherwise the URL is handled if the handler or the default WebViewClient claims it;
        // false lets WebView load it itself.
        if ((this.listener == null || !this.listener.shouldOverrideUrlLoading(webCtrl, url))
                && !super.shouldOverrideUrlLoading(view, url)) {
            return false;
        }
        return true;
    }

    @Override
    public void onLoadResource(@NotNull WebView view, @NotNull String url) {
        Unit unit = null;
        if (listener != null) {
            unit = Unit.INSTANCE;
        }

        if (unit == null) {
            super.onLoadResource(view, url);
        }

    }

}
