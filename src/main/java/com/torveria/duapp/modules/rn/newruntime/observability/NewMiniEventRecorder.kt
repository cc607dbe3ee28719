/*
 * Builds and sends one "rn_page_large_content" event for a LayoutSession, turning the session's
 * recorded timestamps into elapsed milliseconds from its start. The work runs on the main thread
 * through one shared Handler. Whichever comes first reports the session: a touch through onTouch,
 * or the session's finishTask posted with postTask. A report cancels the pending finishTask, and
 * the session's finished flag keeps any later call from reporting again.
 */
package com.torveria.duapp.modules.rn.newruntime.observability

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import raltavex.MiniReporter2
import raltavex.RaltaVexEvent

internal class NewMiniEventRecorder(
    context: Context,
    private val reporter: MiniReporter2
) {
    /** A layout whose top + bottom passes one screen height counts as "beyond one screen". */
    @JvmField internal val layoutThreshold = context.resources.displayMetrics.heightPixels
    /**
     * Uses elapsedRealtime, which is monotonic and unaffected by wall-clock changes, so session
     * timestamps subtracted from startTime must come from this same clock.
     */
    @JvmField internal val clock: () -> Long = { SystemClock.elapsedRealtime() }
    /**
     * Every post goes to the main-thread Handler, so tasks run on the main thread whatever thread
     * schedules them.
     */
    private val scheduler: (Runnable, Long) -> Unit = { task, delay ->
        MainThreadScheduler.handler.postDelayed(task, delay)
    }
    /** PerfEventRecorder.finishSession hands the session's finish task to the main thread. */
    @JvmField internal val postTask: (Runnable) -> Unit = { task -> scheduler(task, 0L) }
    /**
     * removeCallbacks matches by Runnable identity, so finishTask must be the same instance that
     * was posted.
     */
    private val cancelTask: (Runnable) -> Unit = { task ->
        MainThreadScheduler.handler.removeCallbacks(task)
    }

    /** A user touch after the page has laid out ends the measuring: the session reports now. */
    fun onTouch(session: LayoutSession) = reportLargeContent(session)

    fun reportLargeContent(session: LayoutSession) {
        // A second call, from a touch or from the scheduled finish task, returns here.
        if (session.finished) return
        session.finished = true
        cancelTask(session.finishTask)

        val startTime = session.startTime
        // Each time is timestamp minus startTime, clamped at 0, or 0 when the timestamp is unset
        // (<= 0); e.g. startTime 1000 and firstLayoutTime 1450 give "450".
        val extra = mapOf(
            "rn_lcp_time" to (if (session.maxLayoutAreaTime > 0) (session.maxLayoutAreaTime - startTime).coerceAtLeast(0L) else 0L).toString(),
            "rn_beyond_one_screen_time" to (if (session.firstLayoutTime > 0) (session.firstLayoutTime - startTime).coerceAtLeast(0L) else 0L).toString(),
            "rn_twenty_content_time" to (if (session.lcpTime > 0) (session.lcpTime - startTime).coerceAtLeast(0L) else 0L).toString(),
            "first_load" to (!session.callback.providerReused).toString()
        )
        reporter.reportSession(
            RaltaVexEvent(
                eventName = "rn_page_large_content",
                context = session.callback,
                extras = extra
            )
        )
    }

    object MainThreadScheduler {
        val handler by lazy { Handler(Looper.getMainLooper()) }
    }
}
