package com.torveria.duapp.libs.widgetcollect;

import app.widget.log.LogClient;

import auth.CredentialBase;

import com.torveria.duapp.libs.widgetcollect.sls.ClientConfiguration;

/**
 * The data collector's settings, fixed at start: where logs go (end point, default project and
 * log store), the service's credentials and connection settings, the client that posts them, how
 * many logs wait in memory before they are stored (cacheLimit), how large a log may be before it is
 * sent at once (bigDataSize, characters), and how often the stored logs are uploaded (interval ms,
 * plus delayInterval, the back-off after failed uploads). Zero and null take the defaults below.
 * The four sizes and the switch after bigDataSize, and the last switch, are read by nothing here.
 */
public final class DuDCClientConfig {

    public static final int DEFAULT_BIG_DATA_SIZE = 512 * 1024;
    public static final long DEFAULT_INTERVAL = 30000L;
    public static final int DEFAULT_CACHE_LIMIT = 15;

    private final String endpoint;
    private final String project;
    private final String logStore;
    private final int bigDataSize;
    private final ClientConfiguration clientConfiguration;
    private final CredentialBase credentialProvider;
    private final long interval;
    private final int cacheLimit;
    private volatile long delayInterval;
    private final LogClient client;

    public DuDCClientConfig(String endpoint, String project, String logStore, int bigDataSize,
                            int size2, int size3, int size4, boolean switch1,
                            ClientConfiguration clientConfiguration, CredentialBase credentialProvider,
                            long interval, int cacheLimit, long delayInterval, LogClient client,
                            boolean switch2) {
        this.endpoint = endpoint;
        this.project = project;
        this.logStore = logStore;
        this.bigDataSize = bigDataSize;
        this.clientConfiguration = clientConfiguration;
        this.credentialProvider = credentialProvider;
        this.interval = interval;
        this.cacheLimit = cacheLimit;
        this.delayInterval = delayInterval;
        this.client = client;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getProject() {
        return project == null ? WidgetCollector.DEFAULT_PROJECT : project;
    }

    public String getLogStore() {
        return logStore == null ? WidgetCollector.DEFAULT_LOG_STORE : logStore;
    }

    public int getBigDataSize() {
        return bigDataSize > 0 ? bigDataSize : DEFAULT_BIG_DATA_SIZE;
    }

    public ClientConfiguration getClientConfiguration() {
        return clientConfiguration == null ? new ClientConfiguration() : clientConfiguration;
    }

    public CredentialBase getCredentialProvider() {
        return credentialProvider;
    }

    public long getInterval() {
        return interval > 0 ? interval : DEFAULT_INTERVAL;
    }

    public int getCacheLimit() {
        return cacheLimit > 0 ? cacheLimit : DEFAULT_CACHE_LIMIT;
    }

    public long getDelayInterval() {
        return delayInterval;
    }

    public void setDelayInterval(long delayInterval) {
        this.delayInterval = delayInterval;
    }

    public LogClient getClient() {
        return client;
    }
}
