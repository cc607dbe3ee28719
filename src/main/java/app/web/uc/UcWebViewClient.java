/*
 * A WebViewClient for the UC core whose constructor ignores its controller and handler arguments.
 * The one override, for unhandled key events, only calls the base class.
 */
package app.web.uc;

import android.view.KeyEvent;

import com.torveria.duapp.libs.web.WebViewClientHandler;
import com.torveria.duapp.libs.web.core.uc.WebViewController;
import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UcWebViewClient extends WebViewClient {
    public UcWebViewClient(@NotNull WebViewController controller, @Nullable WebViewClientHandler clientCallback) {}

    @Override
    public void onUnhandledKeyEvent(@NotNull WebView view, @NotNull KeyEvent event){
        super.onUnhandledKeyEvent(view, event);
    }
}
