/*
 * Runs one of two background jobs, chosen by type. Type 0 sends a probe request through the target
 * AliHttpDns's lazily built OkHttpClient. If the body parses, it hands the server IPs to that
 * client's Dns, provided the Dns is an AliDnsReplaceHostDns. Any other type reads two remote
 * ratios and stores two on/off flags in the target OptimizedApplication's preferences. The caller
 * must pass a target whose class matches the type, or the cast fails.
 */
package com.torveria.duapp.libs.dns.http;

import android.content.SharedPreferences;

import com.torveria.duapp.common.base.delegate.tasks.optimize.OptimizedApplication;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.dns.utils.DuDnsLogger;

import app.config2.ConfigCenter;

import kotlin.Lazy;
import kotlin.io.CloseableKt;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ConfigUpdateTask implements Runnable {
    public final int type;
    public final Object target;

    public ConfigUpdateTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                AliHttpDns aliHttpDns = (AliHttpDns) this.target;
                Lazy okHttpClient = aliHttpDns.okHttpClient;
                try {
                    Response response = ((OkHttpClient) okHttpClient.getValue()).newCall(aliHttpDns.buildProbeRequest()).execute();
                    Throwable failure = null;
                    try {
                        // A non-success status is only logged and the body is still parsed; only
                        // parse returning null skips the update.
                        if (!response.isSuccessful()) {
                            DuDnsLogger.logDebug("update http server code " + response.code() + " , msg " + response.message());
                        }
                        ResponseBody body = response.body();
                        String json = body != null ? body.string() : null;
                        AliResp resp = AliResp.Companion.parse(json);
                        if (resp != null) {
                            Dns dns = ((OkHttpClient) okHttpClient.getValue()).dns();
                            AliDnsReplaceHostDns replaceHostDns;
                            if (dns instanceof AliDnsReplaceHostDns) {
                                replaceHostDns = (AliDnsReplaceHostDns) dns;
                            } else {
                                replaceHostDns = null;
                            }
                            if (replaceHostDns != null) {
                                replaceHostDns.updateServerIps(resp, AliHttpDnsKt.InetAddress(response));
                            }
                        }
                    } catch (Throwable t) {
                        failure = t;
                        throw t;
                    } finally {
                        // Closes the response on every path, and passes along any failure from the
                        // body handling so that a close error does not hide it.
                        CloseableKt.closeFinally(response, failure);
                    }
                }
                catch (Exception e) {
                    // Network and parse errors end here, so a failed probe leaves the current
                    // server IPs as they were.
                    DuDnsLogger.logDebug("update http server failed , e=" + e);
                }
                return;
            }
            default: {
                boolean webLaterInitAllowed = OptimizedApplication.webLaterInitAllowed;
                OptimizedApplication optimizedApplication = (OptimizedApplication) this.target;
                float sampleValue = ConfigCenter.getConfig().getRandom();
                SharedPreferences sharedPreferences = optimizedApplication.achillesPreferences;
                // A flag is on when the remote value, 1.0 when absent, is at least the shared
                // sample. For example, a value of 0.3 with a sample of 0.5 stores false, while 0.8
                // with the same sample stores true.
                sharedPreferences.edit().putBoolean("ENABLE_SHIELD", RemoteConfigHelper.getDouble(1.0, "safeCenter", "achilles_v539") >= (double) sampleValue).apply();
                sharedPreferences.edit().putBoolean("ENABLE_SHIELD_UI", RemoteConfigHelper.getDouble(1.0, "safeCenter", "achilles_ui_v539") >= (double) sampleValue).apply();
                return;
            }
        }
    }
}
