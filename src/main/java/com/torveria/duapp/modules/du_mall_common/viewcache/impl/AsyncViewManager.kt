/*
 * Keeps per-key queues of views built by asynchronous load tasks. prefetch starts a load through
 * the AsyncViewCreator and records its task under the factory key. The loader callbacks put
 * finished views into that key's queue and drop the task. obtainView takes a queued view, and
 * waits up to a timeout only while a task for the key is pending. Both maps are shared between
 * callers and loader callbacks, and task bookkeeping also runs under the pendingTasks lock.
 */
package com.torveria.duapp.modules.du_mall_common.viewcache.impl

import android.content.Context
import android.view.View
import app.debug.EnvFlags
import app.log2.AppLogger
import app.viewcache.ViewCacheLoader
import app.viewcache.ViewCachePool
import app.viewcache.ViewFactory
import com.melnetec.seller.R
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.viewcache.updateViewContext
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class AsyncViewManager(private val factory: AsyncViewCreator) : ViewCachePool,
    ViewCacheLoader.LoadCallback {
    private val viewQueues = ConcurrentHashMap<String, BlockingQueue<View>>()
    private val pendingTasks =
        ConcurrentHashMap<String, CopyOnWriteArrayList<ViewCacheLoader.LoadCancelable>>()
    /**
     * Set only by destroy and never reset, so after destroy prefetch and obtainView do nothing and
     * newly ready views are dropped.
     */
    private val destroyed = AtomicBoolean(false)
    // Tasks reported finished before prefetch recorded them; guarded by pendingTasks.
    private val finishedTasks = HashSet<ViewCacheLoader.LoadCancelable>()

    override fun prefetch(context: Context, viewFactory: ClassViewFactory<*>, count: Int) {
        if (destroyed.get()) {
            return
        }
        val key = viewFactory.key
        // Queued plus in-flight views for the key count against count; e.g. with count 2, one
        // queued view and one pending task means no new load.
        if (((viewQueues[key]?.size ?: 0) + (pendingTasks[key]?.size ?: 0)) >= count) {
            return
        }
        // This manager is passed as the callback, so onPrepared can run before the task is added
        // below.
        val task = factory.loadView(context, viewFactory, this)
        synchronized(pendingTasks) {
            // If onPrepared already ran for this task, it left the task in finishedTasks. Removing
            // it here and skipping the add keeps a finished task out of pendingTasks, so
            // obtainView does not wait on a load that is over.
            if (!finishedTasks.remove(task)) {
                withTaskList(viewFactory.key) {
                    it.add(task)
                }
            }
        }
    }

    fun withTaskList(
        key: String,
        function: (CopyOnWriteArrayList<ViewCacheLoader.LoadCancelable>) -> Unit
    ) {
        // Blank keys are ignored, so function is not called for them.
        if (key.isBlank()) {
            return
        }
        var taskList = pendingTasks[key]
        if (taskList == null) {
            taskList = CopyOnWriteArrayList()
            // putIfAbsent lets concurrent callers share one list per key; a caller that loses the
            // race uses the winner's list.
            val otherList = pendingTasks.putIfAbsent(key, taskList)
            if (otherList != null) {
                taskList = otherList
            }
        }
        function(taskList)
    }

    // 加载任务开始
    override fun onLoadStart(key: String) {
        AppLogger.tag("ViewAsyncHelper").i("createView onStartCreate key = $key")
    }

    // 加载单个View成功
    override fun onViewReady(view: View, key: String) {
        AppLogger.tag("ViewAsyncHelper").i("createView success key = $key $view")
        // Views that arrive after destroy are discarded.
        if (!destroyed.get()) {
            synchronized(viewQueues) {
                try {
                    // Capacity is 20, so add throws once a key holds 20 views; the catch logs that
                    // and the view is dropped.
                    val queue = viewQueues[key] ?: LinkedBlockingQueue<View>(
                        20
                    ).let { newQueue ->
                        viewQueues.putIfAbsent(key, newQueue) ?: newQueue
                    }
                    queue.add(view)
                } catch (e: Throwable) {
                    AppLogger.tag("ViewAsyncHelper").i("release failed key = $key ${e.message}")
                }
            }
        }
    }

    // 完成任务
    override fun onPrepared(key: String, task: ViewCacheLoader.LoadCancelable) {
        AppLogger.tag("ViewAsyncHelper").i("createView onViewTaskFinished key = $key")
        // Takes the same lock as prefetch. A task not yet in the list is remembered in
        // finishedTasks so that prefetch skips adding it.
        synchronized(pendingTasks) {
            withTaskList(key) {
                if (!it.remove(task)) {
                    finishedTasks.add(task)
                }
            }
        }
    }

    // 加载单个View失败
    override fun onLoadFailed(key: String, e: IllegalStateException) {
        AppLogger.tag("ViewAsyncHelper")
            .log(5, e, "createView failed key = $key ${e.message} originalThrowable = ${e.cause}")
        // The toast appears only in debug builds, with its text built from string resources.
        if (EnvFlags.isDebug) {
            ToastUtils.showToast("${getStringRes(2131756443)}View${getStringRes(2131756394)}key = $key \n exception = ${e.message}")
        }
    }

    // 获取缓存View
    override fun <T : View> obtainView(
        context: Context,
        key: String,
        timeout: Long
    ): T? {
        if (destroyed.get()) {
            return null
        }
        // Creating the queue here means a later onViewReady for this key fills the same queue that
        // a waiting poll reads.
        val queue = viewQueues[key] ?: LinkedBlockingQueue<View>(
            20
        ).let { newQueue ->
            viewQueues.putIfAbsent(key, newQueue) ?: newQueue
        }
        var view: T?
        try {
            // T is erased, so as? T does not check the view's type; a mismatch only shows at the
            // caller.
            view = queue.poll() as? T
            // poll方法如果在给定超时时间内无法获取元素，将返回null。这里只有当队列里没有缓存的View，同时又有View加载任务执行的时候才会走到
            if (view == null && timeout > 0 && !pendingTasks[key].isNullOrEmpty()) {
                view = queue.poll(timeout, TimeUnit.MILLISECONDS) as? T
            }
        } catch (e: Throwable) {
            AppLogger.tag("ViewAsyncHelper").i("acquire failed key = $key ${e.message}")
            view = null
        }
        if (view != null) {
            // Tags the view with the cache key it came from.
            view.setTag(R.id.tag_key_viewcache_key, key)
            val viewEva = System.currentTimeMillis()
            // Points the view tree at the requesting context before handing it out; the time this
            // takes is logged.
            updateViewContext(context, view)

            val viewDuration = System.currentTimeMillis() - viewEva
            AppLogger.tag("ViewAsyncHelper")
                .i("acquire success key = $key $view, attachContext cost=$viewDuration")
        }
        return view
    }

    // 销毁缓存池，取消正在执行的任务并清除缓存View
    override fun destroy() {
        destroyed.set(true)
        // Each cancel is wrapped, so a failure on one task does not stop the rest from being
        // cancelled.
        pendingTasks.forEach {
            it.value.forEach { task ->
                try {
                    task.cancel()
                } catch (e: Throwable) {
                    AppLogger.tag("ViewAsyncHelper").e("cancel Exception")
                }
            }
        }
        pendingTasks.clear()
        viewQueues.clear()
    }

}
