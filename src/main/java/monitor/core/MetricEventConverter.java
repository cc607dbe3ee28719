/*
 * Flattens a MetricEvent into a String-to-String map for reporting. Properties go in under their
 * own keys, then eventName and moduleId, then extras (with the trace) as one JSON string, then
 * tags with a "tag_" prefix and metrics with a "metric_" prefix. Entries with null values are
 * removed last. Each stage has its own try block, so a failure in one is reported and the others
 * still run.
 */
package monitor.core;

import com.google.gson.Gson;
import com.torveria.duapp.libs.duapm2.MetricEvent;

import app.apm.ApmErrors;
import app.apm.JsonUtil;
import app.report2.BiReporter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class MetricEventConverter {
    public static MetricEventConverter instance;

    public final Gson gson = JsonUtil.getGson();

    public final HashMap<String, String> convertEvent(MetricEvent event) {
        HashMap<String, String> map = new HashMap<>();
        Map<String, Object> properties = event.getProperties();
        try {
            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof String) {
                    map.put(entry.getKey(), (String) value);
                } else if (value instanceof Number) {
                    map.put(entry.getKey(), value + "");
                } else if (value instanceof Boolean) {
                    if (Boolean.TRUE.equals(value)) {
                        map.put(entry.getKey(), "true");
                    } else {
                        map.put(entry.getKey(), "false");
                    }
                } else {
                    try {
                        String json = gson.toJson(value);
                        map.put(entry.getKey(), json);
                    } catch (Exception ex) {
                        // A value Gson cannot serialize is reported and stored as "convert
                        // failed", so its key stays in the map.
                        ApmErrors.reportWithTag("json_convert", "convert_" + event.getEventName() + "_failed", ex);
                        map.put(entry.getKey(), "convert failed");
                    }
                }
            }
        } catch (Exception ex) {
            // Reached only if iterating the properties itself throws; properties converted before
            // the failure stay in the map.
            BiReporter.reportError(ex,
                    "convertEventError", "properties_convert_error", "event is " + event.getEventName());
        }

        //add eventName
        map.put("eventName", event.getEventName());
        // Both keys carry the event name, and because they are written after the properties they
        // overwrite any property with the same key.
        map.put("moduleId", event.getEventName());

        // add extras
        Map<String, Object> extras = event.getExtras();
        // A trace is added to extras even when the event has no extras, so an event with only a
        // trace still gets an "extras" entry.
        if (event.getTrace() != null) {
            if (extras == null) {
                extras = new HashMap<>();
            }
            extras.put("trace", event.getTrace());
        }
        if (extras != null && extras.size() > 0) {
            try {
                String res = gson.toJson(extras);
                map.put("extras", res);
            } catch (Exception e) {
                //convert extras error
                BiReporter.reportError(e,
                        "convertEventError", "extra_convert_error", "event is " + event.getEventName());
            }
        }

        // add tags
        Map<String, String> tags = event.getTags();
        try {
            if (tags != null && tags.size() > 0) {
                for (Map.Entry<String, String> entry : tags.entrySet()) {
                    // The prefix keeps tag keys apart from property keys; e.g. tag "page" becomes
                    // "tag_page".
                    map.put("tag_" + entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            //convert tags error
            BiReporter.reportError(e,
                    "convertEventError", "tag_convert_error", "event is " + event.getEventName());
        }

        // add metrics
        try {
            Map<String, Number> metrics = event.getMetrics();
            if (metrics != null && metrics.size() > 0) {
                for (Map.Entry<String, Number> entry : metrics.entrySet()) {
                    if (entry.getValue() != null) {
                        map.put("metric_" + entry.getKey(), entry.getValue().toString());
                    }
                }
            }
        } catch (Exception e) {
            //convert metrics error
            BiReporter.reportError(e,
                    "convertEventError", "metric_convert_error", "event is " + event.getEventName());
        }

        // remove null value;
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        // Drops null values, such as a null event name or null tag values, so every value in the
        // result is non-null.
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (entry.getValue() == null) {
                iterator.remove();
            }
        }

        return map;
    }

}
