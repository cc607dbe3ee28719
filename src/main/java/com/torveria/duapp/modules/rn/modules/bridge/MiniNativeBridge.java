/*
 * Contract for the host-side services a mini app can call through React Native: opening URIs and
 * pages, picking images or media, HTTP requests, permissions, system info, settings, page title
 * styling and generic module/method calls. Most operations report back asynchronously through a
 * React Native Callback, openUri and checkPermission use Kotlin function objects instead, and
 * getAppKey, getUniqueId and getSettings return values directly.
 */
package com.torveria.duapp.modules.rn.modules.bridge;

import android.net.Uri;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.torveria.duapp.modules.rn.modules.media.MiniMediaType;
import com.torveria.duapp.modules.rn.modules.media.MiniSourceType;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MiniNativeBridge {
    @NotNull
    String getAppKey();

    /**
     * Unlike most methods here, the result arrives as a MiniOpenResult passed to a Kotlin
     * Function1 rather than a React Native Callback.
     */
    void openUri(@NotNull Uri uri, @NotNull Function1<? super MiniOpenResult, Unit> callback);

    void pickImage(int count, boolean firstOption, boolean secondOption, @NotNull Callback callback);

    void getSystemInfo(@NotNull Callback callback);

    void notifyEvent(int type, @NotNull String data, @NotNull Callback callback);

    void startRequest(@NotNull String method, @NotNull String url, @NotNull String body, @NotNull HashMap<String, String> headers, @NotNull HashMap<String, String> param, @NotNull Callback callback);

    void setRefreshEnabled(boolean enabled, @NotNull Callback callback);

    @NotNull
    String getUniqueId();

    /**
     * Generic entry point: names a module and a method, passes a ReadableMap of arguments plus
     * string headers, and answers through the callback.
     */
    void invokeMethod(@NotNull String module, @NotNull String method, @NotNull ReadableMap param, @NotNull HashMap<String, String> headers, @NotNull Callback callback);

    @NotNull
    Map<String, Object> getSettings();

    void initialize();

    void openPage(@NotNull String page);

    void closePage(@NotNull String page);

    void pickMedia(int count, @NotNull MiniMediaType miniMediaType, @NotNull MiniSourceType miniSourceType, @NotNull Callback callback);

    void checkPermission(@NotNull String permission, @NotNull Function2<? super Boolean, ? super String, Unit> callback);

    void setPageTitle(boolean hidden, @Nullable String backgroundColor);

    void setConfig(@NotNull MiniConfig config, @NotNull Callback callback);

    void requestPermissionList(@NotNull String[] permissions, int requestCode);
}
