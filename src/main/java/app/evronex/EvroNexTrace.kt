/*
 * Measures one page, an Activity or Fragment, as a span trace plus timestamps, and reports it once
 * as an "evroNex" MetricEvent through EvroNexTraceManager. When real-user-experience tracing is
 * off, end() stamps endTime and reports at once. When it is on, reportTrace runs only after both
 * end() and endFromUserExperience2() (reached from finish()) have stamped their times, in either
 * order. This class never assigns startTime, so it stays 0 unless a caller sets it before the
 * report. Tags, attributes and metrics gathered in the synchronized maps are copied into the event
 * at report time.
 */
package app.evronex

import android.app.Activity
import androidx.annotation.RestrictTo
import androidx.fragment.app.Fragment
import app.apm.ApmErrors
import boost.UIComponentDispatcher
import clock.HybridClock
import com.renralin.observability.extension.evronex.EvroNexTraceManager
import com.torveria.duapp.libs.duapm2.MetricEvent
import com.torveria.duapp.libs.duapm2.metrics.SpanTrace
import app.log2.AppLogger as Logger2
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedHashMap

@RestrictTo(RestrictTo.Scope.LIBRARY)
class EvroNexTrace(
    componentRef: Any,
    config: EvroNexConfig
) : EvroNexSession {

    var startTime: Long = 0
    var endTime: Long = 0
    var userExperienceEndTime: Long = 0

    var costTime: Long = 0
    var lastTime: Long = 0

    /**
     * Set in reportTrace when a fragment's own time, excluding sub-trace time, exceeds 1000; once
     * set, that report is not emitted.
     */
    var isSlowFragment = false

    private val manager = EvroNexTraceManager
    private var pageId: String = ""
    private var componentClassName: String = ""
    private var componentType: String = "unknown"
    private var autoTraceLifecycle = true
    val isAutoTraceLifecycle: Boolean
        get() = autoTraceLifecycle
    val trace = SpanTrace("evroNex")
    val clock = HybridClock
    /**
     * Synchronized so entries can be added from other threads; LinkedHashMap keeps insertion order
     * when entries are copied into the event.
     */
    private val metrics: MutableMap<String, Number> = Collections.synchronizedMap(LinkedHashMap())
    private val tags: MutableMap<String, String> = Collections.synchronizedMap(LinkedHashMap())
    val properties: MutableMap<String, Any> = Collections.synchronizedMap(LinkedHashMap())
    /**
     * Held weakly so the trace does not by itself keep the page alive; reportTrace uses it to
     * remove this page's entry from manager.traces.
     */
    private val componentRef = WeakReference(componentRef)
    private val realUserExperience: Boolean

    /**
     * Any other component type keeps "unknown"; an empty configured pageId falls back to the class
     * name.
     */
    init {
        if (componentRef is Activity) {
            componentType = "activity"
        } else if (componentRef is Fragment) {
            componentType = "fragment"
        }
        realUserExperience = config.traceRealUserExperience
        autoTraceLifecycle = config.traceLifecycleSpan
        componentClassName = config.className
        pageId = config.pageId
        if (pageId.isEmpty()) {
            pageId = componentClassName
        }
    }

    override fun setFmp(fmp: Float?) {
        fmp ?: return
        metrics["fmp"] = fmp
    }

    override fun endFromUserExperience2() {
        if (!realUserExperience) {
            Logger2.tag("EvroNexTrace")
                .e("endFromUserExperience() 函数的调用 需要保证 endFromUserExperience 的标记为true , 请提前调用 realUserExperienceTrace(true)")
            return
        }
        // Only the first call stamps the time, so repeated finish() calls cannot report twice.
        if (userExperienceEndTime != 0L) return
        this.userExperienceEndTime = clock.now()
        // If end() has not run yet, end() will find this stamp and report then.
        if (endTime <= 0) return
        reportTrace()
    }

    override fun addTag(key: String, value: String?) {
        value ?: return
        tags[key] = value
    }

    override fun putAttribute(key: String, value: String?) {
        value ?: return
        properties[key] = value
    }

    /** The page's own end: it ends the user-experience part of the trace. */
    override fun finish() {
        endFromUserExperience2()
    }

    fun end() {
        if (endTime != 0L) {
            Logger2.tag("evroNexTracer").e("$pageId already end")
            return
        }
        this.endTime = clock.now()
        // With real-user-experience on and no stamp from endFromUserExperience2() yet, the report
        // is deferred to that method; a second end() is rejected above, so endTime is stamped
        // once.
        if (realUserExperience && userExperienceEndTime == 0L) {
            // 如果市真实用户体验 那么需要等待用户体验结束后 再上报
            return
        }
        reportTrace()
    }

    private fun reportTrace() {
        try {
            trace.stop()
            val event = MetricEvent("evroNex")
            event.setTrace(trace)
            event.setTag("pageId", pageId)
            event.setTag("componentClassName", componentClassName)
            event.setTag("componentType", componentType)
            event.setTag("autoTraceLifecycle", autoTraceLifecycle)
            event.setTag("traceRealUserExperience", realUserExperience)
            event.temporary.putLong("evroNexTimeStamp", startTime)
            event.temporary.putLong("evroNexEndTimeStamp", endTime)
            // For example, startTime 1000 and endTime 1800 give a evroNex of 800.
            val pageCostTime = endTime - startTime
            event.metrics.put("evroNex", pageCostTime)
            // Example: start 1000, end 3000 and sub-trace time 500 leave 1500, which is above
            // 1000, so a fragment is flagged slow when UIComponentDispatcher is enabled.
            if(componentType == "fragment" && (pageCostTime - trace.subTraceCostTime > 1000) && UIComponentDispatcher.enabled) {
                isSlowFragment = true
            }
            // Added only when a user-experience end was stamped, and measured from the same
            // startTime.
            if (userExperienceEndTime > 0) {

                event.temporary.putLong("pageUEStartupEndTimeStamp", userExperienceEndTime)
                event.metrics.put(
                    "userExperienceEvroNex",
                    userExperienceEndTime - startTime
                )
            }
            if (metrics.isNotEmpty()) {
                metrics.forEach { (t, u) ->
                    event.metrics[t] = u
                }
            }
            if (tags.isNotEmpty()) {
                tags.forEach { (t, u) ->
                    event.setTag(t, u)
                }
            }
            if (properties.isNotEmpty()) {
                properties.forEach { (t, u) ->
                    event.setProperty(t, u)
                }
            }
            // A slow fragment is neither removed from manager.traces nor handed to onMetric.
            if (!isSlowFragment) {
                componentRef.get()?.let {
                    manager.traces.remove(it)
                }
                manager.onMetric(event)
            }
        } catch (e: Exception) {
            // Any failure while building or sending is reported and swallowed; endTime stays set,
            // so end() will not retry.
            ApmErrors.reportException("onFinalTrace", e)
        }
    }
}
