/*
 * Receives internal failures of the logging code, with a context tag, a message and an optional
 * throwable. XLogger starts with NO_OP, which drops every report, so such failures stay silent
 * until a real reporter is assigned.
 */
package logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ErrorReporter {
    void report(@NotNull String contextTag, @NotNull String message, @Nullable Throwable throwable);

    final class ErrorReporterDefaults {
        @NotNull
        public static final ErrorReporter NO_OP = new ErrorReporter() {
            @Override
            public final void report(@NotNull String contextTag, @NotNull String message, @Nullable Throwable throwable) {
            }
        };
    }
}
