// Stand-in for the UC web engine's WebViewClient (com.uc.webview.export, the UC WebView SDK, which
// no registry serves): the page callbacks a UC WebView hands on (see WebView.setWebViewClient).
// Only the members the app calls or overrides.
package com.uc.webview.export;

import android.view.KeyEvent;

public class WebViewClient {
    /** A key event the page did not handle; by default nothing more happens to it. */
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
    }
}
