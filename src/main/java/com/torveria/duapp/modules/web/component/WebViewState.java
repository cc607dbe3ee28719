package com.torveria.duapp.modules.web.component;

import io.reactivex.subjects.BehaviorSubject;

import java.util.LinkedHashMap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * WebView 状态管理器
 * <p>
 * 职责：纯状态和状态观察者管理
 */
public final class WebViewState {
  // ========== 状态字段 ==========

  /**
   * 当前是否正在加载
   */
  public boolean loading = false;

  /**
   * 是否发生加载错误
   */
  public boolean errorOccurred = false;

  /**
   * 是否有错误标识
   */
  public boolean hasError = false;

  /**
   * 页面可见性状态
   */
  public boolean pageVisible = true;

  /**
   * 当前 URL
   */
  @Nullable
  public String currentUrl = null;

  // ========== 加载状态管理 ==========

  /**
   * 加载状态变化订阅
   */
  @NotNull
  public final BehaviorSubject<Boolean> loadingSubject =
          BehaviorSubject.createDefault(false);

  /**
   * 加载开始事件
   */
  @NotNull
  public final BehaviorSubject<Boolean> pageStartSubject =
          BehaviorSubject.create();

  /**
   * 加载完成事件
   */
  @NotNull
  public final BehaviorSubject<Boolean> pageFinishSubject =
          BehaviorSubject.create();

  // ========== 可见性管理 ==========

  /**
   * 可见性状态变化订阅
   */
  @NotNull
  public final BehaviorSubject<Boolean> visibleSubject =
          BehaviorSubject.createDefault(true);

  // ========== 错误管理 ==========

  /**
   * 错误状态变化订阅
   */
  @NotNull
  public final BehaviorSubject<Boolean> errorSubject =
          BehaviorSubject.create();

  // ========== URL 管理 ==========

  /**
   * URL 变化订阅
   */
  @NotNull
  public final BehaviorSubject<String> urlSubject =
          BehaviorSubject.create();

  // ========== 页面刷新 ==========

  /**
   * 页面刷新事件订阅
   */
  @NotNull
  public final BehaviorSubject<Unit> refreshSubject =
          BehaviorSubject.create();

  // ========== 进度条 ==========

  public boolean firstLoad = true;

  /**
   * 进度变化订阅
   */
  @NotNull
  public final BehaviorSubject<Integer> progressSubject =
          BehaviorSubject.create();

  /**
   * 进度条可见性
   */
  public boolean progressVisible = false;

  // ========== 标题 ==========

  /**
   * 标题变化订阅
   */
  @NotNull
  public final BehaviorSubject<String> titleSubject =
          BehaviorSubject.create();

  // ========== 下拉刷新 ==========

  /**
   * 页面刷新标记
   */
  public boolean refreshing = false;

  // ========== 性能指标 ==========

  /**
   * 页面加载开始时间
   */
  @Nullable
  public Long startTime = null;

  /**
   * 页面加载结束时间
   */
  @Nullable
  public Long endTime = null;

  /**
   * 页面首次可见时间 (ms), sent to the page with didBecomeActiveNotification; 0 until recorded.
   */
  public long firstVisibleTime = 0L;

  /**
   * 扩展参数存储
   */
  @NotNull
  public final LinkedHashMap<Object, Object> extraParams = new LinkedHashMap<>();
}
