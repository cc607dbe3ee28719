/*
 * Settings for a public IP lookup: the Dns to resolve with, whether to resolve before fetching,
 * the endpoint URL and a retry count. The static fetchCallSite describes the OkHttpClient.Builder
 * build() call that PublicIpFetchTask hands to the aspect when it creates its client.
 */
package com.torveria.duapp.libs.networkdiagnose.net.info;

import com.torveria.duapp.common.helper.ConnectionExecutorHolder;

import java.util.concurrent.Executor;

import okhttp3.Dns;

import aop.JoinPointFactory;
import org.aspectj.lang.JoinPoint;
import org.jetbrains.annotations.NotNull;

public final class PublicIpFetchConfig {
    // OkHttpClient.Builder#build() 的切点
    public static final JoinPoint.StaticPart fetchCallSite;
    @NotNull
    public final Executor executor;
    @NotNull
    public final Dns dns;
    /**
     * PublicIpFetchTask does all of its resolving and requesting only when this is true; when it
     * is false, the task reports a null IP.
     */
    public final boolean useDns;
    @NotNull
    public final String url;
    public final int retryCount;

    static {
        JoinPointFactory factory = new JoinPointFactory(PublicIpFetchConfig.class, "PublicIpFetcher.kt");
        fetchCallSite = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"), 0);
    }

    public PublicIpFetchConfig(@NotNull ConnectionExecutorHolder executor, @NotNull Dns dns, boolean useDns, @NotNull String url, int retryCount) {
        this.executor = executor;
        this.dns = dns;
        this.useDns = useDns;
        this.url = url;
        this.retryCount = retryCount;
    }
}
