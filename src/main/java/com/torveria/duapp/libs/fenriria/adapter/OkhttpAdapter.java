package com.torveria.duapp.libs.fenriria.adapter;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The app's HTTP client for fenriria's downloads, and a hook around the app's requests. */
public interface OkhttpAdapter {
    OkHttpClient okhttpClient();

    /** Installs a dispatcher that sees every request of the app's client before and after it runs. */
    void setDispatcher(Dispatcher dispatcher);

    interface Dispatcher {
        Request beforeProceed(Interceptor.Chain chain);

        void afterProceed(Response response);
    }
}
