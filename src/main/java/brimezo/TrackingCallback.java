/*
 * Receives OkHttp's result for one dispatched attempt and passes it back through
 * NetworkQueueManager. Failures are timed and routed through handleCallFailure. A response goes to
 * the caller's callback first, and an IOException thrown from there is handled as a failure. Both
 * paths end in releaseCall in a finally block, so every finished attempt frees its slot and
 * triggers another dispatch.
 */
package brimezo;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import call.listener.CallListenerRegistry;
import call.listener.CallStateListener;

public final class TrackingCallback implements Callback {
    public final NetworkQueueManager manager;
    public final TrackedCall trackedCall;

    public TrackingCallback(NetworkQueueManager manager, TrackedCall call) {
        this.manager = manager;
        this.trackedCall = call;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        try {
            trackedCall.markFinished(SystemClock.uptimeMillis(), true);
            NetworkQueueManager.handleCallFailure(this.manager, call, e, this.trackedCall);
        } finally {
            NetworkQueueManager.releaseCall(this.manager, this.trackedCall);
        }
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        try {
            trackedCall.responseCallback.onResponse(call, response);
            // Marked after the caller's onResponse returns, so fetch_time includes the caller's
            // handling of the response.
            trackedCall.markFinished(SystemClock.uptimeMillis(), false);
            for (CallStateListener listener : CallListenerRegistry.listeners) {
                listener.onCallEnded(trackedCall);
            }
        } catch (IOException e) {
            trackedCall.markFinished(SystemClock.uptimeMillis(), true);
            for (CallStateListener listener : CallListenerRegistry.listeners) {
                listener.onCallFailed(trackedCall, e);
            }
            NetworkQueueManager.handleCallFailure(this.manager, call, e, this.trackedCall);
        } finally {
            NetworkQueueManager.releaseCall(this.manager, this.trackedCall);
        }
    }
}
