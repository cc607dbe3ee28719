/*
 * Bridges JS performance reports to PagePerformanceRecorder. While the recorder is not finished,
 * each handleRequest forwards the reported map and the stored controller to recordPerformance. It
 * always returns the map unchanged. Because recordPerformance sets finished, later reports are
 * passed back without being recorded.
 */
package com.torveria.duapp.modules.web.component;

import android.content.Context;

import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.WebViewWrapper;
import com.torveria.duapp.libs.web.core.AbstractWebViewController;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 性能数据追踪 Handler
 * <p>
 * 职责：
 * 1. 捕获 JS 端上报的性能数据
 * 2. 通知 PagePerformanceRecorder 记录性能
 */
public final class PerfTrackHandler implements JockeyRequestHandler {

  @NotNull
  public final PagePerformanceRecorder pageRecorder;
  @NotNull
  public final WebViewWrapper controller;

  public PerfTrackHandler(
      @NotNull PagePerformanceRecorder pageRecorder,
      @NotNull AbstractWebViewController controller) {
    this.pageRecorder = pageRecorder;
    // The controller arrives as an AbstractWebViewController and is kept as a WebViewWrapper.
    this.controller = controller;
  }

  @Nullable
  @Override
  public final Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> map) {
    if (!pageRecorder.finished) {
      pageRecorder.recordPerformance(map,controller);
    }
    return map;
  }
}
