package com.torveria.duapp.common.helper.net.interceptor;

import java.io.IOException;

import config.AppConfig2;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The web client's interceptor (api.model.RestClient.createWebClient): pages and their resources
 * go out with the app's web User-Agent and the app version.
 */
public class WebRequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("User-Agent", UAFactory.userAgent("duappWeb"));
        HttpRequestInterceptor.addIfSet(builder, "appVersion", AppConfig2.ShumeiDeviceInfo.getAppVersion());
        return chain.proceed(builder.build());
    }
}
