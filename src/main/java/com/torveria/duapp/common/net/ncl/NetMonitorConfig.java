package com.torveria.duapp.common.net.ncl;

/**
 * The network monitor's switches. RemoteConfigListener sets the signing ones from the "net"
 * remote config; SignUtils reads enabled/fullSampling/sampleRate before it measures a signature's
 * cost (see cst).
 */
public final class NetMonitorConfig {
    /** Signing rollout (sign_open_v5 against the sample value). */
    public static volatile boolean sign;
    /** Whether signature costs are measured (sign_cost_rate against the sample value). */
    public static volatile boolean signCost;
    /** The raw sign_http_cost_rate. */
    public static volatile double signHttpCost;
    public static volatile boolean normalizeCharacter;

    /** Cost tracking is on only when enabled and either fully sampled or sampleRate is above 0. */
    public static volatile boolean enabled;
    public static volatile boolean fullSampling;
    public static volatile double sampleRate;

    private NetMonitorConfig() {
    }
}
