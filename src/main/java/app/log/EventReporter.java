package app.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

public interface EventReporter {

    void setExtras(@Nullable Map extras);

    void reportMetric(@NonNull String value, Map<String, String> extras);

    /**
     * Both the throwable and the extras may be null here. The metric value must not be null.
     */
    void reportError(@NonNull String value, @Nullable Throwable throwable, @Nullable Map<String, String> extras);


    void reportTimed(long cost, @Nullable LinkedHashMap eventName);
}
