/*
 * Turns the performance data a page reports through JS into telemetry. recordPerformance passes
 * the data, the shared extras map, the current URL and the controller's extra to WebLoadReporter,
 * and sends any error to ApmErrors. It then marks the recorder finished. If the fragment has an
 * EvroNex trace, it adds the URL, req_id and fmp to that trace and finishes it. PerfTrackHandler
 * calls recordPerformance only while finished is false.
 */
package com.torveria.duapp.modules.web.component;

import com.renralin.observability.extension.evronex.EvroNexTraceManager;
import com.torveria.duapp.common.ui.BaseFragment;
import com.torveria.duapp.libs.web.WebViewWrapper;
import com.torveria.duapp.modules.web.util.WebLoadReporter;

import app.apm.ApmErrors;
import app.evronex.EvroNexSession;
import app.sytetia.OfflineLaunchReporter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 页面性能记录管理器
 * <p>
 * 职责：记录性能埋点数据，并上报页面启动会话
 */
public final class PagePerformanceRecorder {

  @NotNull
  public final BaseFragment fragment;
  /**
   * 组件持有者（只读引用）
   */
  @NotNull
  public final WebComponentHolder holder;

  public long loadStartTime = 0L;

  public long fmpStartTime = 0L;

  /**
   * 当前请求的 URL
   */
  @Nullable
  public String url = null;

  /**
   * 性能额外数据
   */
  @NotNull
  public final HashMap<String, Object> extras = new HashMap<>();

  /**
   * Passed negated as the last argument of reportLoadPoint, so while this is true the reporter
   * receives false.
   */
  public boolean firstScreenPending = true;
  public boolean finished;

  public PagePerformanceRecorder(@NotNull BaseFragment fragment,
                                 @NotNull WebComponentHolder holder) {
    this.fragment = fragment;
    this.holder = holder;
  }



  /**
   * 记录性能数据
   *
   * @param performance JS 上报的性能数据
   * @param controller  WebView 控制器
   */
  public final void recordPerformance(@Nullable Map<Object, Object> performance,
                         WebViewWrapper controller) {
    Object fmp = performance != null ? performance.get("fmp") : null;
    BigDecimal fmpValue = fmp instanceof BigDecimal ? (BigDecimal) fmp : null;

    long fmpTime = fmpValue != null ? fmpValue.longValue() : 0;

    OfflineLaunchReporter extra = (OfflineLaunchReporter) controller.getExtra();
    // Reporting failures are caught, so the recorder still becomes finished and the trace session
    // is still closed.
    try {
      WebLoadReporter.reportLoadPoint(
              performance,
              extras,
              controller,
              extra,
              url,
              !firstScreenPending
      );
    } catch (Throwable t) {
      ApmErrors.report("app_h5 性能埋点错误", t);
    }

    // Set whether or not the report succeeded; from then on PerfTrackHandler stops forwarding
    // reports to this recorder.
    finished = true;

    EvroNexSession session = EvroNexTraceManager.INSTANCE.getTrace(fragment);
    if (session != null) {
      session.putAttribute("url", url);
      // req_id is sent in its string form, or as null when the data or the key is missing.
      session.putAttribute("req_id", performance != null && performance.get("req_id") != null ?
              performance.get("req_id").toString() : null);
      String fpm = performance != null && performance.get("fmp") != null ?
              performance.get("fmp").toString() : null;
      // The fmp value goes through its string form: "1234.5" gives 1234.5f, while text that does
      // not parse as a float, such as "abc", gives null.
      session.setFmp(fpm != null ? StringsKt.toFloatOrNull(fpm) : null);
      session.finish();
    }
  }
}
