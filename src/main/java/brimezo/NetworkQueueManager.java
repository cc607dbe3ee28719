/*
 * Holds OkHttp calls in per-scene pending deques and starts them while a total cap and a cap on
 * sceneRunningCount allow; calls to the same host may share that counter. enqueueCall queues a
 * TrackedCall and calls dispatch. dispatch serves scenes in map insertion order and enqueues each
 * started delegate with a TrackingCallback. That callback ends in releaseCall, which frees the
 * slot and dispatches again. When a non-cancellable call is blocked, cancelReplaceable cancels one
 * running cancellable call to the same host, and handleCallFailure may requeue it. runningQueue
 * and the deques change only under the manager's lock.
 */
package brimezo;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.torveria.duapp.libs.network.RequestExtraMap;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import log.Logger2;
import call.listener.CallListenerRegistry;
import call.listener.CallStateListener;

public final class NetworkQueueManager {
    /**
     * Cap on runningQueue size; reaching it ends the whole dispatch pass. Like maxPerScene it
     * starts at zero, and at zero dispatch starts nothing.
     */
    public static int maxTotalConcurrent;
    /**
     * Cap on a call's sceneRunningCount. enqueueCall gives a new call the counter of a running
     * call to the same host. So with a cap of 2, a third call to a host that already has two
     * running stays pending.
     */
    public static int maxPerScene;
    /**
     * Dispatch serves scenes in this map's insertion order; putting an existing name again keeps
     * its place.
     */
    public static final LinkedHashMap<String, SceneQueueConfig<TrackedCall>> sceneConfigs = new LinkedHashMap<>();
    public static NetworkQueueManager instance;

    /**
     * Calls handed to OkHttp, in start order. cancelReplaceable scans from the end, so the newest
     * match is cancelled.
     */
    public final ArrayList<TrackedCall> runningQueue = new ArrayList<>();
    public final AtomicLong nextId = new AtomicLong(1L);
    public static boolean initialized = false;

    /**
     * Called once per finished attempt from TrackingCallback's finally block. The counter drops
     * even when the call was not found, and dispatch then fills the freed slot.
     */
    public static void releaseCall(NetworkQueueManager manager, TrackedCall messageQueue) {
        boolean removed;
        synchronized (manager) {
            removed = manager.runningQueue.remove(messageQueue);
            if (!removed) {
                Logger2.log2("mRunningQueue 同步移除失败 info:" + messageQueue.describe());
            }
        }
        messageQueue.sceneRunningCount.decrementAndGet();
        manager.dispatch();
    }

    /**
     * There are three outcomes. A failure without cancellation goes to the caller. A call
     * cancelled to free a slot (replaced) is requeued if its scene allows, and the caller is not
     * told; otherwise the caller gets the failure. Any other cancel reaches the caller as a failure.
     */
    public static void handleCallFailure(NetworkQueueManager manager, Call call, IOException e, TrackedCall messageQueue) {
        if (!call.isCanceled()) {
            messageQueue.responseCallback.onFailure(call, e);
            for (CallStateListener callStateListener : CallListenerRegistry.listeners) {
                callStateListener.onCallFailed(messageQueue, e);
            }
        } else if (messageQueue.replaced) {
            if (messageQueue.requeueAfterCancel) {
                synchronized (manager) {
                    messageQueue.requeueCount.incrementAndGet();
                    for (CallStateListener callStateListener : CallListenerRegistry.listeners) {
                        callStateListener.onCallDispatched(messageQueue);
                    }
                    for (CallStateListener callStateListener : CallListenerRegistry.listeners) {
                        callStateListener.onCallStarted(messageQueue);
                    }
                    // An OkHttp Call runs only once, so the cancelled delegate is replaced by a
                    // clone of the same request.
                    messageQueue.delegate = messageQueue.delegate.clone();
                    // markFinished ignores calls while finishTimeMs is above zero; clearing it
                    // lets the new attempt record its end. The cancelled attempt's releaseCall
                    // still runs afterwards, in the callback's finally block.
                    messageQueue.finishTimeMs = 0L;
                    manager.enqueueCall(messageQueue);
                }
            } else {
                messageQueue.responseCallback.onFailure(call, e);
            }
            for (CallStateListener callStateListener : CallListenerRegistry.listeners) {
                callStateListener.onCallCanceledByPriority(messageQueue);
            }
        } else {
            messageQueue.responseCallback.onFailure(call, e);
            for (CallStateListener callStateListener : CallListenerRegistry.listeners) {
                callStateListener.onCallCanceled(messageQueue);
            }
        }
    }

