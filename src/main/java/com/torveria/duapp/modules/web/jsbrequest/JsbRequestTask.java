/*
 * Carries one JS bridge network request from acceptance through queuing to execution, holding the
 * parsed request fields, the raw parameters and a weak link back to the responder that answers it.
 */
package com.torveria.duapp.modules.web.jsbrequest;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JsbRequestTask {

    @Nullable
    public Call call;

    /**
     * Held weakly so a pending or queued task does not keep the responder alive; callers check
     * get() for null before reporting.
     */
    @NotNull
    public final WeakReference<JsBridgeResponder> callbackRef;

    @Nullable
    public final Map<String, String> headers;

    @Nullable
    public final String body;

    @Nullable
    public final Integer forbidCancelOnDestroy;

    @NotNull
    public final String method;

    @NotNull
    public final String pageUrl;

    /**
     * The string form of the whole parameter map the page sent.
     */
    @NotNull
    public final String requestParams;

    @NotNull
    public final String requestUrl;
    /**
     * Wall-clock milliseconds set when the task enters the waiting queue; 0 for tasks that ran
     * immediately.
     */
    public long queuedAt;
    public long retries;

    public JsbRequestTask(@NotNull String pageUrl, @NotNull String requestUrl, @NotNull String method, @Nullable String body, @Nullable LinkedHashMap<String, String> headers, @Nullable Integer forbidCancelOnDestroy, @NotNull String requestParams, @NotNull WeakReference<JsBridgeResponder> callbackRef) {
        this.pageUrl = pageUrl;
        this.requestUrl = requestUrl;
        this.method = method;
        this.body = body;
        this.headers = headers;
        this.forbidCancelOnDestroy = forbidCancelOnDestroy;
        this.requestParams = requestParams;
        this.callbackRef = callbackRef;
    }
}
