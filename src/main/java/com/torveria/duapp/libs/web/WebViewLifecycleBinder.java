/*
 * Ties a WebViewWrapper and its container to a LifecycleOwner by adding a WebViewLifecycleObserver
 * that receives the owner's lifecycle events.
 */
package com.torveria.duapp.libs.web;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

/**
 * Web容器生命周期绑定类
 */
public final class WebViewLifecycleBinder {

    public static final void bindLifecycle(@NotNull WebViewWrapper webView, @NotNull
    LifecycleOwner lifecycleOwner, @NotNull ViewGroup container) {
        // Each call adds a new observer, so binding the same view twice registers two observers.
        lifecycleOwner.getLifecycle().addObserver(new WebViewLifecycleObserver(webView, container));
    }
}
