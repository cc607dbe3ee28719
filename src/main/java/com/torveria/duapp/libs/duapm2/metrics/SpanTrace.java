/*
 * Records named timing spans as a tree, where each span holds optional start and end times, string
 * attributes and an ordered list of child spans. The start, stop and beginSubTrace methods read
 * HybridClock.now through wallTimer, and only the single-name constructor sets it, so they need a
 * span built that way. Cost is end minus start, and getSubTraceCostTime adds up the finished
 * children. The findSubTrace overloads look for children by name, optionally depth first.
 * Attributes are stored as strings and parsed back on read.
 */
package com.torveria.duapp.libs.duapm2.metrics;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

import clock.Clock;
import clock.HybridClock;
import clock.TimeConfig;

/**
 * 事件追踪  追踪从开始到结束全过程耗时/或者某一个事件点的发生
 */
@Keep
public class SpanTrace implements Serializable {

  //trace名称
  private String name;

  //子apm列表
  private final List<SpanTrace> subTraces = Collections.synchronizedList(new ArrayList<SpanTrace>());

  //自定义属性
  @Nullable
  private Map<String, String> customAttributes = new ConcurrentHashMap<>();

  /**
   * Boxed so that null can mean not started or not finished; isStarted and isFinished test these
   * values.
   */
  private Long startTime;
  private Long endTime;
  /**
   * Set by the three-argument constructor and by stop, while getCostTime recomputes from start and
   * end instead of reading it.
   */
  private Long costTime;


  /**
   * Excluded from Gson and Java serialization, so a restored span has no clock and only its stored
   * times can be used.
   */
  @Expose(serialize = false, deserialize = false)
  transient Clock wallTimer;

  private SpanTrace() {
  }

  public SpanTrace(String name) {
    this.name = name;
    // loads TimeConfig
    int mode = TimeConfig.mode;
    wallTimer = HybridClock.INSTANCE;
  }

  public SpanTrace(String name, long start) {
    this.name = name;
    this.startTime = start;
  }

  public SpanTrace(String name, long start, long end) {
    this.name = name;
    this.startTime = start;
    this.endTime = end;
    // For example, start 1000 and end 1250 give a cost of 250, and an end before the start gives a
    // negative cost.
    this.costTime = end - start;
  }

  public void addSubTrace(String name, long startTime, long endTime) {
    SpanTrace trace = new SpanTrace(name, startTime, endTime);
    subTraces.add(trace);
  }

  /**
   * The child gets its own clock from the single-name constructor and starts at the current clock
   * reading. It stays open until the caller stops it.
   */
  public SpanTrace beginSubTrace(String name) {
    SpanTrace trace = new SpanTrace(name);
    trace.setStartTime(((HybridClock) wallTimer).now());
    subTraces.add(trace);
    return trace;
  }

  @Nullable
  public SpanTrace findSubTrace(String traceName) {
    // Returns the first direct child with that name; a null traceName throws.
    for (SpanTrace trace : subTraces) {
      if (traceName.equals(trace.getName())) {
        return trace;
      }
    }
    return null;
  }

  public String getAttribute(String key) {
    if (this.customAttributes == null) {
      return null;
    }
    return customAttributes.get(key);
  }

  /**
   * Computed from the boxed times, so it also works for spans whose times were given through
   * setters. It throws instead of returning a value when either time is missing.
   */
  public long getCostTime() {
    if (this.startTime == null || this.endTime == null) {
      throw new IllegalStateException("SpanTrace " + this + " is not started or finished");
    }
    return endTime - startTime;
  }

  public Long getEndTime() {
    return endTime;
  }

  /**
   * 返回最后一个阶段 默认不做排序!!!
   */
  public SpanTrace getLastStage() {
    if (subTraces.isEmpty()) {
      return null;
    }
    int size = subTraces.size();
    return subTraces.get(size - 1);
  }

  /**
   * A missing map, a missing key and text that is not a decimal long all yield defaultValue; for
   * example, "42" gives 42 and "4.2" gives the default.
   */
  public long getLongAttribute(String key, long defaultValue) {
    if (this.customAttributes == null) {
      return defaultValue;
    }
    String value = customAttributes.get(key);
    if (value == null) {
      return defaultValue;
    }
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public String getName() {
    return name;
  }

  public Long getStartTime() {
    return startTime;
  }

  /**
   * Only direct children count, and unfinished ones are skipped; for example, children costing 30
   * and 70 plus one still running give 100.
   */
  public long getSubTraceCostTime() {
    if (subTraces.size() == 0) {
      return 0L;
    }
    long costTime = 0L;
    for (int i = subTraces.size() - 1; i >= 0; i--) {
      SpanTrace childTrace = subTraces.get(i);
      if (childTrace.isFinished()) {
        costTime += childTrace.getCostTime();
      }
    }
    return costTime;
  }

  public List<SpanTrace> getSubTraces() {
    return subTraces;
  }

  public boolean isFinished() {
    return startTime != null && endTime != null;
  }

  public boolean isStarted() {
    return startTime != null;
  }

  /**
   * The initial ConcurrentHashMap rejects null keys and values. A null map is replaced by a plain
   * HashMap before the put.
   */
  public void setAttribute(String key, String value) {
    if (customAttributes == null) {
      customAttributes = new HashMap<>();
    }
    customAttributes.put(key, value);
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  /**
   * Overwrites any earlier start time, and needs wallTimer to be set.
   */
  public void start() {
    this.startTime = ((HybridClock) wallTimer).now();
  }

  /**
   * Only the first stop records an end, and later calls leave the times unchanged. A span that was
   * never started cannot be stopped, because the null startTime is unboxed.
   */
  public void stop() {
    if (endTime == null) {
      this.endTime = ((HybridClock) wallTimer).now();
      this.costTime = endTime - startTime;
    }
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("Trace{");
    sb.append("name='").append(name).append('\'');
    sb.append(", startTime=").append(startTime);
    sb.append(", endTime=").append(endTime);
    // Attributes appear only when the map is non-empty, and subTraces print recursively through
    // their own toString.
    sb.append(((customAttributes == null || customAttributes.size() <= 0) ? "" : ", customAttributesMap=" + customAttributes));
    sb.append(", subTraces=").append(subTraces);
    sb.append('}');
    return sb.toString();
  }

  /**
   * 添加子追踪
   */
  public void addSubTrace(SpanTrace spanTrace) {
    subTraces.add(spanTrace);
  }

  /**
   * 深度优先查找Sub span trace
   *
   * @param deep trace name
   * @return subtrace or null
   */
  @Nullable
  public SpanTrace findSubTrace(String deep, boolean searchChild) {
    // Each child is tested by name before its own subtree is searched, so a match in an earlier
    // branch wins over one in a later sibling.
    for (SpanTrace trace : subTraces) {
      if (deep.equals(trace.getName())) {
        return trace;
      }
      SpanTrace result = searchChild ? trace.findSubTrace(deep, true) : null;
      if (result != null) {
        return result;
      }
    }
    return null;
  }

  public void setAttribute(String key, @NonNull Number value) {
    if (customAttributes == null) {
      customAttributes = new HashMap<>();
    }
    customAttributes.put(key, value.toString());
  }

  /**
   * With async true the end time is always overwritten, so a repeated call moves the end forward;
   * with async false it behaves like stop().
   */
  public void stop(boolean async) {
    if (async) {
      this.endTime = ((HybridClock) wallTimer).now();
      this.costTime = endTime - startTime;
    } else {
      if (endTime == null) {
        this.endTime = ((HybridClock) wallTimer).now();
        this.costTime = endTime - startTime;
      }
    }
  }
}
