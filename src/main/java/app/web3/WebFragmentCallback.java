/*
 * Callbacks a web fragment host receives for visibility changes and, in a deprecated form, for
 * creation of its LegacyWebView.
 */
package app.web3;

import org.jetbrains.annotations.NotNull;

import webview.LegacyWebView;

public interface WebFragmentCallback {

    void setVisibleToUser(boolean isVisibleToUser);

    @kotlin.Deprecated(message = "Fragment在执行完onCreate后，WebView就创建完成，不需要再加一个单独的通知")
    void onFragmentCreated(@NotNull LegacyWebView legacyWebView);

}
