/*
 * Formats DNS log lines with the domain prefixed to the message and routes them to the OkHttp
 * logging hooks under one tag, and builds a key naming the current network.
 */
package com.torveria.duapp.libs.ndns;

import android.util.Log;

import com.torveria.duapp.libs.networkdiagnose.NetworkInfoManager;
import com.torveria.duapp.libs.networkdiagnose.net.info.INetInfoManager;
import com.torveria.duapp.libs.okhttp.events.OkHttpLogger;

public final class DnsLogger {

    private static final String tag = "N_DNS";

    public static void logDebug(String domain, String format, Object... args) {
        // The domain is joined into the format string itself, so a percent sign in it is read as a
        // format specifier.
        String message = String.format(domain + " " + format, args);
        OkHttpLogger.logCollector.invoke(Log.DEBUG, tag, message, null);
    }

    public static void logInfo(String domian, String format, Object... args) {
        OkHttpLogger.logInfo(tag, String.format(domian + " " + format, args));
    }

    public static String networkKey() {
        INetInfoManager.NetworkInfo info = NetworkInfoManager.INSTANCE.networkInfo();
        StringBuilder builder = new StringBuilder();
        for (String dnsServer : info.getDnsServers()) {
            String key = dnsServer.replaceAll("[.:/]", "");
            builder.append(key);
        }
        return info.getNetworkType() + builder.toString();
    }
}
