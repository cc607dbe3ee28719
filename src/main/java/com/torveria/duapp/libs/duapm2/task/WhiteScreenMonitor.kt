/*
 * Tracks a WebView page through a WhiteScreenInfo. Main-thread handlers schedule snapshot points
 * relative to the page's startTime and check whether the WebView is still attached and still on
 * the same URL. Thrown errors are turned into reported events of type 10005.
 */
package com.torveria.duapp.libs.duapm2.task

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.WebView
import com.alibaba.sdk.android.oss.ClientException
import com.torveria.duapp.libs.duapm2.model.WhiteScreenInfo
import logging.Logger2
import app.report2.BiReporter
import app.thread.NamedThreadPoolExecutor
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

object WhiteScreenMonitor : ApmTask<WhiteScreenInfo>() {
    private val executor: ExecutorService = NamedThreadPoolExecutor(
        0,
        1,
        0L,
        TimeUnit.MILLISECONDS,
        LinkedBlockingQueue<Runnable>(),
        "\u200bcom.torveria.duapp.libs.duapm2.task.H5BlankTask"
    )
    override fun getTaskName(): String {
        return "h5blank_v2"
    }

    private val snapHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val info = (msg.obj as? WhiteScreenInfo)?:return
        }
    }

    /**
     * Any throwable ends in a report with type 10005, its toString in systemError, and a fixed
     * extroInfo marker.
     */
    private fun reportException(monitor: WhiteScreenInfo, e: Throwable) {
        Logger2.tag("H5BlankMonitor").error(e)
        if (e is ClientException) {
            monitor.type = 10005
        }
        monitor.systemError = e.toString()
        monitor.extroInfo = "throw exception"
        monitor.type = 10005
        reportEvent(monitor)
    }

    private val aliveCheckHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            try {
                // obj: [WhiteScreenInfo, WeakReference<WebView>]
                val args = msg.obj as Array<*>
                val info = args[0] as WhiteScreenInfo
                // The WebView is held weakly, so a view that has been garbage collected reads as
                // null and marks the page as finishing.
                val webView = (args[1] as WeakReference<*>).get() as? WebView

                if (webView == null) {
                    info.isFinishing = true
                    return
                }

                // A detached view also counts as finishing. The SDK check guards
                // getWebChromeClient, which exists only from API 26.
                if (webView.parent == null || (Build.VERSION.SDK_INT >= 26 && webView.webChromeClient == null)) {
                    info.isFinishing = true
                    return
                }

                // A URL change only sets a flag; it does not mark the page as finishing.
                if (webView.url != info.url) {
                    info.urlChanged = true
                }
            } catch (e: Exception) {
                // A message with a different layout fails the casts above and is reported here
                // instead of crashing the main thread.
                BiReporter.reportCatch("h5blank", "alive check error", e)
            }
        }
    }

    private fun scheduleSnap(monitor: WhiteScreenInfo) {
        // Take startTime 1000, now 1500 and next offsets 200 then 800. The first point gives -300,
        // so a null placeholder is added; the second gives 300, which is posted with a 300 ms
        // delay.
        if (monitor.hasNextSnapTime()) {
            var fixedTime = -1L
            // 跳过已经错过的截图时间点
            while (fixedTime < 0L) {
                val nextSnapTime = monitor.getNextSnapTime(null)
                fixedTime = monitor.startTime + nextSnapTime - System.currentTimeMillis()
                // If the last remaining point has already passed, it is posted at once with a
                // delay of 0 and gets no placeholder.
                if (fixedTime < 0L && !monitor.hasNextSnapTime()) {
                    fixedTime = 0L
                }
                if (fixedTime < 0L) {
                    monitor.snapBitmaps.add(null)
                }
            }

            // The message carries the WhiteScreenInfo itself, the type that snapHandler casts it
            // back to.
            val message = Message.obtain()
            message.obj = monitor
            snapHandler.sendMessageDelayed(message, fixedTime)
        }
    }

    private fun logBitmapSize(bitmap: Bitmap, monitor: WhiteScreenInfo) {
        monitor.step = 2
        Logger2.tag("H5BlankMonitor").log("bitmap size ::: %s", bitmap.byteCount)
        throw NullPointerException()
    }
}
