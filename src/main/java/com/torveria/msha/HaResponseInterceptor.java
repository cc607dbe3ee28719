/*
 * Application interceptor that learns HA routing from server responses. When both the ar and rr
 * headers are present and non-empty, it updates the host's region IP config and registers the
 * request path as an HA URL. A response without both headers unregisters a registered path. The
 * response is always returned unchanged; all processing happens after the call completes.
 */
package com.torveria.msha;

import android.os.SystemClock;

import java.io.IOException;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HaResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The request is sent first; only the response headers drive the HA bookkeeping, so a
        // failing proceed throws before any state changes.
        Response response = chain.proceed(request);

        HaManager manager = HaManager.getInstance();

        long t0 = SystemClock.elapsedRealtime();
        try {
            if (manager.isAvailable()) {
                // 从响应头中获取ar和rr字段
                String ar = response.header("ar"); // availableRegions
                String rr = response.header("rr"); //recommendRegion

                // 获取请求URL的各个部分
                HttpUrl url = request.url();
                String host = url.host();
                String path = url.encodedPath();


                // Both headers must be present; a response carrying only one of them goes to the
                // removal branch below.
                if (ar != null && rr != null) {
                    // Present but empty headers, for example "ar: " with any rr, leave both the
                    // config and the URL set untouched.
                    if (0 == ar.length() || 0 == rr.length()) {
                        if (HaDebug.DEBUG) {
                            long t1 = SystemClock.elapsedRealtime();
                        }
                        return response;
                    }

                    // Region data is updated before the path is registered, so a router built for
                    // this path finds the new config.
                    manager.updateRegionIps(host, ar, rr);

                    // 响应中带有ar和rr字段时，将该url加入到需要使用自定义DNS的URL中
                    HAUrlDatabaseImpl urlDb = manager.urlDatabase;
                    Set<String> haUrls = urlDb.getOrCreateHaUrls(host);
                    // The unlocked contains check avoids taking the database lock on every
                    // response that carries the headers; add inside the lock decides whether
                    // onUrlAdded fires.
                    if (!haUrls.contains(path)) {
                        synchronized (urlDb) {
                            if (haUrls.add(path)) {
                                manager.listener.onUrlAdded(host, path);
                                if (HaDebug.DEBUG) {
                                }

                            }

                            // Saves even when another thread added the path first.
                            JsonStore.saveToCache(urlDb.haUrlConfigs, "haUrlConfig");
                        }
                    }
                } else {
                    // 响应中不存在ar和rr字段时，将其从需要使用自定义DNS的URL中移除
                    boolean contains = manager.urlDatabase.getOrCreateHaUrls(host).contains(path);
                    if (HaDebug.DEBUG) {
                    }

                    // removeUrl takes the database lock and persists only if the path is still
                    // present.
                    if (contains) {
                        manager.removeUrl(host, path);
                    }
                }
            }
        } catch (Exception e) {
            // With the default callback this disables HA and throws a RuntimeException out of
            // intercept.
            manager.listener.onError("parseResponse", e);
        }


        long t1 = SystemClock.elapsedRealtime();
        if (HaDebug.DEBUG) {
        }

        return response;
    }
}
