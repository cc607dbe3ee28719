/*
 * Routes each finished log entry to up to two destinations chosen by its flags. Remote entries
 * tagged apmEvent go to XLogger.apmConsumer and are dropped when it is null; the rest go to the
 * delegate passed to the constructor. Local entries have their level mapped to a numeric priority
 * and their text either passed as plain message or, when tags, properties or metrics exist,
 * rebuilt as one JSON object serialized with the shared Gson instance, then handed to AppLogger.
 */
package logger;

import com.google.gson.JsonObject;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.XloggerInfoListener;
import com.torveria.duapp.libs.dulogger.model.LogInfo;
import com.torveria.duapp.libs.xlogger.DefaultLogInfo;
import com.torveria.duapp.libs.xlogger.GsonUtil;

import app.log2.AppLogger;
import app.log2.LogConfig;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class LogDispatcher extends LogSink {
    public final LogInfoConsumer delegate;

    public LogDispatcher(@NotNull XloggerInfoListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void log(@NotNull DefaultLogInfo info, boolean localFlag, boolean remoteFlag) {
        if (remoteFlag) {
            // The apmEvent tag is the one LogInfoBuilder.asApmEvent sets; such entries bypass the
            // delegate entirely.
            if (info.optBooleanTag("apmEvent", false)) {
                LogInfoConsumer apmConsumer = XLogger.apmConsumer;
                if (apmConsumer != null) {
                    apmConsumer.consume(info);
                }
            } else {
                this.delegate.consume(info);
            }

        }

        if (localFlag) {
            // Priority handed to the local logger for this level
            int priority;
            // Example: ERROR gives 6, BUG 8, WARN and EVENT both 5, DEBUG 3, and INFO or any other
            // level falls to 4.
            switch (info.getLogLevel()) {
                case DEBUG:
                    priority = 3;
                    break;
                case WARN:
                case EVENT:
                    priority = 5;
                    break;
                case ERROR:
                    priority = 6;
                    break;
                case BUG:
                    priority = 8;
                    break;
                default:
                    priority = 4;
                    break;
            }

            String logType = info.getModule();
            String tag = info.getName();
            JsonObject messageJson = new JsonObject();
            // moduleId only reaches the output on the JSON path below; an entry carrying this tag
            // has a non-empty tag map, so it always takes that path.
            if (info.optBooleanTag("apmEvent", false)) {
                messageJson.addProperty("moduleId", info.getName());
            }

            String messageText;
            // With no tags, properties or metrics the message passes unchanged even when an
            // exception exists; the exception still travels separately to dispatch.
            if (info.getTags().isEmpty() && info.getProperties().isEmpty() && info.getMetrics().isEmpty()) {
                messageText = info.getMessage();
            } else {
                // An empty message is left out of the JSON instead of being written as an empty
                // value.
                if (info.getMessage().length() > 0) {
                    messageJson.addProperty("message", info.getMessage());
                }

                // Properties become top-level keys written after "message", so a property named
                // "message" or "moduleId" replaces the earlier value.
                Map<String, String> properties = info.getProperties();
                if (!properties.isEmpty()) {
                    for (Map.Entry<String, String> entry : properties.entrySet()) {
                        messageJson.addProperty(entry.getKey(), entry.getValue());
                    }
                }

                Map<String, String> tags = info.getTags();
                if (!tags.isEmpty()) {
                    JsonObject tagsJson = new JsonObject();
                    for (Map.Entry<String, String> entry : tags.entrySet()) {
                        tagsJson.addProperty(entry.getKey(), entry.getValue());
                    }

                    // Tags and metrics are nested under their own keys and added after properties,
                    // so a property named "tags" or "metrics" is replaced by the nested object.
                    messageJson.add("tags", tagsJson);
                }

                Map<String, Number> metrics = info.getMetrics();
                if (!metrics.isEmpty()) {
                    JsonObject metricsJson = new JsonObject();
                    for (Map.Entry<String, Number> entry : metrics.entrySet()) {
                        metricsJson.addProperty(entry.getKey(), entry.getValue());
                    }

                    messageJson.add("metrics", metricsJson);
                }

                // An exception class with no canonical name, such as an anonymous class, is
                // recorded as an empty string.
                if (info.getException() != null) {
                    String className = info.getException().getClass().getCanonicalName();
                    messageJson.addProperty("exception", className != null ? className : "");
                    messageJson.addProperty("stackTrace", info.getException().getClass().getCanonicalName());
                }

                String json = GsonUtil.gson.toJson(messageJson);
                messageText = json;
            }

            String message = messageText;
            Throwable e = info.getException();


            LogConfig config = AppLogger.config;

            // The entry's module becomes log_type and its name becomes the tag.
            LogInfo log = new LogInfo();
            log.log_type = logType;
            log.priority = priority;
            log.tag = tag;
            log.message = message;


            AppLogger.logger.dispatch(log, e);
        }

    }
}
