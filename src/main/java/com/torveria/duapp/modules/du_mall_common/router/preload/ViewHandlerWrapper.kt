/*
 * A NetCallback2 that records every network callback as an event object in a FIFO queue, so a
 * request can start before the page that shows its result is ready. Events reach callback in
 * arrival order, but only after notifyCallback sets ready. After that, each new event is delivered
 * within the same call that reports it. The page must assign callback before calling
 * notifyCallback, because a drain that finds callback null discards the whole queue. The lifecycle
 * observer clears callback on ON_DESTROY, so from then on queued and later events are dropped.
 */
package com.torveria.duapp.modules.du_mall_common.router.preload

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.helper.net.facade.NetCallback2
import okhttp3.Headers
import java.util.ArrayDeque
import api.model.SimpleErrorMsg
import ui.state.BasicLoadable
import ui.state.Loadable

/**
 * 网络请求回调的包装类
 * 回调事件先入队，就绪且有回调目标时再依次分发
 */
class ViewHandlerWrapper<T>(private val cacheStrategy: BasicLoadable<T>?) : NetCallback2<T> {

    /**
     * Holds events in arrival order until ready and a callback target both exist.
     */
    private val pendingEvents = ArrayDeque<CallbackEvent<T>>()
    /**
     * Delivery target; while it is null after ready, each drain empties the queue instead of
     * dispatching.
     */
    var callback: NetCallback2<T>? = null

    /** Set once a page has taken this wrapper over; a wrapper is attached at most once. */
    var attached: Boolean = false
    /**
     * Lazy, so each wrapper has one observer instance, and removeObserver removes that same
     * object.
     */
    val lifecycleEventObserver by lazy {
        object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Dropping the target makes the next drain discard events instead of touching
                    // a destroyed page.
                    callback = null
                    source.lifecycle.removeObserver(this)
                }
            }
        }
    }

    /**
     * Stays false until notifyCallback and is never reset, so events only accumulate before that
     * call.
     */
    private var ready: Boolean = false
    /**
     * Guards against re-entry: an event enqueued while a target method runs is only queued, and
     * the running loop picks it up afterwards in order.
     */
    private var dispatching: Boolean = false

    /** Called once the page's callback is set: from now on events go to it, queued ones first. */
    fun notifyCallback() {
        // Example: Start and Success queued earlier are replayed here in that order.
        ready = true
        drainEvents()
    }

    private fun enqueue(event: CallbackEvent<T>) {
        pendingEvents.offer(event)
        drainEvents()
    }

    private fun drainEvents() {
        // Not ready yet, or an outer drain is running and will reach this event itself.
        if (!ready || dispatching) return
        dispatching = true
        try {
            while (pendingEvents.isNotEmpty()) {
                // poll returns null only on an empty queue; continue then ends the loop at its
                // check.
                val event = pendingEvents.poll() ?: continue
                val target = callback
                if (target == null) {
                    // The event just polled is lost along with the rest, e.g. a queue of Start and
                    // Finish with a null callback delivers neither.
                    pendingEvents.clear()
                    return
                }
                event.dispatchTo(target)
            }
        } finally {
            // Runs even if a target method throws, so later drains are not locked out; events left
            // in the queue wait for the next enqueue.
            dispatching = false
        }
    }

    /**
     * Returns the strategy passed to the constructor, null included.
     */
    override fun getCacheStrategy(): Loadable<T>? = cacheStrategy

    /**
     * Each event keeps the arguments of one callback and replays exactly that method on the
     * target.
     */
    private sealed interface CallbackEvent<T> {
        fun dispatchTo(callback: NetCallback2<T>)

        class StartEvent<T> : CallbackEvent<T> {
            override fun dispatchTo(callback: NetCallback2<T>) {
                callback.onStart()
            }
        }

        class FailedEvent<T>(
            private val errorResult: SimpleErrorMsg<*>?,
        ) : CallbackEvent<T> {
            override fun dispatchTo(callback: NetCallback2<T>) {
                callback.onFailed(errorResult)
            }
        }

        class SuccessMsgEvent<T>(
            private val msg: String?,
        ) : CallbackEvent<T> {
            override fun dispatchTo(callback: NetCallback2<T>) {
                callback.onSuccessMsg(msg)
            }
        }

        class SuccessEvent<T>(
            private val data: T,
        ) : CallbackEvent<T> {
            override fun dispatchTo(callback: NetCallback2<T>) {
                callback.onSuccess(data)
            }
        }

        class BzErrorEvent<T>(
            private val errorResult: SimpleErrorMsg<T>?,
        ) : CallbackEvent<T> {
            override fun dispatchTo(callback: NetCallback2<T>) {
                callback.onBzError(errorResult)
            }
        }

        class ThrowableEvent<T>(
            private val throwable: Throwable?,
        ) : CallbackEvent<T> {
            override fun dispatchTo(callback: NetCallback2<T>) {
                callback.onThrowable(throwable)
            }
        }

        class FinishEvent<T> : CallbackEvent<T> {
            override fun dispatchTo(callback: NetCallback2<T>) {
                callback.onFinish()
            }
        }

        class ResponseHeaderEvent<T>(
            private val headers: Headers,
        ) : CallbackEvent<T> {
            override fun dispatchTo(callback: NetCallback2<T>) {
                callback.onReceiveResponseHeader(headers)
            }
        }

        class LoadCacheSuccessEvent<T>(
            private val cached: T,
        ) : CallbackEvent<T> {
            override fun dispatchTo(callback: NetCallback2<T>) {
                callback.onLoadCacheSuccess(cached)
            }
        }

        class LoadCacheFailedEvent<T>(
            private val error: Throwable?,
        ) : CallbackEvent<T> {
            override fun dispatchTo(callback: NetCallback2<T>) {
                callback.onLoadCacheFailed(error)
            }
        }

    }

    /**
     * Every callback method below only wraps its arguments into an event and queues it.
     */
    override fun onStart() {
        enqueue(CallbackEvent.StartEvent())
    }

    override fun onFailed(msg: SimpleErrorMsg<*>?) {
        enqueue(CallbackEvent.FailedEvent(msg))
    }

    override fun onSuccessMsg(msg: String?) {
        enqueue(CallbackEvent.SuccessMsgEvent(msg))
    }

    override fun onSuccess(`object`: T) {
        enqueue(CallbackEvent.SuccessEvent(`object`))
    }

    override fun onBzError(r: SimpleErrorMsg<T>?) {
        enqueue(CallbackEvent.BzErrorEvent(r))
    }

    override fun onThrowable(throwable: Throwable?) {
        enqueue(CallbackEvent.ThrowableEvent(throwable))
    }

    override fun onFinish() {
        enqueue(CallbackEvent.FinishEvent())
    }

    override fun onReceiveResponseHeader(headers: Headers) {
        enqueue(CallbackEvent.ResponseHeaderEvent(headers))
    }

    override fun isSafety(): Boolean = true

    override fun isAsyncCallback(): Boolean = false

    override fun isMainFastCallback(): Boolean = true

    override fun onLoadCacheSuccess(cached: T) {
        enqueue(CallbackEvent.LoadCacheSuccessEvent(cached))
    }

    override fun onLoadCacheFailed(error: Throwable?) {
        enqueue(CallbackEvent.LoadCacheFailedEvent(error))
    }

    private enum class RequestState {
        ING,
        SUCCESS,
        ERROR,
    }
}
