/*
 * Callback run when WebViewPool reports that the WebView is initialised. execute logs the event,
 * invokes onWebViewInited once and clears it. If both a container and onContainerReady are stored,
 * it also passes the container to onContainerReady. Callers must set these fields before execute
 * runs for them to take effect.
 */
package com.torveria.duapp.modules.web.component;

import android.view.ViewGroup;

import app.log2.AppLogger;
import com.torveria.duapp.common.manager.WebViewPool;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * WebView 初始化完成回调的辅助类
 */
public final class WebLazyInitHelper implements WebViewPool.Callback2 {

  public boolean initialized = false;

  /**
   * 待触发的 WebView 初始化回调
   */
  @Nullable
  public Function0<Unit> onWebViewInited = null;

  /**
   * 待触发的容器就绪回调
   */
  @Nullable
  public Function1<? super ViewGroup, Unit> onContainerReady = null;

  /**
   * 就绪的容器缓存
   */
  @Nullable
  public ViewGroup container = null;

  @Override
  public final void execute() {
    AppLogger.tag("WebLazyInitHelper").error("webViewInited()");

    // 触发一次性的初始化回调
    if (onWebViewInited != null) {
      onWebViewInited.invoke();
    }
    // Cleared even when it was already null, so a second execute does not repeat the
    // initialisation callback.
    onWebViewInited = null;

    // 如果容器已就绪，立即触发容器就绪回调
    if (container != null && onContainerReady != null) {
      onContainerReady.invoke(container);
    }
  }

}
