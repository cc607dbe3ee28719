// Stand-in for the UC web engine's cookie store (com.uc.webview.export, the UC WebView SDK, which
// no registry serves). The engine itself is not rebuilt: this store hands every call to the
// system WebView's android.webkit.CookieManager, so cookies set "for UC" are the system's cookies.
// Only the members the app calls.
package com.uc.webview.export;

public final class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    private CookieManager() {
    }

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    public void flush() {
        android.webkit.CookieManager.getInstance().flush();
    }

    public void setCookie(String url, String value) {
        android.webkit.CookieManager.getInstance().setCookie(url, value);
    }

    public String getCookie(String url) {
        return android.webkit.CookieManager.getInstance().getCookie(url);
    }

    public void setAcceptCookie(boolean accept) {
        android.webkit.CookieManager.getInstance().setAcceptCookie(accept);
    }

    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        android.webkit.CookieManager.getInstance()
                .setAcceptThirdPartyCookies((android.webkit.WebView) webView.getCoreView(), accept);
    }
}
