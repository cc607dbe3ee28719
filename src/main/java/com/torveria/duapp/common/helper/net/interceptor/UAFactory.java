package com.torveria.duapp.common.helper.net.interceptor;

import android.text.TextUtils;

import config.AppConfig2;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Makes the interceptor that names the app's traffic in the User-Agent header: the given client
 * name ("duappImage", "duOkDownload", ...) with the app version, then the device's agent.
 */
public final class UAFactory {
    private UAFactory() {
    }

    public static Interceptor create(String name) {
        return chain -> chain.proceed(withUserAgent(chain.request(), name));
    }

    static Request withUserAgent(Request request, String name) {
        return request.newBuilder().header("User-Agent", userAgent(name)).build();
    }

    static String userAgent(String name) {
        String deviceAgent = AppConfig2.ShumeiDeviceInfo.getUa();
        if (TextUtils.isEmpty(deviceAgent)) {
            deviceAgent = System.getProperty("http.agent", "");
        }
        String version = AppConfig2.ShumeiDeviceInfo.getAppVersion();
        String agent = TextUtils.isEmpty(version) ? name : name + "/" + version;
        // OkHttp refuses header values with control or non-ASCII characters.
        return (agent + " " + deviceAgent).trim().replaceAll("[^\\x20-\\x7e]", "");
    }
}
