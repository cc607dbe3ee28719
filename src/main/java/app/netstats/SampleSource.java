package app.netstats;

import org.jetbrains.annotations.NotNull;

/**
 * Source sample characteristics for a single source.
 */
public abstract class SampleSource {
    /**
     * Byte count and elapsed milliseconds describe one sample from the named source.
     */
    public abstract long getByteCount();

    public abstract long getElapsedMillis();

    @NotNull
    public abstract String getSourceName();
}
