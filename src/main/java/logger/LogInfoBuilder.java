/*
 * Gathers the parts of one log entry through chained calls and, on build, turns them into a
 * DefaultLogInfo submitted to XLogger. Defaults are an empty module and message at INFO level.
 * Local output stays on unless localOverride says otherwise; remote upload is decided by the
 * owning XLoggerImpl's shouldUpload unless remoteOverride is set.
 */
package logger;

import com.torveria.duapp.libs.xlogger.DefaultLogInfo;
import com.torveria.duapp.libs.xlogger.GsonUtil;
import com.torveria.duapp.libs.xlogger.LogLevel;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class LogInfoBuilder {
    @NotNull
    public final String name;
    public String module;
    public String message;
    public LogLevel level;
    public final LinkedHashMap properties;
    public final LinkedHashMap metrics;
    public final LinkedHashMap tags;
    /**
     * Null means no override; build then falls back to the defaults.
     */
    public Boolean localOverride;
    public Boolean remoteOverride;
    public Throwable exception;
    @NotNull
    public final XLoggerImpl logger;

    public LogInfoBuilder(@NotNull String name, @NotNull XLoggerImpl logger) {
        this.name = name;
        this.logger = logger;
        this.module = "";
        this.message = "";
        this.level = LogLevel.INFO;
        this.properties = new LinkedHashMap();
        this.metrics = new LinkedHashMap();
        this.tags = new LinkedHashMap();
    }

    @NotNull
    public final LogInfoBuilder asApmEvent() {
        // Marks the entry so LogDispatcher sends it to the APM consumer instead of the normal
        // delegate.
        tags.put("apmEvent", "1");
        return this;
    }

    @NotNull
    public final LogInfoBuilder addProperty(@NotNull String key, @NotNull String value) {
        // A repeated key keeps its first position in the LinkedHashMap but takes the latest value.
        properties.put(key, value);
        return this;
    }

    @NotNull
    public final LogInfoBuilder addJsonProperty(@NotNull Object value, @NotNull String key) {
        try {
            properties.put(key, GsonUtil.gson.toJson(value));
        } catch (Exception e) {
            boolean initialized = XLogger.initialized;
            String errorMessage = "convert property failed ,key is" + key;
            XLogger.errorReporter.report("JsonConvert", errorMessage, e);
        }

        return this;
    }

    public final void build() {
        // The timestamp is taken at build time, not when the builder was created.
        long logTime = System.currentTimeMillis();

        LogLevel level = this.level;
        String module = this.module;
        String message = this.message;
        LinkedHashMap properties = this.properties;
        LinkedHashMap tags = this.tags;
        LinkedHashMap metrics = this.metrics;
        Throwable exception = this.exception;
        String name = this.name;
        DefaultLogInfo info = new DefaultLogInfo(logTime, level, name, module, message, properties, tags, metrics, exception);
        Boolean localOverride = this.localOverride;
        Boolean remoteOverride = this.remoteOverride;
        XLoggerImpl logger = this.logger;

        boolean localFlag = localOverride != null ? localOverride : true;
        // Example: remoteOverride false skips upload even when shouldUpload would return true;
        // null defers to shouldUpload.
        boolean remoteFlag = remoteOverride != null ? remoteOverride : logger.shouldUpload(info);
        boolean initialized = XLogger.initialized;
        XLogger.submitLog(info, localFlag, remoteFlag);
    }
}