    @Nullable
    public static SceneQueueConfig getSceneConfig(@NotNull String sceneName) {
        return sceneConfigs.get(sceneName);
    }

    /**
     * Expects an array of objects with sceneName, fifoOrder, loopMaxSize, cancellable and
     * requeueAfterCancellation. Non-object entries are skipped. A missing or mistyped key throws
     * JSONException, and entries read before it stay stored. An empty array loads the built-in
     * scenes. Either way a default scene exists on return.
     */
    public static void initConfigs(String param) throws JSONException {
        JSONArray params = new JSONArray(param);
        int count = params.length();
        if (count <= 0) {
            initDefaultConfigs();
        } else {
            for (int i = 0; i < count; ++i) {
                JSONObject config = params.optJSONObject(i);
                if (config != null) {
                    String sceneName = config.getString("sceneName");
                    boolean fifoOrder = config.getBoolean("fifoOrder");
                    int maxConcurrency = config.getInt("loopMaxSize");
                    boolean cancellable = config.getBoolean("cancellable");
                    boolean retryOnCancel = config.getBoolean("requeueAfterCancellation");
                    sceneConfigs.put(sceneName, new SceneQueueConfig<>(fifoOrder, maxConcurrency, cancellable, retryOnCancel));
                }
            }
        }
        SceneQueueConfig<TrackedCall> defaultConfig = sceneConfigs.get("default");
        if (defaultConfig == null) {
            sceneConfigs.put("default", new SceneQueueConfig<TrackedCall>());
        }
    }

    /**
     * The first named scene is LIFO, uncapped and not cancellable; the second is FIFO, two per
     * pass and cancellable; the third is LIFO, one per pass and cancellable. All three requeue
     * after replacement. Default is FIFO, uncapped, not cancellable and does not requeue.
     */
    public static void initDefaultConfigs() {
        sceneConfigs.put("上屏", new SceneQueueConfig<TrackedCall>(false, -1, false, true));
        sceneConfigs.put("预载", new SceneQueueConfig<TrackedCall>(true, 2, true, true));
        sceneConfigs.put("离屏", new SceneQueueConfig<TrackedCall>(false, 1, true, true));
        sceneConfigs.put("default", new SceneQueueConfig<TrackedCall>());
    }

    /**
     * Looks in the deque of the call's current scene, so a call moved by changeScene is searched
     * for in its new scene's deque. A running call's cancel reaches TrackingCallback.onFailure and
     * is handled by handleCallFailure.
     */
    public void cancelCall(TrackedCall trackedCall) {
        SceneQueueConfig<TrackedCall> config = findSceneConfig(trackedCall);
        synchronized (this) {
            if (config == null) {
                trackedCall.cancel();
            } else {
                config.pendingCalls.remove(trackedCall);
                if (!trackedCall.delegate.isCanceled()) {
                    trackedCall.cancel();
                }
            }
        }
    }

    /**
     * Within a scene, i counts calls started in this pass, up to loopMaxSize; skipped calls don't
     * count. hosts collects hosts at their cap that a non-cancellable call is waiting on.
     * Cancellable calls to those hosts are then passed over, so they can't take the slot first.
     */
    public void dispatch() {
        synchronized (this) {
            Collection<SceneQueueConfig<TrackedCall>> queueConfigs = sceneConfigs.values();
            ArrayList<String> hosts = new ArrayList<>();
            for (SceneQueueConfig<TrackedCall> config : queueConfigs) {
                ArrayDeque<TrackedCall> pending = config.pendingCalls;
                if (pending.isEmpty()) {
                    continue;
                }
                int i = 0;
                Iterator<TrackedCall> iterator = pending.iterator();
                while (iterator.hasNext()) {
                    if (i >= config.loopMaxSize) {
                        break;
                    }
                    TrackedCall trackedCall = iterator.next();
                    String host = trackedCall.getHost();
                    if (trackedCall.cancellable && hosts.contains(host)) {
                        continue;
                    }
                    // The total cap ends the whole pass, not just this scene. Example: with a cap
                    // of 4 and four running, nothing starts until releaseCall dispatches again.
                    if (runningQueue.size() >= maxTotalConcurrent) {
                        trackedCall.waitCount.incrementAndGet();
                        if (!trackedCall.cancellable) {
                            cancelReplaceable(trackedCall);
                        }
                        return;
                    }
                    // The host cap only skips this call; later calls in the scene to other hosts
                    // can still start.
                    if (trackedCall.sceneRunningCount.get() >= maxPerScene) {
                        trackedCall.waitCount.incrementAndGet();
                        if (!trackedCall.cancellable) {
                            if (!hosts.contains(host)) {
                                hosts.add(host);
                            }
                            cancelReplaceable(trackedCall);
                        }
                        continue;
                    }
                    iterator.remove();
                    for (CallStateListener callStateListener : CallListenerRegistry.listeners) {
                        callStateListener.onCallPending(trackedCall);
                    }
                    runningQueue.add(trackedCall);
                    ++i;
                    trackedCall.sceneRunningCount.incrementAndGet();
                    trackedCall.fetchStartMs = SystemClock.uptimeMillis();
                    RequestExtraMap bucket = trackedCall.delegate.request().tag(RequestExtraMap.class);
                    if (bucket != null) {
                        bucket.putAll(trackedCall.buildMetrics());
                    }
                    trackedCall.delegate.enqueue(new TrackingCallback(this, trackedCall));
                }
            }
        }
    }

