package net.alvanex;

import java.io.IOException;

import app.log2.AppLogger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Wraps each response body so that reads are logged with the URL and the session id header.
 */
public final class SessionIdInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            Response response = chain.proceed(request);
            // A missing header becomes an empty string, so the logged id is never null.
            String sessionId = response.header("nw-session-id") != null ? response.header("nw-session-id") : "";

            ResponseBody responseBody = response.body();
            // 根据body生成一个新的body
            ProgressResponseBody progressResponseBody = new ProgressResponseBody();
            // These fields must be set before the response is returned, because the wrapper reads
            // them once the body is read.
            progressResponseBody.delegate = responseBody;
            progressResponseBody.url = chain.request().url().toString();
            progressResponseBody.totalBytes = responseBody.contentLength();
            progressResponseBody.netType = sessionId;
            Response newResponse = response.newBuilder().body(progressResponseBody).build();
            return newResponse;
        } catch (IOException e) {
            AppLogger.tag("ImageNetLog").info("find  intercept  exception  url: " + chain.request().url() + "  " + e.getClass().getSimpleName() + " " + e.getLocalizedMessage());
            throw e;
        }
    }

}
