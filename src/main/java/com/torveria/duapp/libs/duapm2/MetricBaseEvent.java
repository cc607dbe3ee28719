/*
 * Holds one performance event's name, its span trace and four keyed collections: properties,
 * string tags, free-form extras and numeric metrics. Setters write into these maps, and most
 * become no-ops once freezeData sets the freeze flag, so the event can be fixed before it is
 * converted. The getters return the live maps, not copies. Booleans and numbers are stored in tags
 * as strings, with true as "1" and false as "0", which tagIsTrue then checks.
 */
package com.torveria.duapp.libs.duapm2;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torveria.duapp.libs.duapm2.info.MainThreadInfo;
import com.torveria.duapp.libs.duapm2.metrics.SpanTrace;
import com.torveria.duapp.libs.duapm2.model.Temporary;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 性能监控事件上报类
 */
@Keep
public abstract class MetricBaseEvent extends MainThreadInfo {

    private final Map<String, Object> properties = new ConcurrentHashMap<>();
    /**
     * Not final: setTags swaps in a HashMap copy, and after that tags is no longer a concurrent
     * map.
     */
    private Map<String, String> tags = new ConcurrentHashMap<>();
    /**
     * May become null through setExtras(null); the setExtra methods and addExtras create a new
     * ConcurrentHashMap when they need one.
     */
    private Map<String, Object> extra = new ConcurrentHashMap<>();
    private final Map<String, Number> metrics = new ConcurrentHashMap<>();
    private final Temporary temporary = new Temporary();
    private String eventName;
    private SpanTrace trace;
    /**
     * Set only by freezeData and never cleared here.
     */
    private transient boolean dataFreeze;//标识数据不能再修改

    public MetricBaseEvent() {
    }

    /**
     * 追加额外信息，不覆盖已有内容
     */
    public void addExtras(@Nullable Map<String, ?> extras) {
        // Null or empty input returns before the freeze check. Keys already in extra that the
        // argument lacks are kept, and keys present in both take the argument's value.
        if (extras == null || extras.size() == 0) {
            return;
        }
        if (dataFreeze) return;
        if (this.extra == null) this.extra = new ConcurrentHashMap<>();
        this.extra.putAll(extras);

    }

    public void freezeData() {
        this.dataFreeze = true;
    }

    public String getAppState() {
        return getTag("appFgState");
    }

    public String getEventName() {
        return eventName;
    }

    @Nullable
    public Map<String, Object> getExtras() {
        return extra;
    }

