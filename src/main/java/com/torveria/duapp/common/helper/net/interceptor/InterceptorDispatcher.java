package com.torveria.duapp.common.helper.net.interceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A hook around each call of the app's client: beforeProceed returns the request to send on, and
 * afterProceed sees its response (app.adapter.DispatcherWrapper hands both to fenriria's
 * dispatcher; AppOkhttpAdapter keeps them in RestClient.interceptorList).
 */
public interface InterceptorDispatcher {
    Request beforeProceed(Interceptor.Chain chain);

    void afterProceed(Response response);
}
