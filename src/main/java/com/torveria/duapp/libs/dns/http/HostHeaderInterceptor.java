/*
 * Sets each request's Host header to the IP address of the socket OkHttp has connected to. When no
 * connection is present, as happens in an application interceptor, the request passes through
 * unchanged.
 */
package com.torveria.duapp.libs.dns.http;

import java.io.IOException;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HostHeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Connection connection = chain.connection();
        if (connection == null) {
            return chain.proceed(chain.request());
        }
        String host = connection.route().socketAddress().getAddress().getHostAddress();
        if (host == null) {
            return chain.proceed(chain.request());
        }
        Request.Builder builder = chain.request().newBuilder();
        return chain.proceed(builder.header("HOST", host).build());
    }
}
