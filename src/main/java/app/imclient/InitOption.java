/*
 * Carries the settings for starting the client and works out the user-agent string. getUserAgent
 * chooses the source: with agentFactory set, systemAgent is ignored and the agent comes from the
 * SDK-wide config; otherwise systemAgent is returned as given.
 */
package app.imclient;

import com.torvivia.core.TorviviaCallback;

import sdkconfig.SdkConfigHolder;
import useragent.UserAgentBuilder;

public final class InitOption {

    public String appKey;
    public String host;
    public String appName;
    public String appVersion;
    public boolean useSsl;
    public String platform;
    public String osName;
    public String osVersion;
    public String clientId;
    public String devBrand;
    public String sdkVersion;
    public String systemAgent;
    /**
     * agentFactory 不为 null 则忽略 systemAgent。
     */
    public kotlin.collections.a_2 agentFactory;

    public TorviviaCallback urlFactory;
    public String dev;

    /**
     * Example: agentFactory set and SdkConfigHolder.config.agentFactory null gives null even when
     * systemAgent holds a value; agentFactory null gives systemAgent unchanged.
     */
    public final String getUserAgent() {
        if (agentFactory != null) {
            String userAgent;
            // The branch tests the global config's factory, not this option's field, and builds
            // the agent from that config's appDeviceId through UserAgentBuilder.
            if (SdkConfigHolder.config.agentFactory != null) {
                String appDeviceId = SdkConfigHolder.config.appDeviceId;
                userAgent = UserAgentBuilder.build(appDeviceId);
            } else {
                userAgent = null;
            }
            return userAgent;
        }
        return systemAgent;
    }

    @Override
    public final String toString() {
        // Lists every field as plain text, appKey included, and prints urlFactory and agentFactory
        // through their own toString.
        return "InitOption{" +
                "host='" + host + '\'' +
                ", appKey='" + appKey + '\'' +
                ", appName='" + appName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", isSSL=" + useSsl +
                ", platf='" + platform + '\'' +
                ", sdkVer='" + sdkVersion + '\'' +
                ", devBrand='" + devBrand + '\'' +
                ", osName='" + osName + '\'' +
                ", osVer='" + osVersion + '\'' +
                ", clientId='" + clientId + '\'' +
                ", urlFactory=" + urlFactory +
                ", systemAgent=" + systemAgent +
                ", dev=" + dev +
                ", agentFactory=" + agentFactory +
                '}';
    }
}
