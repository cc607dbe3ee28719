/*
 * Declares the host operations a mini-program bridge can call: opening app pages, picking media,
 * scanning codes, sending network requests and tracking events, plus initialize and teardown
 * hooks. Every method returns void, so the ones that take a Callback deliver their result through
 * it.
 */
package com.torveria.duapp.libs.seller_rn.dubridge;

import android.app.Activity;

import com.facebook.react.bridge.Callback;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MiniBridgeApi {
    void initialize();

    void onCatalystInstanceDestroy();

    /**
     * Every argument is nullable, so implementations must handle missing page details.
     */
    void openAppPage(@Nullable String appId, @Nullable String pageName, @Nullable String path, @Nullable String query, @Nullable String title, @Nullable String source, @Nullable String extra);

    void openImagePicker(@NotNull Activity activity, int maxCount, boolean isVideo);

    void pickImage(int requestCode, int length, @Nullable String title, int width, @Nullable String height, @NotNull Callback callback);

    void requestNetwork(@NotNull String method, @NotNull String url, @NotNull HashMap<String, Object> headers, @NotNull Map<String, Object> params, @NotNull String body, @NotNull Callback callback, @NotNull HashMap<String, Object> extras);

    void scanCode(int type, @NotNull String hint, int flags, @NotNull Callback callback);

    void trackEvent(@Nullable String eventName, @NotNull HashMap<String, Object> params);
}
