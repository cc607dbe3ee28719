package app.netcontrol;

/**
 * The thresholds by which NetManager.controlNetRate marks the network weak: a prepare or buffering
 * longer than longDurationMs, more than maxPlayErrors errors, prepareFailLimit unfinished prepares,
 * unstableLimit unstable events in all, or bufferFailLimit unfinished bufferings.
 */
public final class NetStatsReportRule {
    public long longDurationMs = 3000;
    public int maxPlayErrors = 1;
    public int prepareFailLimit = 3;
    public int unstableLimit = 3;
    public int bufferFailLimit = 2;
}
