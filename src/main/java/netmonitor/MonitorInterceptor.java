package netmonitor;

import com.torveria.duapp.libs.okhttp.events.OkHttpLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The network monitor that NetOKAspect adds to every client it builds: it times each exchange on
 * the wire and logs its method, URL, status code and cost, or the failure.
 */
public final class MonitorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            OkHttpLogger.logInfo("NetMonitor", request.method() + " " + request.url() + " -> "
                    + response.code() + ", " + (System.nanoTime() - start) / 1000000L + "ms");
            return response;
        } catch (IOException e) {
            OkHttpLogger.logWarn("NetMonitor", request.method() + " " + request.url() + " failed after "
                    + (System.nanoTime() - start) / 1000000L + "ms", e);
            throw e;
        }
    }
}
