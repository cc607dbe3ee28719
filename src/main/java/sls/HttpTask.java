package sls;

import java.lang.ref.WeakReference;

import log.callback2.LogCallback;

import okhttp3.OkHttpClient;

/**
 * The client that runs one request, the request itself, and the callback that hears its outcome
 * (held weakly: the caller keeps its own reference).
 */
public final class HttpTask<T extends LogItem, R extends LogResult> {
    public final OkHttpClient client;
    public final T request;
    public WeakReference<LogCallback<T, R>> callback;

    public HttpTask(OkHttpClient client, T request) {
        this.client = client;
        this.request = request;
    }
}
