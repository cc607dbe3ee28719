/*
 * Builds the field map for a network log record from an OkHttp response and decides which status
 * codes are left out of such logs. buildNetworkLog also tells the registered AspectMarker about
 * 486 responses. It rebuilds the request with its CookieJar cookies so the logged headers show
 * them. shouldIgnore loads comma-separated white and ignore lists from the "network" remote
 * config, once each per process and on first use, and reads them under the class lock.
 */
package com.torveria.duapp.common.helper;

import android.text.TextUtils;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.utils.scu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.aspectj.lang.annotation.Aspect;
import org.jetbrains.annotations.NotNull;

import api.model.JsonParamsBody;
import api.model.RestClient;
import maps.MapBuilder2;

@Aspect
public final class NetworkLogAspect {
    /**
     * Created in the static block. A constructor failure is kept in initError instead of failing
     * class loading.
     */
    public static NetworkLogAspect INSTANCE;
    public static Throwable initError;
    /**
     * Set the first time each list is loaded, so remote config is read at most once per list.
     */
    public static final AtomicBoolean ignoreLoaded = new AtomicBoolean(false);
    public static final AtomicBoolean whiteLoaded = new AtomicBoolean(false);
    public static List<String> ignoreCodes = new ArrayList<>();
    public static List<String> whiteCodes = new ArrayList<>();

    /**
     * Null means 486 responses are not dispatched.
     */
    public static AspectMarker pointcutListener;

    static {
        try {
            INSTANCE = new NetworkLogAspect();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public NetworkLogAspect() {
    }

    @NotNull
    public static HashMap<String, String> buildNetworkLog(final String responseBody, final String status, final Response response) {
        Request request = response.request();
        // 486 is the servers' "upgrade check" status: the listener starts the compat upgrade check.
        AspectMarker listener = pointcutListener;
        if (listener != null && TextUtils.equals(status, "486")) {
            listener.dispatch(request, responseBody);
        }
        // 补上 CookieJar 中的 Cookie
        final OkHttpClient client = RestClient.getInstance().getApiClient();
        if (client != null) {
            final List<Cookie> cookies = client.cookieJar().loadForRequest(request.url());
            if (!cookies.isEmpty()) {
                Request.Builder builder = request.newBuilder();
                StringBuilder cookieHeader = new StringBuilder();
                // Cookies are joined as name=value pairs with "; ", so a=1 and b=2 give "a=1;
                // b=2". They replace any Cookie header on the logged copy; OkHttp requests are
                // immutable, so the live request is unchanged.
                for (int i = 0, size = cookies.size(); i < size; i++) {
                    if (i > 0) {
                        cookieHeader.append("; ");
                    }
                    Cookie cookie = cookies.get(i);
                    cookieHeader.append(cookie.name()).append('=').append(cookie.value());
                }
                request = builder.header("Cookie", cookieHeader.toString()).build();
            }
        }
        final String requestHeader = request.headers().toString();
        final String responseHeader = response.headers().toString();
        final String url = request.url().toString();
        final String path = request.url().encodedPath();
        final String host = request.url().host();
        final StringBuilder sb = new StringBuilder();
        // Only POST bodies are logged: JsonParamsBody as JSON of its map, FormBody as encoded
        // name:value lines. Other bodies and methods give an empty requestBody.
        if ("POST".equals(request.method())) {
            if (request.body() instanceof JsonParamsBody) {
                final JsonParamsBody body = (JsonParamsBody) request.body();
                final Map<String, Object> paramMap = body.asMap();
                if (paramMap != null) {
                    sb.append(GsonHelper.toJson(paramMap));
                }
            } else if (request.body() instanceof FormBody) {
                final FormBody body2 = (FormBody) request.body();
                for (int i = 0; i < body2.size(); i++) {
                    sb.append(body2.encodedName(i));
                    sb.append(":");
                    sb.append(body2.encodedValue(i));
                    sb.append("\n");
                }
            }
        }


        HashMap<String, String> hashMap = MapBuilder2.of(
                "requestHeaders", requestHeader,
                "responseHeaders", responseHeader
        );
        hashMap.put("url", url);
        hashMap.put("path", path);
        hashMap.put("host", host);
        hashMap.put("requestBody", sb.toString());
        hashMap.put("responseBody", responseBody);
        hashMap.put("status", status);
        // For 401s with scu enabled, the kst, ah and ts tags attached to the request are joined by
        // commas. A tag map without "kst" adds no field.
        if (TextUtils.equals(status, "401") && scu.enabled) {
            String signInfo = "";
            Map<String, String> signTag = request.tag(scu.sMap.class);
            if (signTag != null && signTag.containsKey("kst")) {
                signInfo = signTag.get("kst") + "," + signTag.get("ah") + "," + signTag.get("ts");
            }
            if (!TextUtils.isEmpty(signInfo)) {
                hashMap.put("kst", signInfo);
            }
        }
        return hashMap;
    }

    /**
     * A whitelisted status is never ignored. Otherwise a status longer than four characters is
     * ignored, and the rest only if listed. With whiteCodes "10001", the status "10001" is kept,
     * while "20001" is dropped without loading ignoreCodes.
     */
    public static synchronized boolean shouldIgnore(String status) {
        // getAndSet marks the list as loaded even when the config is empty, so an empty value
        // keeps the empty default for the rest of the process.
        if (!whiteLoaded.getAndSet(true)) {
            String whiteCodeStr = RemoteConfigHelper.getString("network", "whiteCodes", "");
            if (!TextUtils.isEmpty(whiteCodeStr)) {
                whiteCodes = Arrays.asList(whiteCodeStr.split(","));
            }
        }
        if (!TextUtils.isEmpty(status) && whiteCodes.contains(status)) {
            return false;
        }
        if (!TextUtils.isEmpty(status) && status.length() > 4)//长度超过 4 的状态码直接忽略
            return true;
        // Loaded only once a status reaches this step, meaning it is not whitelisted and is at
        // most four characters long.
        if (!ignoreLoaded.getAndSet(true)) {
            String ignoreCodeStr = RemoteConfigHelper.getString("network", "ignoreCodes", "");
            if (!TextUtils.isEmpty(ignoreCodeStr)) {
                ignoreCodes = Arrays.asList(ignoreCodeStr.split(","));
            }
        }
        return ignoreCodes.contains(status);
    }

    /** Told of each response with HTTP status 486, which asks the app to check for a compatible upgrade. */
    public interface AspectMarker {
        void dispatch(Request request, String raw);
    }
}
