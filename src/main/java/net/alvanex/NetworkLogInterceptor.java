package net.alvanex;

import java.io.IOException;

import app.log2.AppLogger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs the start, the outcome and the elapsed wall-clock time of each call under one tag.
 */
public final class NetworkLogInterceptor implements Interceptor {

    /**
     * Read on every call without synchronization. When false, the request passes straight through
     * and nothing is logged.
     */
    public static boolean enabled = true;

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!enabled) {
            return chain.proceed(chain.request());
        }
        Request request = chain.request();
        long startTime = System.currentTimeMillis();
        AppLogger.tag("du_okhttp_simple").info("start business url: " + request.url());
        Response response = null;
        long costTime;
        // A failure is logged and then rethrown unchanged, so callers still see the original
        // exception.
        try {
            response = chain.proceed(request);
        } catch (Throwable e) {
            costTime = System.currentTimeMillis() - startTime;
            AppLogger.tag("du_okhttp_simple").info("exception failed---"
                    + e.getClass().getSimpleName() + " "
                    + e.getLocalizedMessage() + " url: " + request.url()
                    + " startTime: " + startTime
                    + " costTime: "
                    + costTime
                    + " topActivity：");
            throw e;
        }
        costTime = System.currentTimeMillis() - startTime;
        // Only codes 200 to 299 count as success. Any other code is logged with its message and
        // still returned.
        if (response.isSuccessful()) {
            try {
                // The length is -1 when it is unknown or there is no body. Errors while logging
                // are printed and swallowed, so they never replace the response.
                long contentLength = response.body() != null ? response.body().contentLength() : -1;
                AppLogger.tag("du_okhttp_simple").info("success---"
                        + " code: " + response.code()
                        + " url: " + request.url()
                        + " startTime: " + startTime
                        + " costTime: "
                        + costTime
                        + " topActivity: "
                        + " respSize: "
                        + contentLength);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else {
            AppLogger.tag("du_okhttp_simple").info("failed---"
                    + " code: " + response.code()
                    + " message: " + response.message()
                    + " url: " + request.url()
                    + " startTime: " + startTime
                    + " costTime: "
                    + costTime
                    + " topActivity: ");
        }
        return response;
    }
}
