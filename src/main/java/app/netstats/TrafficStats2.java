/*
 * Mutable record of error, connect, download and upload counters, plus an untyped ArrayList of
 * samples that starts empty for each instance.
 */
package app.netstats;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class TrafficStats2 {
    public int errorCount;
    public int connectCount;
    public int downloadBytes;
    public int uploadBytes;
    @NotNull
    public final ArrayList samples = new ArrayList<>();
}
