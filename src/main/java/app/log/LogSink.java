package app.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LogSink {
    /**
     * Only the tag is non-null. The message and throwable may each be null.
     */
    void log(int level, @NonNull String tag, @Nullable String message, @Nullable Throwable throwable);
}
