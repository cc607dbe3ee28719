package com.torveria.duapp.common.bean;

/**
 * The IM environment of a host environment (app.debug.HostConfig.getEnvConfig()).
 */
public enum IMEnvConfig {
    RELEASE("release", "im-gateway.shop.example", "merchant", "YOUR_APP_KEY", "merchant_app", true);

    private final String imEnvName;
    /** The IM gateway, its channel code, app key and name, and whether it is reached over SSL. */
    private final String host;
    private final String channel;
    private final String appKey;
    private final String appName;
    private final boolean ssl;

    IMEnvConfig(String imEnvName, String host, String channel, String appKey, String appName, boolean ssl) {
        this.imEnvName = imEnvName;
        this.host = host;
        this.channel = channel;
        this.appKey = appKey;
        this.appName = appName;
        this.ssl = ssl;
    }

    public String getHost() {
        return host;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isSsl() {
        return ssl;
    }

    public String getImEnvName() {
        return imEnvName;
    }
}
