package perf.timing

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import api.model.SimpleErrorMsg

/**
 * Times a page's first load in phases: start (the screen is created), prepare (the data fetch
 * begins), attach (the data is in and bound to a view) and the view's next layout. After that
 * layout, LoadTimingTask hands the durations to [onLoadResult]; a failed load goes to
 * [onLoadFailed] instead. Each load reports once; [reset] times a new one.
 */
abstract class CashierLoadCallback {

    private val handler = Handler(Looper.getMainLooper())
    private var startTime = 0L
    private var fetchStart = 0L
    private var pendingTask: Runnable? = null
    private var finished = false

    /** The load begins now (before the screen's onCreate). */
    fun start() {
        startTime = SystemClock.elapsedRealtime()
        fetchStart = 0L
        finished = false
    }

    /** The data fetch begins now; a load that was not started starts here too. */
    fun prepare() {
        if (startTime == 0L) start()
        fetchStart = SystemClock.elapsedRealtime() - startTime
    }

    /** Forgets the running load and times a new one from now. */
    fun reset() {
        release()
        start()
    }

    /**
     * The data of a load of [loadType] (1: from the cache) is bound to [view]: the result is
     * reported after the view's next layout.
     */
    fun attach(loadType: Int, view: View) {
        if (finished || startTime == 0L) return
        finished = true
        val now = SystemClock.elapsedRealtime()
        val dataReady = now - startTime
        val task = LoadTimingTask(startTime, this, loadType, now, if (fetchStart == 0L) dataReady else fetchStart, dataReady, dataReady)
        pendingTask = task
        view.post {
            if (pendingTask === task) {
                pendingTask = null
                handler.post(task)
            }
        }
    }

    fun attachView(loadType: Int, view: View) = attach(loadType, view)

    /** The load failed: reports [msg] once. */
    fun onError(msg: SimpleErrorMsg<*>?) {
        if (finished) return
        finished = true
        onLoadFailed(msg)
    }

    /** Drops a report that is still waiting for its layout (the screen is going away). */
    fun release() {
        val task = pendingTask ?: return
        handler.removeCallbacks(task)
        pendingTask = null
    }

    open fun onLoadResult(result: CashierLoadResult) {}

    open fun onLoadFailed(msg: SimpleErrorMsg<*>?) {}

    /**
     * One load's durations in ms: [prepareDuration] from start to the fetch, [requestDuration] the
     * fetch, [layoutDuration] binding and layout, [totalDuration] all of it.
     */
    class CashierLoadResult(
        val prepareDuration: Long,
        dataReady: Long,
        val renderStart: Long,
        val layoutDuration: Long,
        val totalDuration: Long,
        val loadType: Int,
        val isFromCache: Boolean
    ) {
        val requestDuration: Long = dataReady - prepareDuration
        var isSuccess: Boolean = true
    }
}
