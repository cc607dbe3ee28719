/*
 * Fetches the device's public IP over one address family and passes it, or null, to a callback.
 * run resolves the URL's host through the config's Dns and stops when no address of the wanted
 * class exists. Otherwise it builds a client whose ClassFilteredDns pins connections to that
 * family and makes up to maxRetries GET attempts, reading the JSON member msg as the IP.
 */
package com.torveria.duapp.libs.networkdiagnose.net.info;

import android.os.SystemClock;

import com.torveria.duapp.libs.duapm2.aop.NetOKAspect;
import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnoseLogger;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import aop.JoinPointFactory;
import org.aspectj.lang.JoinPoint;
import org.json.JSONObject;

public final class PublicIpFetchTask implements Runnable {
    public final PublicIpFetchConfig config;
    public final Class addressType;
    public final int maxRetries;
    public final Function1 callback;

    public final void run() {
        String ip = null;

        // The do/while(false) labelled fetch acts as a block: every break, including the labelled
        // one from the inner scan, lands on the final log and callback, with ip still null unless
        // a request succeeded.
        fetch:
        do {
            String url = this.config.url;
            Class addressType = this.addressType;

            if (this.config.useDns) {
                try {
                    HttpUrl httpUrl = HttpUrl.parse(url);
                    String domain = httpUrl != null ? httpUrl.host() : null;
                    if (domain == null) {
                        break;
                    }
                    List<InetAddress> addresses = this.config.dns.lookup(domain);
                    NetworkDiagnoseLogger.info("PublicIpFetcher", addressType.getSimpleName() + " dns ips:" + addresses);
                    Iterator iterator;
                    if (addresses instanceof Collection && ((Collection) addresses).isEmpty()) {
                        break;
                    }

                    // This only checks that an address of addressType exists; the matching address
                    // is dropped, and ClassFilteredDns resolves again when the client connects.
                    iterator = addresses.iterator();

                    // 没有指定类型的地址时不发起请求
                    do {
                        if (!iterator.hasNext()) {
                            break fetch;
                        }
                    } while (!addressType.isInstance((InetAddress) iterator.next()));
                } catch (Throwable e) {
                    // Any lookup failure, including UnknownHostException, is logged and ends the
                    // run without a request.
                    NetworkDiagnoseLogger.info("PublicIpFetcher", addressType.getSimpleName() + " dns failed! e=" + e);
                    break;
                }

                // Connect limit 5 s and whole call 8 s; a pool keeping 0 idle connections means
                // idle connections are not held between attempts.
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .dns(new ClassFilteredDns(this.config, addressType))
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .callTimeout(8, TimeUnit.SECONDS)
                        .connectionPool(new ConnectionPool(0, 5L, TimeUnit.SECONDS));
                JoinPoint joinPoint = JoinPointFactory.makeJP(PublicIpFetchConfig.fetchCallSite, this.config, builder);
                OkHttpClient client;
                try {
                    // A failure while building is rethrown unchanged, and in that case the
                    // callback is not reached.
                    client = (OkHttpClient) NetOKAspect.aspectOf().aroundBuild(
                            new OkHttpBuildClosure(new Object[]{this.config, builder, joinPoint}).linkClosureAndJoinPoint(4112));
                } catch (Throwable e) {
                    throw rethrow(e);
                }

                // maxRetries is the total number of attempts, so 0 sends nothing and reports null.
                // A failure on attempt i sleeps i seconds: 0 ms after the first, 1000 ms after the
                // second, 2000 ms after the third.
                for (int i = 0; i < this.maxRetries; i++) {
                    try {
                        Response resp = client.newCall((new Request.Builder()).url(url).get().build()).execute();
                        String string;

                        try {
                            ResponseBody body = resp.body();
                            String bodyStr = body != null ? body.string() : null;
                            if (bodyStr == null) {
                                throw new IOException("empty body");
                            }

                            // The body must be JSON whose msg member is a String; a missing key or
                            // any other type throws, and that counts as a failed attempt.
                            string = (String) (new JSONObject(bodyStr)).get("msg");
                        } catch (Throwable error) {
                            // closeFinally closes the response and adds any close failure to the
                            // original error before it is rethrown to the retry catch.
                            CloseableKt.closeFinally(resp, error);
                            throw error;
                        }
                        CloseableKt.closeFinally(resp, null);
                        ip = string;
                        break;
                    } catch (Throwable e) {
                        NetworkDiagnoseLogger.info("PublicIpFetcher", this.addressType.getSimpleName() + " , index:" + i + ", ioe:" + e);
                        SystemClock.sleep(((long) i) * 1000L);
                    }
                }
                break;
            }
            break;
        } while (false);

        NetworkDiagnoseLogger.info("PublicIpFetcher", this.addressType.getSimpleName() + " ip:" + ip + " ");
        this.callback.invoke(ip);
    }

    public PublicIpFetchTask(PublicIpFetchConfig config, Class addressType, int maxRetries, Function1 callback) {
        this.config = config;
        this.addressType = addressType;
        this.maxRetries = maxRetries;
        this.callback = callback;
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
