/*
 * Validates analytics property maps, turns them into JSONObject values for the SensorsDataAPI SDK
 * and sends events through it. registerCommonProperties keeps a running merge of common properties
 * in the properties field and registers each new map with the SDK as super properties. trackEvent
 * copies the caller's map, adds a _time value measured from pageStartTime, converts the map
 * through buildJsonObject and tracks it, then may force a synchronous flush. Failures along these
 * paths go to the static reportError instead of being thrown to the caller.
 * SensorsTrackEventListener reads the listeners list.
 */
package analytics2;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.exceptions.InvalidDataException;
import com.sensorsdata.analytics.android.sdk.util.SADataHelper;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.dudatastatistics.exception.SensorDataException;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import analytics.config.AnalyticsConfig;
import analytics.config.TrackObserver;

import aop.JoinPointFactory;

import app.debug.EnvFlags;
import app.log2.AppLogger;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SensorTracker {

    /**
     * Accumulates every map passed to registerCommonProperties; a repeated key keeps its latest
     * value, and insertion order is preserved.
     */
    @NotNull
    public final Map<String, Object> properties;

    /**
     * Wrapped by Collections.synchronizedList, so single add and remove calls are synchronized.
     */
    public final List<TrackObserver> listeners;

    /**
     * Appended to every event by buildJsonObject when extraPropsEnabled is true, subject to
     * maxExtraValueLength.
     */
    @NotNull
    public final ConcurrentHashMap<String, String> extraProps;

    public boolean extraPropsEnabled;
    /** Local clock minus server time, in ms (InitServiceImpl sets it with the "time_offset" property). */
    public long timeOffset;

    /**
     * Inclusive upper bound on an extra value's length; at its default of 0, only empty values
     * pass.
     */
    public int maxExtraValueLength;

    /**
     * lastFlushTime, flushIntervalMillis and flushEnabled together gate the synchronous flush in
     * trackEvent.
     */
    public long lastFlushTime;

    public long flushIntervalMillis;

    public boolean flushEnabled;

    /**
     * Subtracted from the current time to give each event's _time; left at 0, _time is simply the
     * current epoch millisecond.
     */
    public long pageStartTime;

    public SensorTracker() {
        properties = new LinkedHashMap();
        listeners = Collections.synchronizedList(new ArrayList());
        extraProps = new ConcurrentHashMap();
    }

    /**
     * 将更多的业务属性加到一块
     *
     * @param property 同一个key以最后一次为准
     */
    public void registerCommonProperties(@NotNull Map<String, ? extends Object> property) {
        try {
            // The field is updated before the empty check and the SDK call, so it keeps the new
            // entries even when registration then fails.
            properties.putAll(property);
            // An empty map is reported through reportError and never reaches the SDK.
            if (property.isEmpty()) {
                throw new NullPointerException("registerCommonProperties map 为空");
            }

            // This local JSONObject shadows the field and holds only the argument's entries, not
            // the accumulated ones.
            JSONObject properties = new JSONObject(property);
            // Throws for unsupported value types; the exception is caught below and reported, not
            // rethrown.
            SADataHelper.assertPropertyTypes(properties);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception e) {
            reportError(e);
        }
    }


    @NotNull
    public JSONObject buildJsonObject(@Nullable Map<String, ? extends Object> properties) throws InvalidDataException,
            JSONException {

        // 校验制定神策字段类型
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, ? extends Object> entry : properties.entrySet()) {
            String key = entry.getKey();

            // An invalid key throws InvalidDataException out of this method, and trackEvent
            // catches it.
            SADataHelper.assertKey(key);
            Object value = entry.getValue();
            String errorMsg;
            Object unit = null;
            // Traced example: {a=null, b=5, c=new Object()} yields {"a":"","b":5}, with one error
            // reported for c.
            if (value == null) {
                unit = jsonObject.put(key, "");
            } else if (value instanceof Boolean
                    || value instanceof CharSequence
                    || value instanceof Integer
                    || value instanceof Long
                    || value instanceof Short
                    || value instanceof Double
                    || value instanceof Float
                    || value instanceof Date
                    || value instanceof Map
                    || value instanceof List
                    || value instanceof Object[]) {
                // Nested maps are expected to hold only String or null values; any other value is
                // reported, but the map is still stored unchanged.
                if (value instanceof Map) {
                    for (Map.Entry<String, ?> entry1 : ((Map<String, ?>) value).entrySet()) {
                        if (entry1.getValue() instanceof String || entry1.getValue() == null) {
                            continue;
                        }
                        errorMsg = "属性为map的情况下的value只能为String";
                        reportError(new UnsupportedOperationException(errorMsg + " k = " + key + ";value = " + value));
                    }
                    unit = jsonObject.put(key, value);
                } else if (value instanceof List) {
                    // Lists and arrays become a JSONArray; non-String items are reported yet still
                    // copied in.
                    JSONArray jsonArray = new JSONArray();

                    for (Object item : (List<?>) value) {
                        if (!(item instanceof String) && item != null) {
                            errorMsg = "List的泛型只支持String";
                            reportError(new UnsupportedOperationException(errorMsg + " k = " + key + ";value = " + value));
                        }
                        jsonArray.put(item);
                    }
                    unit = jsonObject.put(key, jsonArray);
                } else if (value instanceof Object[]) {
                    JSONArray jsonArray = new JSONArray();
                    for (Object item : (Object[]) value) {
                        if (!(item instanceof String) && item != null) {
                            errorMsg = "Array的泛型只支持String";
                            reportError(new UnsupportedOperationException(errorMsg + " k = " + key + ";value = " + value));
                        }
                        jsonArray.put(item);
                    }
                    unit = jsonObject.put(key, jsonArray);
                } else {
                    unit = jsonObject.put(key, value);
                }
            } else {
                errorMsg = "数据采集的value类型不支持";
                reportError(new UnsupportedOperationException(errorMsg + "k = " + key + ";value = " + value));
                // The non-null marker makes the check below skip this key, so an unsupported value
                // is left out rather than written as empty.
                unit = Unit.INSTANCE;
            }
            if (unit != null) {
                continue;
            }
            unit = jsonObject.put(key, "");
        }
        // 拼接 extraProps

        if (extraPropsEnabled) {
            if (!extraProps.isEmpty()) {
                for (Map.Entry<String, String> item : extraProps.entrySet()) {
                    if (item.getValue().length() <= maxExtraValueLength) {
                        jsonObject.put(item.getKey(), item.getValue());
                    }
                }
            }
        }
        return jsonObject;
    }


    /**
     * 埋点上报事件
     *
     * @param eventName  事件名
     * @param properties 需要上报的属性
     */

    public void trackEvent(@Nullable String eventName, @NotNull Map<String, ? extends Object> properties) {
        // The composite name built here is used only for the flush check and for error messages;
        // the SDK receives the plain eventName.
        String currentEventName = "";
        if (eventName != null) {
            try {
                // 事件标识由 eventName + current_page + block_type 组成

                String currentPageName;
                StringBuilder sb2;
                if (properties.get("current_page") != null) {
                    sb2 = new StringBuilder();
                    sb2.append('_');
                    sb2.append(properties.get("current_page"));
                    currentPageName = sb2.toString();
                } else {
                    currentPageName = "";
                }

                String blockType;
                if (properties.get("block_type") != null) {
                    sb2 = new StringBuilder();
                    sb2.append('_');
                    sb2.append(properties.get("block_type"));
                    blockType = sb2.toString();
                } else {
                    blockType = "";
                }

                // For example, eventName click with current_page home and block_type banner gives
                // click_home_banner; with only block_type it is click_banner.
                currentEventName = eventName + currentPageName + blockType;
                // Works on a copy, so the caller's map is not modified; a caller-supplied _time is
                // overwritten.
                Map<String, Object> eventProperties = MapsKt.toMutableMap(properties);
                long timestamp = System.currentTimeMillis();
                (eventProperties).put("_time", timestamp - pageStartTime);

                JSONObject jsonObject = buildJsonObject(eventProperties);
                SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
                AnalyticsConfig analysis = PeldalioAnalyzeFactory.analyzer;
                if (analysis != null) {
                    // A synchronous flush happens only when all of these hold: the composite name
                    // is listed in disabledEvents, flushEnabled is true, and more than
                    // flushIntervalMillis has passed since lastFlushTime. With an interval of 5000
                    // and the last flush 3000 ms ago, no flush occurs.
                    String[] itemsEvent = analysis.disabledEvents;
                    if (itemsEvent != null && (ArraysKt.contains(
                                    itemsEvent, currentEventName)) && flushEnabled
                            && System.currentTimeMillis() - lastFlushTime > flushIntervalMillis) {
                        SensorsDataAPI.sharedInstance().flushSync();
                        lastFlushTime = System.currentTimeMillis();
                    }
                }

            } catch (Exception e) {
                // Conversion and SDK errors are wrapped with the composite event name and
                // reported, never propagated.
                reportError(new SensorDataException("event: " + currentEventName, e));
            }
        } else {
            reportError(new UnsupportedOperationException("eventName must not be null"));
        }
    }

    /**
     * Does nothing until PeldalioAnalyzeFactory.analyzer is set, and reports only while its
     * ignoredPages is non-null. The toast appears only when EnvFlags.enabled is true.
     */
    public static void reportError(Exception e) {
        AnalyticsConfig analysis = PeldalioAnalyzeFactory.analyzer;
        if (analysis == null) {
            return;
        }
        if(analysis.ignoredPages != null) {
            // Reported under the key app_error_sensor and also logged with the throwable.
            BM.app().reportException("app_error_sensor", e);
            String str = "神策事件上报异常";
            AppLogger.errorWithThrowable(str, e);
            if (EnvFlags.enabled) {
                ToastUtils.showToast(str);
            }
        }
    }

    static {
        JoinPointFactory factory;
        factory = new JoinPointFactory(SensorTracker.class, "SensorTrackImpl.kt");
        // Builds a static method-call part for OkHttpClient$Builder.build, which returns
        // OkHttpClient, when the class is first loaded.
        factory.makeStaticPart(
                "method-call",
                factory.makeMethodSignature(
                        "1",
                        "build",
                        "okhttp3.OkHttpClient$Builder",
                        "",
                        "",
                        "",
                        "okhttp3.OkHttpClient"
                )
        );
    }
}
