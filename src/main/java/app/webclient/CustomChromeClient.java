/*
 * Bridges the WebView's chrome callbacks to an optional WebChromeHandler, passing it the shared
 * WebViewController instead of the raw WebView. Callbacks fall back to the WebChromeClient default
 * when no handler is set, and for posters and permission requests also when the handler gives
 * nothing. Full-screen views go through CustomViewHelper, and the shown view is kept in customView
 * so the later hide call can pass the same view back. New-window requests are caught with a
 * throwaway WebView that only reports the first URL it starts loading.
 */
package app.webclient;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torveria.duapp.libs.web.WebChromeHandler;
import com.torveria.duapp.libs.web.core.system.WebViewController;

import customview.CustomViewHelper;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomChromeClient extends WebChromeClient {

    @NotNull
    public final WebViewController webViewController;

    @NotNull
    public final CustomViewHelper customViewHelper;

    @Nullable
    public final WebChromeHandler listener;

    @Nullable
    public View customView;

    public CustomChromeClient(
            @NotNull WebViewController webViewController,
            @NotNull CustomViewHelper customViewHelper,
            @Nullable WebChromeHandler listener) {
        super();
        this.webViewController = webViewController;
        this.customViewHelper = customViewHelper;
        this.listener = listener;
    }

    @Override
    @Nullable
    public Bitmap getDefaultVideoPoster() {
        // A handler that returns null still yields the framework's default poster.
        Bitmap poster = listener != null ? listener.getDefaultVideoPoster() : null;
        return poster != null ? poster : super.getDefaultVideoPoster();
    }

    @Override
    public boolean onCreateWindow(@NotNull WebView view, boolean isDialog, boolean isUserGesture,
                                  @NotNull Message message) {
        // Throwaway WebView: only reports the URL the new window tries to open
        WebView tempWebView = new WebView(view.getContext());
        // Only the first page start matters. The URL is forwarded to the handler's
        // onReceivedTitle2 and the temporary view is destroyed at once, so it never keeps or shows
        // the page. With no handler the URL is simply dropped.
        tempWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(@NotNull WebView view, @NotNull String url,
                                      @Nullable Bitmap favicon) {
                if (listener != null) {
                    listener.onReceivedTitle2(webViewController, url);
                }


                tempWebView.destroy();
            }
        });
        // The platform supplies a WebViewTransport in message.obj. Setting the temporary view on
        // it and sending the message makes the new window load there, and returning true tells
        // WebView that a window was supplied.
        Object transport = message.obj;
        ((WebView.WebViewTransport) transport).setWebView(tempWebView);
        message.sendToTarget();
        return true;
    }

    @Override
    public void onHideCustomView() {
        // Hands back the view saved by onShowCustomView.
        this.customViewHelper.hideCustomView(this.customView);
    }

    @Override
    public void onPermissionRequest(@Nullable PermissionRequest request) {
        // The handler returns true when it has dealt with the request; otherwise the default
        // WebChromeClient handling applies.
        if (listener == null || !listener.onPermissionRequest(request)) {
            super.onPermissionRequest(request);
        }
    }

    @Override
    public void onProgressChanged(@NotNull WebView view, int newProgress) {
        // unit becomes non-null only when a handler exists, so the framework default runs only
        // when there is none.
        Unit unit = null;
        if (listener != null) {
            this.listener.onProgressChanged(this.webViewController, newProgress);
            unit = Unit.INSTANCE;
        }

        if (unit == null) {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(@NotNull WebView view, @NotNull String title) {
        Unit unit = null;
        if (listener != null) {
            // The title is delivered through the handler's onReceivedIcon method.
            this.listener.onReceivedIcon(this.webViewController, title);
            unit = Unit.INSTANCE;
        }

        if (unit == null) {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onShowCustomView(@NotNull View view, @Nullable CustomViewCallback callback) {
        this.customView = view;
        this.customViewHelper.showCustomView(view, callback);
    }

    @Override
    public boolean onShowFileChooser(@NotNull WebView webView, @Nullable ValueCallback<Uri[]>
            filePathCallback, @Nullable FileChooserParams fileChooserParams) {
        // With a handler, its result is returned and fileChooserParams is not passed on.
        return listener != null
                ? listener.onShowFileChooser2(filePathCallback)
                : super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
