/*
 * Receives the webview id that a WebViewIdHandler takes from a request.
 */
package web.config;

import org.jetbrains.annotations.Nullable;

public interface WebViewIdListener {

    void onWebViewId(@Nullable String webViewId);
}
