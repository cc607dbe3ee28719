/*
 * Listens to TrackedCall lifecycle callbacks and logs cancellations. Only the two cancellation
 * callbacks write output: each passes a label naming the event plus the call's describe text to
 * Logger2.log2. CallListenerRegistry adds one instance of this class to its shared listener list
 * during class initialization.
 */
package call.listener;

import brimezo.NetworkQueueManager;
import brimezo.SceneQueueConfig;
import brimezo.TrackedCall;

import java.util.LinkedHashMap;
import java.util.Objects;

import log.Logger2;

import org.jetbrains.annotations.NotNull;

/**
 * Call 状态监听，取消时输出日志
 */
public final class LoggingCallListener implements CallStateListener {
    @Override
    public final void onCallStarted(@NotNull TrackedCall call) {
        call.describe();
        LinkedHashMap<String, SceneQueueConfig<TrackedCall>> queues = NetworkQueueManager.sceneConfigs;
    }

    @Override
    public final void onCallEnded(@NotNull TrackedCall call) {
        call.describe();
        LinkedHashMap<String, SceneQueueConfig<TrackedCall>> queues = NetworkQueueManager.sceneConfigs;
    }

    @Override
    public final void onCallFailed(@NotNull TrackedCall call, @NotNull Exception e) {
        Objects.toString(e);
        call.describe();
        LinkedHashMap<String, SceneQueueConfig<TrackedCall>> queues = NetworkQueueManager.sceneConfigs;
    }

    @Override
    public final void onCallPending(@NotNull TrackedCall call) {
        call.describe();
        LinkedHashMap<String, SceneQueueConfig<TrackedCall>> queues = NetworkQueueManager.sceneConfigs;
    }

    @Override
    public final void onCallCanceledByPriority(@NotNull TrackedCall call) {
        // The label starts and ends with a space, so the line reads " onCallCanceledByPriority "
        // followed by the description. This lets priority cancellations be told apart from plain
        // cancellations in the log.
        Logger2.log2(" onCallCanceledByPriority " + call.describe());
    }

    @Override
    public final void onCallQueued(@NotNull TrackedCall call) {
        call.describe();
        LinkedHashMap<String, SceneQueueConfig<TrackedCall>> queues = NetworkQueueManager.sceneConfigs;
    }

    @Override
    public final void onCallExecuted(@NotNull TrackedCall call) {
        call.describe();
        LinkedHashMap<String, SceneQueueConfig<TrackedCall>> queues = NetworkQueueManager.sceneConfigs;
    }

    @Override
    public final void onCallCanceled(@NotNull TrackedCall call) {
        // This label ends with two spaces, so plain cancellations log " onCallCanceled  " followed
        // by the call's description.
        Logger2.log2(" onCallCanceled  " + call.describe());
    }

    @Override
    public final void onCallRetried(@NotNull TrackedCall call) {
        call.describe();
        LinkedHashMap<String, SceneQueueConfig<TrackedCall>> queues = NetworkQueueManager.sceneConfigs;
    }

    @Override
    public final void onCallDispatched(@NotNull TrackedCall call) {
        call.describe();
        LinkedHashMap<String, SceneQueueConfig<TrackedCall>> queues = NetworkQueueManager.sceneConfigs;
    }

    @Override
    public final void onCallProgress(@NotNull TrackedCall call) {
        call.describe();
        LinkedHashMap<String, SceneQueueConfig<TrackedCall>> queues = NetworkQueueManager.sceneConfigs;
    }
}
