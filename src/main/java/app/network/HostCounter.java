/*
 * Per-host byte counters held in AtomicLongs so concurrent callers can add without locking;
 * NetworkUsage adds each amount to rx or tx and also to totalBytes.
 */
package app.network;

import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

public final class HostCounter {
    @NotNull
    public final String host;
    @NotNull
    public final AtomicLong rxBytes;
    @NotNull
    public final AtomicLong totalBytes;
    @NotNull
    public final AtomicLong txBytes;

    public HostCounter(@NotNull String str) {
        this.host = str;
        this.rxBytes = new AtomicLong();
        this.txBytes = new AtomicLong();
        this.totalBytes = new AtomicLong();
    }
}
