/*
 * Wraps an OkHttp Call so NetworkQueueManager can hold it back: enqueue only stores the caller's
 * callback, and the manager later enqueues the delegate. The wrapper carries the scene, the flags
 * copied from the scene config, counters and uptime stamps. buildMetrics turns these into strings,
 * which are written into the request's RequestExtraMap tag at dispatch and at finish. Other Call
 * methods forward to the delegate, which a requeue may replace with a clone.
 */
package brimezo;

import android.os.SystemClock;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.torveria.duapp.libs.network.RequestExtraMap;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.Timeout;

import log.Logger2;
import call.listener.CallListenerRegistry;
import call.listener.CallStateListener;

public final class TrackedCall implements okhttp3.Call {
    public final long createTimeMs;
    public Call delegate;
    public boolean cancellable;
    public boolean requeueAfterCancel;
    public volatile String sceneName;
    public boolean replaced;
    public long fetchStartMs, finishTimeMs;
    /**
     * -1 while pending, 0 after success, 1 after failure.
     */
    public int netFetchResult = -1;
    public Long uid;
    /**
     * Volatile because enqueueCall may swap in the counter object of a running call to the same
     * host.
     */
    public volatile AtomicInteger sceneRunningCount = new AtomicInteger(0);
    public final AtomicInteger sceneChangeCount = new AtomicInteger(0);
    public final AtomicInteger requeueCount = new AtomicInteger(0);
    public final AtomicInteger cancelCount = new AtomicInteger(0);
    public final AtomicLong waitCount = new AtomicLong(0L);
    public Callback responseCallback;

    public TrackedCall(String sceneName, long createTimeMs, Call callDelegate) {
        this.sceneName = sceneName;
        this.createTimeMs = createTimeMs;
        this.delegate = callDelegate;
    }

    /**
     * Times are uptime millis. Example: created at 1000, started at 1300 and finished at 1800 give
     * queue_time 300, fetch_time 500 and total_time 800.
     */
    public ArrayMap buildMetrics() {
        ArrayMap metrics = new ArrayMap<String, String>(12);
        metrics.put("sceneName", sceneName);
        metrics.put("uid", uid.toString());
        metrics.put("sceneChangeCount", Integer.toString(sceneChangeCount.get()));
        metrics.put("cancelCount", Integer.toString(cancelCount.get()));
        metrics.put("requeueCount", Integer.toString(requeueCount.get()));
        metrics.put("waitCount", Long.toString(waitCount.get()));
        metrics.put("netFetchResult", Integer.toString(netFetchResult));
        metrics.put("networkPriority", "1");
        metrics.put("queue_time", Long.toString(fetchStartMs - createTimeMs));
        metrics.put("fetch_time", Long.toString(finishTimeMs - fetchStartMs));
        metrics.put("total_time", Long.toString(finishTimeMs - createTimeMs));
        return metrics;
    }

    public String getHost() {
        return delegate.request().url().host();
    }

    /**
     * Only the first call per attempt takes effect, because a finishTimeMs above zero makes later
     * calls return. handleCallFailure resets it to 0 before a requeue.
     */
    public void markFinished(long finishTimeMs, boolean isFailed) {
        if (this.finishTimeMs > 0L) {
            return;
        }
        if (isFailed) {
            netFetchResult = 1;
        } else {
            netFetchResult = 0;
        }
        this.finishTimeMs = finishTimeMs;
        RequestExtraMap bucket = delegate.request().tag(RequestExtraMap.class);
        if (bucket != null) {
            bucket.putAll(buildMetrics());
        }
    }

    /**
     * Errors thrown by the delegate's cancel are logged, not passed on.
     */
    @Override
    public void cancel() {
        try {
            delegate.cancel();
        } catch (Throwable throwable) {
            Logger2.sink.logError(throwable);
        }
    }

    public String describe() {
        return "uid:" + uid + " sceneName:" + sceneName + " extra:" + buildMetrics() + " url:" + delegate.request().url().url();
    }

    /**
     * Only renames and counts. The call stays in the deque it was queued in, and the new name is
     * used at the next findSceneConfig lookup.
     */
    public void changeScene(String sceneName) {
        this.sceneName = sceneName;
        sceneChangeCount.incrementAndGet();
        for (CallStateListener callStateListener : CallListenerRegistry.listeners) {
            callStateListener.onCallProgress(this);
        }
    }

    @Override
    public void enqueue(@NonNull Callback responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * Runs the request on the calling thread, outside the queue and its limits; finish time and
     * result are not recorded here.
     */
    @Override
    public Response execute() throws IOException {
        fetchStartMs = SystemClock.uptimeMillis();
        RequestExtraMap bucket = delegate.request().tag(RequestExtraMap.class);
        if (bucket != null) {
            bucket.putAll(buildMetrics());
        }
        return delegate.execute();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @NonNull
    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    /**
     * Returns the delegate's clone, a plain Call without this wrapper's tracking.
     */
    @Override
    public Call clone() {
        return delegate.clone();
    }
}
