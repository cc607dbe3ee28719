/*
 * Callbacks for the lifecycle of a TrackedCall: start, queueing, pending, dispatch, execution,
 * progress, retry, end, failure, and cancellation either outright or by priority. Every method
 * receives the call, and onCallFailed also receives an exception.
 */
package call.listener;

import androidx.annotation.NonNull;

import brimezo.TrackedCall;

/**
 * 监听Call的任务状态
 */
public interface CallStateListener {

    void onCallStarted(@NonNull TrackedCall call);

    void onCallEnded(@NonNull TrackedCall call);

    void onCallFailed(@NonNull TrackedCall call, @NonNull Exception e);

    void onCallPending(@NonNull TrackedCall call);

    void onCallCanceledByPriority(@NonNull TrackedCall call);

    void onCallQueued(@NonNull TrackedCall call);

    void onCallExecuted(@NonNull TrackedCall call);

    void onCallCanceled(@NonNull TrackedCall call);

    void onCallRetried(@NonNull TrackedCall call);

    void onCallDispatched(@NonNull TrackedCall call);

    void onCallProgress(@NonNull TrackedCall call);
}
