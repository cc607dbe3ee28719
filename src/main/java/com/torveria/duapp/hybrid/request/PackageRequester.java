package com.torveria.duapp.hybrid.request;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches an offline package's descriptor (JSON) with the engine's client, on the calling thread.
 */
public class PackageRequester {
    private final OkHttpClient client;

    public PackageRequester(OkHttpClient client) {
        this.client = client != null ? client : new OkHttpClient();
    }

    public void requestSync(String url, ResponseCallBack callBack) {
        try {
            Request request = new Request.Builder().url(url).get().build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    callBack.onFail(new RequestException("http " + response.code() + " for " + url));
                    return;
                }
                callBack.onSuccess(body.string());
            }
        } catch (Exception e) {
            callBack.onFail(new RequestException(String.valueOf(e.getMessage()), e));
        }
    }
}
