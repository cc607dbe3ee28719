/*
 * Sends each cookie call to the UC engine's CookieManager when the engine status is UCSuccess, and
 * to the Android WebView CookieManager otherwise. The status is checked again on every call.
 * Nothing here copies cookies between the two stores, so a cookie set under one engine is read
 * back only through that engine.
 */
package com.torveria.duapp.libs.web;

import com.uc.webview.export.CookieManager;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.web.uc.WebEngineUtil;

public final class CookieUtils {

    /**
     * uc core是否可用
     *
     * @return true： 可用
     */
    public static boolean isUcCoreAvailable() {
        // The static engine status is read fresh on each call, with no caching here.
        return WebEngineUtil._engineStatus == WebEngineStatue.UCSuccess;
    }

    @JvmStatic
    public static final void flushCookies() {
        if (isUcCoreAvailable()) {
            CookieManager.getInstance().flush();
        } else {
            android.webkit.CookieManager.getInstance().flush();
        }
    }

    @JvmStatic
    public static final void setCookie2(@NotNull String url, @NotNull String value) {
        if (isUcCoreAvailable()) {
            CookieManager.getInstance().setCookie(url, value);
        } else {
            android.webkit.CookieManager.getInstance().setCookie(url, value);
        }
    }

    @JvmStatic
    @Nullable
    public static final String getCookie2(@Nullable String url) {
        // Returns whatever the chosen manager returns, which may be null.
        return isUcCoreAvailable() ? CookieManager.getInstance().getCookie(url) :
                android.webkit.CookieManager.getInstance().getCookie(url);
    }

    @JvmStatic
    public static final void acceptCookies() {
        if (isUcCoreAvailable()) {
            CookieManager.getInstance().setAcceptCookie(true);
        } else {
            android.webkit.CookieManager.getInstance().setAcceptCookie(true);
        }
    }

}