    /**
     * 获取所有的实数类型
     */
    public Map<String, Number> getMetrics() {
        return metrics;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public String getSessionId() {
        // The value is cast to String, so a non-String stored under "sessionId" through
        // setProperty(String, Object) throws ClassCastException.
        return (String) properties.get("sessionId");
    }

    public String getTag(String key) {
        return tags.get(key);
    }

    public Map<String, String> getTags() {
        return tags;
    }

    public Temporary getTemporary() {
        return temporary;
    }

    public SpanTrace getTrace() {
        return trace;
    }

    /**
     * 用户id
     */

    public String getUserId(String userId) {
        // The argument is not read; the value always comes from the "userId" property.
        return (String) properties.get("userId");
    }

    public boolean hasTag(String key) {
        return tags.keySet().contains(key);
    }

    public void removeExtra(@NotNull String key) {
        if (dataFreeze) return;
        if (extra != null) {
            extra.remove(key);
        }
    }

    public void setAppState(String appState) {
        if (dataFreeze) return;
        setTag("appFgState", appState);
    }

    public void setEventName(String eventName) {
        // Not guarded by the freeze flag, like setTrace, so the name can still change after
        // freezing.
        this.eventName = eventName;
    }

    public void setExtra(@NotNull String key, @NotNull String value) {
        if (dataFreeze) return;
        if (extra == null) extra = new ConcurrentHashMap<>();
        extra.put(key, value);
    }

    public void setExtras(@Nullable Map<String, Object> extras) {
        if (dataFreeze) return;
        // Copies the argument into a plain HashMap, so later changes to the caller's map are not
        // seen here; null leaves extra null.
        this.extra = extras != null ? new HashMap<>(extras) : null;
    }

    public void setIMEI(String imei) {
        if (dataFreeze) return;
        properties.put("imei", imei);
    }

    /**
     * 设置实数类型
     */
    public void setMetric(String key, Number value) {
        // A null metric is dropped, since the concurrent map rejects null values.
        if (value == null) return;
        if (dataFreeze) return;
        this.metrics.put(key, value);
    }

    public void setNickName(String nickName) {
        if (dataFreeze) return;
        properties.put("nickName", nickName);
    }

    public void setProperty(String key, String value) {
        if (dataFreeze) return;
        properties.put(key, value);
    }

    public void setServerType(String serverType) {
        if (dataFreeze) return;
        properties.put("serverType", serverType);
    }

    public void setSessionId(String sessionId) {
        if (dataFreeze) return;
        properties.put("sessionId", sessionId);
    }

    public void setTag(@NonNull String key, @NonNull String value) {
        // While tags is still the initial ConcurrentHashMap, a null key or value throws
        // NullPointerException.
        if (dataFreeze) return;
        tags.put(key, value);
    }

    public void setTags(@Nullable Map<String, String> tags) {
        if (dataFreeze) return;
        // Null clears the current tags in place; a non-null map replaces them with a copy.
        if (tags != null) {
            this.tags = new HashMap<>(tags);
        } else {
            this.tags.clear();
        }
    }

    public void setTrace(SpanTrace trace) {
        this.trace = trace;
    }

    public void setUserId(String userId) {
        if (dataFreeze) return;
        properties.put("userId", userId);
    }

    /**
     * 判断tag
     */
    public boolean tagIsTrue(String key) {
        String hit = tags.get(key);
        // Only the exact string "1" counts; setTag(key, true) and setTag(key, 1) both produce it,
        // while "true" does not.
        return "1".equals(hit);
    }

    public void setExtra(@NotNull String key, @NotNull Number value) {
        if (dataFreeze) return;
        if (extra == null) extra = new ConcurrentHashMap<>();
        extra.put(key, value);
    }

    public void setMetric(String key, float value) {
        if (dataFreeze) return;
        this.metrics.put(key, value);
    }

    public void setProperty(String key, Number value) {
        if (dataFreeze) return;
        if (value != null) {
            // Stored as text, so 3.5 becomes "3.5"; a null value is skipped.
            properties.put(key, value.toString());
        }
    }

    public void setTag(@NonNull String key, boolean b) {
        if (dataFreeze) return;
        tags.put(key, b ? "1" : "0");
    }

    public void setExtra(@NotNull String key, @NotNull Object value) {
        if (dataFreeze) return;
        if (extra == null) extra = new ConcurrentHashMap<>();
        extra.put(key, value);
    }

    public void setMetric(String key, double value) {
        if (dataFreeze) return;
        this.metrics.put(key, value);
    }

    public void setProperty(String key, Object value) {
        // Unlike the other property setters, this one skips the freeze check, so it still writes
        // after freezeData.
        if (value != null) {
            properties.put(key, value);
        }
    }


    public void setTag(@NonNull String key, int i) {
        if (dataFreeze) return;
        // Concatenating with an empty string turns 42 into "42".
        tags.put(key, "" + i);
    }

    public MetricBaseEvent(String type) {
        // Runs the no-argument constructor first, then records the event name.
        this();
        this.eventName = type;
    }

    public void setMetric(String key, long value) {
        if (dataFreeze) return;
        this.metrics.put(key, value);
    }

    public void setTag(@NonNull String key, Number value) {
        if (value == null) return;
        if (dataFreeze) return;
        tags.put(key, value.toString());
    }
}
