/*
 * Reads typed page parameters from a Bundle, falling back to a uri query. checkCast checks the
 * runtime type and throws on a mismatch. getBooleanParam calls it, so a wrong type lands in its
 * catch block, which logs the problem and returns the default instead of crashing. In debug builds
 * the failure also appears as a toast; otherwise it is reported as a mall_params_error event.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import android.net.Uri;
import android.os.Bundle;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.du_mall_common.utils.vm.SavedStateUriArgsKt;

import app.debug.EnvFlags;
import app.log2.AppLogger;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BundleParamExtensionsKt {
    /**
     * Null passes through as null, and a value whose class is the target or a subclass is returned
     * unchanged. Anything else throws ClassCastException naming the value and both classes.
     */
    @Nullable
    public static final Object checkCast(@NotNull Class<?> cls, @Nullable Object obj) {
        if (obj == null) {
            return null;
        }
        if (cls.isAssignableFrom(obj.getClass())) {
            return obj;
        }
        throw new ClassCastException("" + obj + ") cant cast " + obj.getClass() + "" + cls);
    }

    /** Reads a Boolean from the bundle, or else from the query of the given or bundled uri; errors fall back to the default. */
    @Nullable
    public static final Object getBooleanParam(@Nullable Bundle bundle, @Nullable Uri uri, @NotNull String key, @Nullable Boolean defaultValue) {
        Object result = defaultValue;
        String causeMessage = null;
        try {
            if (bundle != null) {
                // When Boolean is not among the supported uri types, the bundle alone decides: a
                // missing key or a null value gives the default, and the uri is never consulted.
                if (!CollectionsKt.contains((Iterable) SavedStateUriArgsKt.getSupportedTypes(), Boolean.class)) {
                    Object value = checkCast(Boolean.class, bundle.get(key));
                    if (value != null) {
                        result = value;
                    }
                    return result;
                }
                // Otherwise a key present in the bundle wins, even when its value is null, and
                // only an absent key moves on to the uri.
                if (bundle.containsKey(key)) {
                    Object value = checkCast(Boolean.class, bundle.get(key));
                    if (value != null) {
                        result = value;
                    }
                    return result;
                }
            }
            Object bundledUri;
            if (bundle != null) {
                bundledUri = bundle.get("");
            } else {
                bundledUri = null;
            }
            String uriString;
            if (bundledUri instanceof String) {
                uriString = (String) bundledUri;
            } else {
                uriString = null;
            }
            // A non-blank string stored in the bundle replaces the uri argument, so a bundled uri
            // takes precedence over the one passed in.
            if (uriString != null && !StringsKt.isBlank(uriString)) {
                uri = Uri.parse(uriString);
            }
            if (uri == null) {
                return defaultValue;
            }
            // A null from parseValue falls back to result, which still equals defaultValue at this
            // point.
            Object parsed = SavedStateUriArgsKt.parseValue(Boolean.class, uri.getQueryParameter(key));
            return parsed != null ? parsed : result;
        } catch (Throwable e) {
            AppLogger.warnWithThrowable(ResourceExtensionsKt.getStringRes(2131756392) + key
                    + ResourceExtensionsKt.getStringRes(2131756391), e);
            if (EnvFlags.enabled) {
                ToastUtils.show(ResourceExtensionsKt.getStringRes(2131756392) + ":" + key
                        + ResourceExtensionsKt.getStringRes(2131756393) + "message: " + e.getMessage());
            } else {
                BM.SectionLogger logger = BM.mall();
                Pair pair = TuplesKt.to("key", key);
                String message = e.getMessage();
                String empty = "";
                if (message == null) {
                    message = "";
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    causeMessage = cause.getMessage();
                }
                // The error text is the exception message followed directly by its cause's
                // message, each treated as empty when null.
                logger.logEvent("mall_params_error",
                        MapsKt.mapOf(pair, TuplesKt.to("error", message.concat(causeMessage != null ? causeMessage : empty))));
            }
            // Every assignment to result is followed at once by a return, so a throw never escapes
            // after one, and the catch always returns defaultValue.
            return result;
        }
    }
}
