/*
 * Mutable per-trace holder of wall-clock millisecond timestamps and page details.
 * HawkAnalytics.markStage fills the timestamps, which stay 0 until stamped, and the strings
 * default to empty.
 */
package app.hawk;

import org.jetbrains.annotations.NotNull;

public final class TraceRecord {
    public long firstInstructionEndMs;
    public long firstInstructionStartMs;
    public long instructionWithDataEndMs;
    public long instructionWithDataStartMs;
    public long startSurfaceMs;
    public long setPageDataMs;
    public long appStartMs;
    public long exposureMs;
    public boolean reused;

    @NotNull
    public String pageName = "";

    @NotNull
    public String viewType = "";

    @NotNull
    public String traceId = "";
}