    /**
     * Cancels at most one running call that is cancellable, not yet cancelled, from another scene
     * and to the same host. Marking it replaced makes handleCallFailure treat it as displaced. The
     * waiting call starts only when that call's releaseCall dispatches again.
     */
    public void cancelReplaceable(@NonNull TrackedCall trackedCall) {
        if (trackedCall.cancellable) {
            return;
        }
        ArrayList<TrackedCall> reversedQueue = runningQueue;
        ListIterator<TrackedCall> iterator = reversedQueue.listIterator(reversedQueue.size());
        while (iterator.hasPrevious()) {
            TrackedCall previous = iterator.previous();
            if (!previous.delegate.isCanceled() && previous.cancellable && !Objects.equals(trackedCall.sceneName, previous.sceneName) && Objects.equals(trackedCall.getHost(), previous.getHost())) {
                previous.replaced = true;
                previous.cancelCount.incrementAndGet();
                previous.cancel();
                for (CallStateListener callStateListener : CallListenerRegistry.listeners) {
                    callStateListener.onCallQueued(previous);
                }
                break;
            }
        }
    }

    /**
     * Unknown scene names fall back to default; returns null only when no default exists.
     */
    @Nullable
    public SceneQueueConfig<TrackedCall> findSceneConfig(@NotNull TrackedCall callRecord) {
        synchronized (this) {
            SceneQueueConfig<TrackedCall> queueConfig = sceneConfigs.get(callRecord.sceneName);
            return queueConfig != null ? queueConfig : sceneConfigs.get("default");
        }
    }

    /**
     * Resets per-attempt flags from the scene config, so nothing carries over from an earlier
     * attempt or scene. Throws when neither the scene nor default has a config, as before either
     * init method has run. FIFO scenes add at the tail and others at the head, so in those scenes
     * the newest call is tried first.
     */
    public void enqueueCall(TrackedCall trackedCall) {
        SceneQueueConfig<TrackedCall> config = findSceneConfig(trackedCall);
        if (config == null) {
            throw new IllegalStateException("You should init DuBrimeZoManager at first");
        }
        trackedCall.replaced = false;
        trackedCall.cancellable = config.cancellable;
        trackedCall.requeueAfterCancel = config.requeueAfterCancellation;
        trackedCall.netFetchResult = -1;
        synchronized (this) {
            if (config.fifoOrder) {
                config.pendingCalls.addLast(trackedCall);
            } else {
                config.pendingCalls.addFirst(trackedCall);
            }

            // 同 domain 的请求呢 同步计数
            String host = trackedCall.getHost();
            // When a call to the same host is running, this call adopts that call's counter
            // object, so both count against maxPerScene together.
            TrackedCall record = null;
            for (TrackedCall callRecord : runningQueue) {
                if (Objects.equals(callRecord.getHost(), host)) {
                    record = callRecord;
                    break;
                }
            }
            if (record != null) {
                trackedCall.sceneRunningCount = record.sceneRunningCount;
            }
        }
        for (CallStateListener callStateListener : CallListenerRegistry.listeners) {
            callStateListener.onCallExecuted(trackedCall);
        }
        dispatch();
    }
}
