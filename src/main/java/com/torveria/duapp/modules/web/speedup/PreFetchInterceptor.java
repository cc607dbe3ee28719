/*
 * Answers a page's prefetch request with a response fetched in advance, if one is cached.
 * handleRequest first exits through sendDisabledResponse when prefetching is off or no APIs are
 * set up. It then builds a PreFetchKeyObject from url, method and data and scans the manager's
 * responseCache with isSameKey. On a hit it removes every matching entry and pushes the record to
 * the page as prerequestResponse through the manager's bridge; on a miss it records the page's
 * callback id under the key in callbackIds. Errors are reported through reportPrefetchException,
 * and the request map is returned except when data is unusable.
 */
package com.torveria.duapp.modules.web.speedup;

import android.content.Context;

import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.JsBridgeCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import prefetch.PreFetchRecord;

public final class PreFetchInterceptor implements JockeyRequestHandler {
    public final WebPreFetcher manager;

    public PreFetchInterceptor(WebPreFetcher webPreFetcher) {
        this.manager = webPreFetcher;
    }

    @Override
    public final Map<Object, Object> handleRequest(Context context, Map<Object, Object> map) {
        try {
            WebPreFetcher webPreFetcher = this.manager;
            if (!webPreFetcher.configs.enabled) {
                WebPreFetcher.sendDisabledResponse(webPreFetcher);
                return map;
            }
            if (!webPreFetcher.hasApis) {
                WebPreFetcher.sendDisabledResponse(webPreFetcher);
                return map;
            }
            // A non-String id, url or method throws ClassCastException, and a null url makes the
            // key constructor throw; both land in the outer catch, which reports the error and
            // returns the map.
            String callbackId = (String) map.get("id");
            String url = (String) map.get("url");
            String method = (String) map.get("method");
            // method defaults to GET, so a page that sends only url and data matches a key built
            // with GET.
            if (method == null) {
                method = "GET";
            }
            JSONObject payload;
            try {
                // data must be a fastjson JSONObject; a null value or another type throws here,
                // and the reply becomes a map with response set to 0 instead of the request map.
                com.alibaba.fastjson.JSONObject data = (com.alibaba.fastjson.JSONObject) map.get("data");
                payload = new JSONObject(data.getInnerMap());
            } catch (Exception e) {
                HashMap<Object, Object> errorResponse = new HashMap<>();
                errorResponse.put("response", 0);
                WebPreFetcher.reportPrefetchException(e);
                return errorResponse;
            }
            PreFetchKeyObject.Builder newBuilder = PreFetchKeyObject.newBuilder();
            newBuilder.url = url;
            newBuilder.method = method;
            newBuilder.payload = payload;
            PreFetchKeyObject preFetchKeyObject = new PreFetchKeyObject(newBuilder, 0);
            // Keys are compared with isSameKey rather than by map lookup, so this is a linear scan
            // that stops at the first match.
            Iterator<Map.Entry<PreFetchKeyObject, PreFetchRecord>> it = this.manager.responseCache.entrySet().iterator();
            PreFetchRecord preFetchRecord;
            while (true) {
                if (!it.hasNext()) {
                    preFetchRecord = null;
                    break;
                }
                Map.Entry<PreFetchKeyObject, PreFetchRecord> next = it.next();
                if (WebPreFetcher.isSameKey(next.getKey(), preFetchKeyObject)) {
                    preFetchRecord = next.getValue();
                    break;
                }
            }
            if (preFetchRecord != null) {
                // Every entry that matches the key is removed, not only the one found, so this
                // call leaves no matching record behind.
                Iterator<Map.Entry<PreFetchKeyObject, PreFetchRecord>> it2 = this.manager.responseCache.entrySet().iterator();
                while (it2.hasNext()) {
                    if (WebPreFetcher.isSameKey(it2.next().getKey(), preFetchKeyObject)) {
                        it2.remove();
                    }
                }
                HashMap response = WebPreFetcher.buildResponseMap(this.manager, callbackId, preFetchRecord);
                JsBridgeCallback jsBridgeCallback = this.manager.bridge;
                // Without a bridge, the record is still removed from the cache but never
                // delivered.
                if (jsBridgeCallback != null) {
                    jsBridgeCallback.callHandler("prerequestResponse", response);
                }
            } else {
                // A miss sends nothing to the page now; only the callback id is remembered under
                // this key.
                this.manager.callbackIds.put(preFetchKeyObject, callbackId);
            }
            return map;
        } catch (Exception e) {
            WebPreFetcher.reportPrefetchException(e);
            return map;
        }
    }
}
