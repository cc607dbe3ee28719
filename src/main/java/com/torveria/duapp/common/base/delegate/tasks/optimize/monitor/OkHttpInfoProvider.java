/*
 * Reports the state of the OkHttp Dispatcher of the RestClient image client for the white-screen
 * report. The secondary map holds the queued-call count; the primary map holds the request limits,
 * the URLs of running calls and the running count. Each call reads live values, so results vary
 * between calls.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import android.content.Context;

import com.torveria.duapp.libs.whiteCyneZa.infoProvider.InfoProviderRegistry.MapInfoProvider;

import api.model.RestClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Dispatcher;

import org.jetbrains.annotations.NotNull;

public final class OkHttpInfoProvider implements MapInfoProvider {

    @NotNull
    @Override
    public Map<String, String> getSecondaryInfo() {
        RestClient restClient = RestClient.getInstance();
        Context context = restClient.context;
        Dispatcher dispatcher = restClient.getImageClient().dispatcher();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("count", String.valueOf(dispatcher.queuedCallsCount()));
        return map;
    }

    @NotNull
    @Override
    public Map<String, String> getPrimaryInfo() {
        RestClient restClient = RestClient.getInstance();
        Context context = restClient.context;
        Dispatcher dispatcher = restClient.getImageClient().dispatcher();

        // URLs are joined by List.toString(), giving "[u1, u2]" for two running calls or "[]" when
        // none run.
        List<String> urls = new ArrayList<>();
        for (Call call : dispatcher.runningCalls()) {
            urls.add(call.request().url().toString());
        }
        Map<String, String> map = new LinkedHashMap<>();
        map.put("maxRequest", String.valueOf(dispatcher.getMaxRequests()));
        map.put("maxRequestPerHost", String.valueOf(dispatcher.getMaxRequestsPerHost()));
        map.put("runningUrls", urls.toString());
        // Read separately from runningCalls(), so it can differ from the listed URLs if a call
        // starts or finishes in between.
        map.put("count", String.valueOf(dispatcher.runningCallsCount()));
        return map;
    }
}
