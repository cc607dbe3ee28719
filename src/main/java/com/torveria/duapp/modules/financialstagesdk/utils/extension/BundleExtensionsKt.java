/*
 * Reads a typed parameter first from a Bundle and otherwise from a URL query string. It falls back
 * to a default value whenever the lookup finds nothing or throws. Any failure is logged, then
 * either shown as a toast in debug environments or reported as an event, and the caller still gets
 * the default.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension;

import android.net.Uri;
import android.os.Bundle;

import app.debug.EnvFlags;
import app.log2.AppLogger;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.bpm.BM;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BundleExtensionsKt {

    /**
     * Returns null for null and returns value unchanged when its runtime class is of or a subtype
     * of it. Otherwise it throws ClassCastException, which getParamValue catches.
     */
    public static final Object castValue(Class of, Object value) {
        if (value == null) {
            return null;
        } else if (!of.isAssignableFrom(value.getClass())) {
            throw new ClassCastException("value(" + value + ") cant cast " + value.getClass() + " to " + of);
        }
        return value;
    }

    /**
     * 从bundle中找参数，如果找不到，从url中找，如果找不到使用defValue，
     *
     * @return 解析失败也将返回默认值
     **/
    @Nullable
    public static final <T> T getParamValue(@Nullable Bundle $this$bundle, @Nullable Uri url, @NotNull Class<T> of, @NotNull String key, @Nullable T defValue) {
        try {
            if ($this$bundle != null) {
                // Types outside BASIC_TYPES are read only from the bundle, so a missing key yields
                // defValue without consulting the URL.
                if (!CollectionsKt.contains(SavedStateHandleExtKt.BASIC_TYPES, of)) {
                    Object value = castValue(of, $this$bundle.get(key));
                    return value != null ? (T) value : defValue;
                }

                // Basic types fall through to the URL only when the key is absent; a key that is
                // present with a null value still gives defValue.
                if ($this$bundle.containsKey(key)) {
                    Object value = castValue(of, $this$bundle.get(key));
                    return value != null ? (T) value : defValue;
                }
            }

            Object innerObj = $this$bundle != null ? $this$bundle.get("NTeRQWvye18AkPd6G") : null;
            String queryUrl = innerObj instanceof String ? (String) innerObj : null;
            // A non-blank string stored in the bundle under this fixed key overrides the url
            // argument.
            if (queryUrl != null && !StringsKt.isBlank(queryUrl)) {
                url = Uri.parse(queryUrl);
            }
            if (url == null) {
                return defValue;
            }

            Object parsed = SavedStateHandleExtKt.parseBasicValue(of, url.getQueryParameter(key));
            return parsed != null ? (T) parsed : defValue;
        } catch (Throwable err) {
            AppLogger.warnWithThrowable("字段" + key + ",解析失败", err);
            if (EnvFlags.enabled) {
                ToastUtils.showToast("字段:" + key + " 解析失败，message: " + err.getMessage());
            } else {
                String message = err.getMessage();
                if (message == null) {
                    message = "";
                }
                String causeMessage = null;
                Throwable cause = err.getCause();
                if (cause != null) {
                    causeMessage = cause.getMessage();
                }
                // Example: message "bad" with cause message "int" logs the error "badint"; null
                // messages contribute nothing.
                BM.mall().logMap("mall_params_error", MapsKt.mapOf(TuplesKt.to("key", key), TuplesKt.to("error", message.concat(causeMessage != null ? causeMessage : ""))));
            }
            return defValue;
        }
    }
}
