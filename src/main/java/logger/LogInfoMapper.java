/*
 * Flattens a log entry into an ordered string map: fixed fields first, then properties as they
 * are, tags prefixed "tag_", metrics prefixed "metric_" with their numbers as text, and finally
 * the exception class name and full stack trace. Any failure is reported through
 * XLogger.errorReporter and yields an empty map.
 */
package logger;

import android.util.Log;

import com.torveria.duapp.libs.xlogger.DefaultLogInfo;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class LogInfoMapper {
    @NotNull
    public static final LinkedHashMap toMap(@NotNull DefaultLogInfo info) {
        try {
            LinkedHashMap logDataMap = new LinkedHashMap();
            // Every map produced here starts with moduleId "xlog".
            logDataMap.put("moduleId", "xlog");
            logDataMap.put("module", info.getModule());
            logDataMap.put("logTime", info.getLogTime().toString());
            logDataMap.put("name", info.getName());
            logDataMap.put("message", info.getMessage());
            logDataMap.put("level", info.getLogLevel().levelName());
            Iterator iterator = info.getProperties().entrySet().iterator();

            Map.Entry entry;
            while(iterator.hasNext()) {
                entry = (Map.Entry)iterator.next();
                // Properties share the namespace of the fixed fields, so a property named "module"
                // or "name" overwrites them; the prefixes below keep tags and metrics apart.
                logDataMap.put((String)entry.getKey(), (String)entry.getValue());
            }

            iterator = info.getTags().entrySet().iterator();

            while(iterator.hasNext()) {
                entry = (Map.Entry)iterator.next();
                logDataMap.put("tag_" + (String)entry.getKey(), (String)entry.getValue());
            }

            iterator = info.getMetrics().entrySet().iterator();

            while(iterator.hasNext()) {
                entry = (Map.Entry)iterator.next();
                // Example: a metric "count" of 12 is stored as "metric_count" with value "12".
                logDataMap.put("metric_" + (String)entry.getKey(), ((Number)entry.getValue()).toString());
            }

            if (info.getException() != null) {
                String canonicalName = info.getException().getClass().getCanonicalName();
                // An empty string stands in when the exception class has no canonical name.
                logDataMap.put("exception", canonicalName != null ? canonicalName : "");
                logDataMap.put("stacktrace", Log.getStackTraceString(info.getException()));
            }

            return logDataMap;
        } catch (Exception e) {
            boolean initialized = XLogger.initialized;
            XLogger.errorReporter.report("sdk", "dataToMapFailed", e);
            // A fresh empty map, not null, so callers can iterate it without a check.
            return new LinkedHashMap();
        }
    }
}
