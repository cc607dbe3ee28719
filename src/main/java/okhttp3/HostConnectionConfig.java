package okhttp3;

import java.util.concurrent.TimeUnit;

/**
 * Connection limits for one host, made from the "hostConfig" entries of a client config
 * (HostPoolConfigMapper).
 */
public final class HostConnectionConfig {
    public final int maxStreamPerConnection;
    public final int concurrentConnection;
    public final int concurrentConnects;
    public final long keepAliveDurationNs;

    public HostConnectionConfig(int maxStreamPerConnection, int concurrentConnection, int concurrentConnects,
                                long keepAliveDuration, TimeUnit timeUnit) {
        this.maxStreamPerConnection = maxStreamPerConnection;
        this.concurrentConnection = concurrentConnection;
        this.concurrentConnects = concurrentConnects;
        this.keepAliveDurationNs = timeUnit.toNanos(keepAliveDuration);
    }
}
