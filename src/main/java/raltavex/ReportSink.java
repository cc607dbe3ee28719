/*
 * Receives an event id and its string attribute map for reporting.
 */
package raltavex;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ReportSink {
    void report(@NotNull String eventId, @NotNull Map<String, String> attributes);
}
