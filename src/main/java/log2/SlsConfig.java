package log2;

import sl.d_2;

/**
 * Mutable holder for SLS connection settings. Every field stays null until assigned.
 */
public final class SlsConfig extends d_2 {
    public String endpoint;
    public String project;
    public String logStore;
    public String accessKey;
}
