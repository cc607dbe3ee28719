/*
 * Starts the backend API calls that a web page is configured to need as soon as the page URL is
 * known, so their results can be ready before the page's script asks for them. preFetch looks up
 * the page's API list, builds a JSON payload for each API from constants, the page's query
 * parameters and the user id, and sends it as a POST body or GET query with device, cookie and
 * token headers through the shared OkHttp client. PreFetchCallback rebuilds the request key from
 * URL, method and payload. If callbackIds already holds an id for that key, it hands the result to
 * the main thread, which passes it to the page through the bridge's "prerequestResponse" handler;
 * otherwise it stores the result in responseCache. Nothing here sets enabled or bridge, and
 * delivery happens only when enabled is true and bridge is non-null.
 */
package com.torveria.duapp.modules.web.speedup;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.router.ServiceLocator;
import app.storage.StorageHelper;
import prefetch.H5PreFetchManager;
import prefetch.PreFetchRecord;
import util.check.EmptyChecks;
import logging.Logger2;

import com.alibaba.fastjson.JSON;
import com.franmontiel.persistentcookiejar.persistence.SerializableCookie;
import com.google.gson.JsonElement;
import com.torveria.duapp.common.base.BaseApplication;
import com.torveria.duapp.common.helper.DeviceInfoHelper;
import com.torveria.duapp.common.utils.FileUtil2;
import com.torveria.duapp.common.utils.FenririaZipUtil;
import com.torveria.duapp.hybrid.model.prerequest.DynamicProperty;
import com.torveria.duapp.hybrid.model.prerequest.PayloadConfig;
import com.torveria.duapp.hybrid.model.prerequest.PreFetchApiInfo;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;
import com.torveria.duapp.modules.web.util.JsonCompareUtil;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebPreFetcher {
    /**
     * Content type of every POST body built in preFetch.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    @NonNull
    public final H5PreFetchManager configs;
    /**
     * Results that arrived before any callback id was registered for their key; only written here,
     * by onResponse.
     */
    public final ConcurrentHashMap<PreFetchKeyObject, PreFetchRecord> responseCache = new ConcurrentHashMap<>();
    /**
     * key:requestKey ,value:callbackid
     */
    public final ConcurrentHashMap<PreFetchKeyObject, String> callbackIds = new ConcurrentHashMap<>();
    /**
     * Calls still in flight: added in preFetch and removed by either callback, so other threads
     * may modify it while preFetch runs.
     */
    public final List<Call> activeCalls = Collections.synchronizedList(new ArrayList<>());
    /**
     * Checked only on the main thread just before delivery; preFetch itself is gated by
     * configs.enabled instead.
     */
    public boolean enabled;
    public JsBridgeCallback bridge;
    /**
     * Whether the latest preFetch found any API for its URL; it keeps its old value when configs
     * are disabled or an exception occurs before the list is read.
     */
    public boolean hasApis = false;
    public final OkHttpClient client;

    public WebPreFetcher(OkHttpClient client) {
        this.configs = H5PreFetchManager.getInstance();
        this.client = client;
    }

    /**
     * Two keys match when method and URL are equal strings and the payloads compare equal as JSON;
     * a null method or URL on the first key throws.
     */
    public static boolean isSameKey(PreFetchKeyObject key1, PreFetchKeyObject key2) {
        return key1.getMethod().equals(key2.getMethod()) &&
                key1.getUrl().equals(key2.getUrl()) &&
                JsonCompareUtil.jsonObjectEquals(key1.getPayload(), key2.getPayload());
    }

    /**
     * Builds and enqueues requests on the calling thread, while responses arrive on OkHttp
     * threads; any exception outside the per-API block is reported and ends the whole pass.
     */
    public final void preFetch(String url) {
        try {
            if(!configs.enabled){
                return;
            }
            if (url != null) {
                // The page URL is trimmed once and then reused for query parsing and the weburl
                // header.
                url = url.trim();
            }
            // Leftover calls from an earlier page are cancelled first; the copy avoids iterating
            // the shared list while callbacks remove from it, and cancelled calls end in
            // onFailure, which drops them from the list.
            for (Call call : new ArrayList<>(activeCalls)) { // 先清理可能没有清理干净的请求
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
            //遍历符合处理规则的请求
            List<PreFetchApiInfo> infos = configs.getApiList(url);
            // A null or empty API list still updates hasApis before returning.
            if (infos == null || infos.size() == 0) {
                hasApis = false;
                return;
            }
            hasApis = true;
            for (PreFetchApiInfo info : infos) {
                // A PreparePayloadException drops only this API and the loop moves on; other
                // exceptions, such as a JSONException from parsing constants, escape to the outer
                // catch and skip the remaining APIs.
                try {
                    Request.Builder builder = new Request.Builder();
                    PayloadConfig payloadConfig = info.getPayloadConfig();
                    JsonElement constants = payloadConfig.getConstants();
                    List<DynamicProperty> queryString = payloadConfig.getQueryString();
                    List<DynamicProperty> userInfo = payloadConfig.getUserInfo();
                    JSONObject payload = new JSONObject();
                    // Constants are copied first, so a query or user value with the same output
                    // name overwrites them: constants {"a":1} with page URL ?a=2 gives payload
                    // {"a":"2"}.
                    if (constants != null) {
                        JSONObject constantsJson = new JSONObject(constants.toString());
                        Iterator<String> iterator = constantsJson.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            try {
                                if (constantsJson.has(key)) {
                                    payload.put(key, constantsJson.get(key));
                                }
                            } catch (JSONException e1) {
                                // entries that cannot be copied are skipped
                            }
                        }
                    }
                    if(queryString != null) {
                        HttpUrl httpUrl = HttpUrl.parse(url);
                        // An unparseable page URL skips this API without any report.
                        if(httpUrl == null) {
                            continue;
                        }
                        for (DynamicProperty property : queryString) {
                            String propertyName = property.getPropertyName();
                            String rename = property.getRename();
                            // An empty or missing rename keeps the parameter's own name as the
                            // payload key.
                            if(rename == null || rename.length() == 0) {
                                rename = propertyName;
                            }
                            List<String> queryParameterValues = httpUrl.queryParameterValues(propertyName);
                            // Exactly one value is copied, a missing parameter is left out, and a
                            // repeated one such as ?id=1&id=2 throws and drops the whole API.
                            if(queryParameterValues.size() == 1) {
                                try {
                                    payload.put(rename, queryParameterValues.get(0));
                                } catch (JSONException e) {
                                    reportPrefetchException(e);
                                }
                            } else if(queryParameterValues.size() > 1) {
                                throw new PreparePayloadException("暂不支持GET params 多参数的情况");
                            }
                        }
                    }
                    if (userInfo != null) {
                        for (DynamicProperty property : userInfo) {
                            String propertyName = property.getPropertyName();
                            try {
                                String payloadValue = "";
                                // Only "userId" is supported; any other user property name throws
                                // and drops this API.
                                switch (propertyName) {
                                    case "userId":
                                        payloadValue = ServiceLocator.getAccountService().getUserId();
                                        break;
                                    default:
                                        throw new PreparePayloadException();
                                }
                                String rename = property.getRename();
                                if(rename == null || rename.length() == 0) {
                                    rename = propertyName;
                                }
                                payload.put(rename, payloadValue);
                            } catch (JSONException e) {
                                throw new PreparePayloadException();
                            }
                        }
                    }
                    final String method = info.getMethod();

                    // The payload is stored on the API info because the callback reads it back to
                    // rebuild the cache key.
                    info.setPayload(payload);
                    HttpUrl url_builder;
                    RequestBody body;
                    // Methods are compared case-sensitively; anything other than "POST" or "GET"
                    // is skipped silently.
                    if (method.equals("POST")) {
                        url_builder = HttpUrl.parse(info.getUrl());
                        if(url_builder == null) {
                            throw new PreparePayloadException();
                        }
                        body = RequestBody.create(JSON_MEDIA_TYPE, payload.toString());
                    }else if(method.equals("GET")){
                        HttpUrl urllog = HttpUrl.parse(info.getUrl());
                        if(urllog == null) {
                            throw new PreparePayloadException();
                        }
                        HttpUrl.Builder urlBuilderLocal = new HttpUrl.Builder()
                                .scheme(urllog.scheme())
                                .host(urllog.host())
                                .port(urllog.port());
                        String pathLocal = urllog.encodedPath();
                        // The leading slash is removed before adding segments; a bare "/" path is
                        // skipped, leaving the root path.
                        if(pathLocal.length() > 1 && pathLocal.startsWith("/")) {
                            urlBuilderLocal.addEncodedPathSegments(pathLocal.substring(1,pathLocal.length()));
                        }
                        if (payload.length() > 0) {
                            Iterator<String> iterator = payload.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                try {
                                    // Each value is sent in its toString form, so numbers and
                                    // booleans become plain text parameters.
                                    urlBuilderLocal.addQueryParameter(key, payload.get(key).toString());
                                } catch (JSONException e1) {
                                    reportPrefetchException(e1);
                                }
                            }
                        }

                        url_builder = urlBuilderLocal.build();
                        body = null;
                    } else{
                        continue;
                    }
                    builder.url(url_builder).method(method, body);

                    //header
                    Map<String, String> headers = info.getHeaders();
                    // builder.headers replaces every header already set, so it must come before
                    // the addHeader calls below.
                    if (headers != null && headers.size() > 0) {
                        Headers headers1 = Headers.of(headers);
                        builder.headers(headers1);
                    }
                    DeviceInfoHelper.getInstance(BaseApplication.getInstance()).getAndroidId();


                    builder.addHeader("h5Api", "1");
                    // A null or empty device id is replaced by an empty string before encryption,
                    // so the duid header is always sent.
                    String duid = DeviceInfoHelper.getInstance(WidgetGlobal.application).getAndroidId();
                    if (TextUtils.isEmpty(duid)) {
                        duid = "";
                    }
                    builder.addHeader("duid", FileUtil2.encryptToHex(duid));

                    // 增加绑定关系 weburl , url(service)
                    if (url != null) {
                        // Ties the request to the page that triggered it.
                        builder.addHeader("weburl", url);
                    }
                    String cookie = ServiceLocator.getAccountService().getCookie();
                    if (cookie != null) {
                        builder.addHeader("cookie", cookie);
                    }
                    String cookieToken = null;
                    try {
                        if (!EmptyChecks.isBlank(cookie)) {
                            // Takes the value of the first cookie pair: "a=b; c=d" gives "b"; a
                            // first pair without '=' throws, is reported, and the finally block
                            // still sends an empty cookieToken.
                            cookieToken = cookie.split(";")[0].split("=")[1];
                        }
                    } catch (Exception e) {
                        reportPrefetchException(e);
                    } finally {
                        builder.addHeader("cookieToken", cookieToken == null ? "" : cookieToken);
                    }
                    // The same account cookie is parsed into a name-to-value map to find duToken.
                    HashMap<String, String> cookieMap = FenririaZipUtil.parseCookies(ServiceLocator.getAccountService().getCookie());
                    try {
                        // When the account cookie carries no duToken, each string stored in the
                        // "CookiePersistence" store is decoded as a cookie, and the first one
                        // named duToken is merged into the map.
                        if (EmptyChecks.isBlank(cookieMap.get("duToken"))) {
                            MMKV cp = StorageHelper.openMmkv("CookiePersistence");
                            List<Cookie> cookies = new ArrayList<>();
                            String[] allKeys = cp.allKeys();
                            if (allKeys != null) {
                                for (String host : allKeys) {
                                    String alreadyCookie = cp.decodeString(host, "");
                                    Cookie decode = new SerializableCookie().decode(alreadyCookie);
                                    if (decode != null) {
                                        cookies.add(decode);
                                    }
                                }
                            }

                            if (!EmptyChecks.isEmptyList(cookies)) {
                                for (Cookie cookie2 : cookies) {
                                    if ("duToken".equals(cookie2.name())) {
                                        // The matching cookie's serialized form is parsed so its
                                        // name=value pair lands in cookieMap.
                                        cookieMap.putAll(FenririaZipUtil.parseCookies(cookie2.toString()));
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure in the fallback search is logged and reported, but the request
                        // is still sent, just without a duToken header.
                        if (Logger2.printer != null) {
                            Logger2.printer.log(android.util.Log.ERROR, "WebPreFetcher", String.valueOf(e.getMessage()), e);
                        }
                        reportPrefetchException(e);
                    }
                    String duToken = cookieMap.get("duToken");
                    if (duToken != null) {
                        builder.addHeader("duToken", duToken);
                    }

                    // The call is tracked before it is enqueued, so a later preFetch can cancel it
                    // even if no callback has run yet.
                    Call call = client.newCall(builder.build());
                    activeCalls.add(call);
                    //新增记录
                    /**
                     * "prerequestResponse"
                     { // response 是required，表示你是否处理
                     "response":1,
                     "id":"callbackid",
                     "body":{}, // 具体的数据会结构
                     "code":200,
                     "headers": {}
                     } 1 处理 0 未处理
                     */
                    call.enqueue(new PreFetchCallback(this, info, method));

                } catch (PreparePayloadException e) {
                    // Payload or URL preparation failed for this API only; it is reported and
                    // logged, and the loop continues.
                    reportPrefetchException(e);
                    Logger2.error("接口预请求 参数准备异常", e);
                }
            }
        } catch (Exception e) {
            reportPrefetchException(e);
            Logger2.error("接口预请求处理失败", e);
        }//end-try-catch
    }

    /**
     * Tells the page that no pre-request result is being handled (response 0, disable true); does
     * nothing when no bridge is attached.
     */
    public static void sendDisabledResponse(WebPreFetcher preFetcher) {
        HashMap<String, Object> callback = new HashMap<>();
        callback.put("response", 0);
        callback.put("disable", true);
        JsBridgeCallback jsBridge = preFetcher.bridge;
        if (jsBridge != null) {
            jsBridge.callHandler("prerequestResponse", callback);
        }
    }

    /**
     * Builds the map in the shape documented in preFetch: "body" is the parsed JSON object or
     * null, and "headers" holds the raw header text that onResponse stored in record.url.
     */
    public static HashMap<String, Object> buildResponseMap(WebPreFetcher preFetcher, String id, PreFetchRecord record) {
        HashMap<String, Object> callback = new HashMap<>();
        callback.put("code", record.status);
        callback.put("body", record.params);
        callback.put("headers", record.url);
        callback.put("response", 1);
        callback.put("id", id);
        return callback;
    }

    /**
     * Carries the API info and method of one request so its response can be matched to a callback
     * id or cached.
     */
    public final class PreFetchCallback implements Callback {
        final PreFetchApiInfo info;
        final String method;
        final WebPreFetcher prefetcher;

        public PreFetchCallback(WebPreFetcher prefetcher, PreFetchApiInfo info, String method) {
            this.prefetcher = prefetcher;
            this.info = info;
            this.method = method;
        }

        @Override
        public final void onFailure(Call call, IOException e) {
            // Failures, cancellations included, only stop tracking the call; nothing is cached or
            // delivered for this API.
            prefetcher.activeCalls.remove(call);
        }

        @Override
        public final void onResponse(Call call, Response response) throws IOException {
            prefetcher.activeCalls.remove(call);
            //缓存数据
            PreFetchKeyObject.Builder keyBuilder = PreFetchKeyObject.newBuilder();
            keyBuilder.url = info.getUrl();
            keyBuilder.method = method;
            keyBuilder.payload = info.getPayload();
            PreFetchKeyObject data = new PreFetchKeyObject(keyBuilder, 0);
            String id = null;
            Iterator<Map.Entry<PreFetchKeyObject, String>> iterator = prefetcher.callbackIds.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<PreFetchKeyObject, String> next = iterator.next();
                if (isSameKey(next.getKey(), data)) {
                    id = next.getValue();
                    break;
                }
            }
            int code = response.code();
            PreFetchRecord record = new PreFetchRecord();
            record.status = code;
            // The record's url field is used to carry the response header text.
            record.url = response.headers().toString();

            try {
                // Only a successful response body is parsed; other statuses keep just code and
                // headers. Malformed JSON, or a top-level value that is not an object, throws at
                // runtime and is reported, leaving params null, and finally always closes the
                // response.
                if (response.isSuccessful() && response.body() != null) {
                    record.params = (com.alibaba.fastjson.JSONObject) JSON.parse(response.body().string());
                }
            } catch (RuntimeException e) {
                reportPrefetchException(e);
            } finally {
                response.close();
            }
            // If the page has already registered an id for this key, the result is delivered on
            // the main thread; otherwise it is cached for a later lookup.
            if (id != null && id.length() > 0) {
                new Handler(Looper.getMainLooper())
                        .post(new PreFetchCallbackRunnable(this, id, record));
            } else {
                prefetcher.responseCache.put(data, record);
            }
        }

        /**
         * Delivers one finished result to the page on the main thread.
         */
        public final class PreFetchCallbackRunnable implements Runnable {
            final PreFetchCallback outer;
            final String id;
            final PreFetchRecord record;
            public PreFetchCallbackRunnable(PreFetchCallback outer, String id, PreFetchRecord record) {
                this.outer = outer;
                this.id = id;
                this.record = record;
            }

            @Override
            public final void run() {
                // 异步回消息，回主线程
                WebPreFetcher p = outer.prefetcher;
                // enabled is read at delivery time, so a result arriving while disabled is
                // dropped: it is neither delivered nor cached.
                if (!p.enabled) {
                    return;
                }
                HashMap<String, Object> responseMap = WebPreFetcher.buildResponseMap(p, this.id, this.record);
                JsBridgeCallback jsBridge = outer.prefetcher.bridge;
                if (jsBridge != null) {
                    jsBridge.callHandler("prerequestResponse", responseMap);
                }
            }
        }
    }
    // Static methods
    public static void reportPrefetchException(Exception e){
        // Reports the exception under the "h5" section with an empty extra-data map; every failure
        // path in this class goes through here.
        HashMap<String, String> map = new HashMap<>();
        BM.SectionLogger reporter = BM.app();
        reporter.sectionType.set("h5");
        reporter.logErrorWithMap("h5_api_prerequest_exception", e, map);
    }
}
