/*
 * Base web bridge whose result, legacy-notify and error methods do nothing, while attachWebView
 * and injectScript throw. Subclasses that use those two must override them without calling super.
 */
package app.web3;

import com.torveria.duapp.libs.web.compat.ICompatWebView;

import org.jetbrains.annotations.Nullable;

public class WebBridge {
    public void onJsResult(@Nullable String jsonStr) {
    }

    @kotlin.Deprecated(message = "新框架不再对外通知，麻烦以后不要再使用")
    public void notifyLegacy(@Nullable String jsonStr) {

    }

    /**
     * Accepts a null code, message or trace, and the base body ignores all three.
     */
    public void reportError(@Nullable Integer errorCode, @Nullable String errorMsg,
                            @Nullable String errorTrace) {

    }

    /**
     * 基类实现会抛出 NullPointerException
     */
    public void attachWebView(@Nullable ICompatWebView host, @Nullable String params) {
        throw null;
    }

    /**
     * 基类实现会抛出 NullPointerException
     */
    public void injectScript(@Nullable ICompatWebView compatWebView, @Nullable String wpuaScript) {
        throw null;
    }

}
