/*
 * Times one load for a subclass. Callers run markStart, set requestTime when the request goes out,
 * and then call reportLoad with the view. reportLoad works out the spans once and posts a
 * LoadTraceRunnable to that view's message queue. LoadRecord is the duration record that
 * onRecorded takes.
 */
package finance

import android.os.SystemClock
import android.view.View
import androidx.core.os.TraceCompat
import app.debug.EnvFlags

abstract class LoadRecorder {
    /**
     * startTime comes from SystemClock.elapsedRealtime, in milliseconds since boot, so requestTime
     * must be stamped on the same clock for the subtractions in reportLoad to mean anything.
     */
    var startTime = 0L
    var requestTime = 0L
    var reported = false

    abstract fun onRecorded(loadRecord: LoadRecord)

    fun markStart() {
        if (EnvFlags.isEnabled) {
            // Trace sections start only when EnvFlags.isEnabled; the cookie hashCode()+1 here and
            // +2 in reportLoad keep this recorder's two sections apart.
            TraceCompat.beginAsyncSection("", this.hashCode() + 1)
        }
        startTime = SystemClock.elapsedRealtime()
    }

    companion object {

        @JvmStatic
        fun reportLoad(loadRecorder: LoadRecorder, v: View) {
            // One-shot guard: reportLoad sets reported and does not clear it, so any later call
            // returns at once.
            if (loadRecorder.reported) {
                return
            }
            loadRecorder.reported = true
            val startTime = loadRecorder.startTime
            val currentTimeMillis = SystemClock.elapsedRealtime()
            val requestTime = loadRecorder.requestTime
            // For example, a start of 1000, a request at 1200 and now at 1500 give loadKey 200 and
            // decodeTime 300.
            val loadKey = requestTime - startTime
            val decodeTime = currentTimeMillis - requestTime
            // startTime is cleared here, while the captured copy travels on in the runnable.
            loadRecorder.startTime = 0L
            if (EnvFlags.isEnabled) {
                TraceCompat.beginAsyncSection("", loadRecorder.hashCode() + 2)
            }
            // The runnable goes to the view's queue; a view that is not yet attached holds it
            // until it attaches.
            v.post(
                LoadTraceRunnable(
                    startTime,
                    loadRecorder,
                    0,
                    currentTimeMillis,
                    loadKey,
                    decodeTime,
                    currentTimeMillis
                )
            )
        }
    }


    data class LoadRecord(
        val prepareDuration: Long,
        val requestDuration: Long,
        val realRequestDuration: Long,
        val layoutDuration: Long,
        val allDuration: Long,
        val loadMode: Int,
        val isCache: Boolean,
    ) {
        /**
         * This is set in the body to null, so it stays outside the generated equals and copy and
         * is null in every record.
         */
        val extra: Map<String, Any>? = null

        // extra takes part in the hash as well
        override fun hashCode(): Int {
            var result = prepareDuration.hashCode()
            result = result * 31 + requestDuration.hashCode()
            result = result * 31 + realRequestDuration.hashCode()
            result = result * 31 + layoutDuration.hashCode()
            result = result * 31 + allDuration.hashCode()
            result = result * 31 + loadMode
            result = result * 31 + isCache.hashCode()
            result = result * 31 + (extra?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return buildString {
                append("FinanceLoadRecorder(prepareDuration=")
                append(prepareDuration)
                append(", requestDuration=")
                append(requestDuration)
                append(", realRequestDuration=")
                append(realRequestDuration)
                append(", layoutDuration=")
                append(layoutDuration)
                append(", allDuration=")
                append(allDuration)
                append(", loadMode=")
                append(loadMode)
                append(", isCache=")
                append(isCache)
                append(", extra=")
                append(extra)
                append("")
            }
        }

    }
}
