/*
 * Engine-neutral page UI callbacks tied to a WebViewWrapper: file chooser, load progress, icon and
 * title, permission requests, and a default video poster that may be null.
 */
package com.torveria.duapp.libs.web;

import android.graphics.Bitmap;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebChromeHandler {

    boolean onShowFileChooser2(@Nullable ValueCallback filePathCallback);

    void onProgressChanged(@NotNull WebViewWrapper view, int newProgress);

    void onReceivedIcon(@NotNull WebViewWrapper view, @NotNull String icon);

    void onReceivedTitle2(@NotNull WebViewWrapper view, @NotNull String title);

    boolean onPermissionRequest(@Nullable PermissionRequest request);

    @Nullable
    Bitmap getDefaultVideoPoster();
}
