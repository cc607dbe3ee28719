package com.torveria.duapp.common.aspect;

/**
 * Switches of the hooks on third-party SDK calls, set from remote config at start.
 */
public final class ThirdSdkAspect {
    /** The safeCenter config's closeWebPause: when true, WebView pause calls are not to be made. */
    public static volatile boolean closeWebPause;

    private ThirdSdkAspect() {
    }
}
