/*
 * Tracks page startup time for activities and fragments by keeping one EvroNexTrace per live page
 * object. Lifecycle callbacks create and start a trace when a page is created or attached, and
 * they register fragment callbacks on every FragmentActivity so fragments are tracked the same
 * way. Resume ends the trace, and pause or stop removes it through finishTrace. Two listener sets
 * run side by side: the plain lifecycle callbacks add marker subtraces only while
 * UIComponentDispatcher.enabled is false, and the dispatcher listeners record spans with explicit
 * start and end times. install must run before anything is tracked, and it sets the callback that
 * onMetric forwards events to.
 */
package com.renralin.observability.extension.evronex

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.apm.ApmErrors
import app.appstate.AppStateMonitor
import app.monitor.ActivityLifecycleAdapter
import app.evronex.MetricListener
import app.evronex.EvroNexConfig
import app.evronex.EvroNexTrace
import boost.ActivityCallbackAdapter
import boost.FragmentCallbackAdapter
import boost.UIComponentDispatcher
import com.renralin.observability.extension.evronex.annotation.StartupTracePage
import com.torveria.duapp.libs.duapm2.MetricEvent
import com.torveria.duapp.libs.duapm2.task.EvroNexCallback
import java.util.Collections
import java.util.WeakHashMap

/**
 * Page Startup Monitoring Manager
 */
object EvroNexTraceManager : MetricListener {
    /**
     * Receives every event passed to onMetric. It is set only by the first install call and is
     * null until then, so events that arrive earlier are dropped.
     */
    private var delegate: MetricListener? = null
    /**
     * Keyed by the Activity or Fragment instance itself. The WeakHashMap lets an entry disappear
     * once its page is garbage-collected, and the synchronized wrapper guards single reads and
     * writes, while getOrCreateTrace and finishTrace lock this object for compound steps.
     */
    internal val traces: MutableMap<Any, EvroNexTrace> = Collections.synchronizedMap(WeakHashMap())
    /**
     * Read once when this object is initialized; the offsets stored in activityCreateTimes are
     * measured from it.
     */
    private val baseTimeMillis: Long = AppStateMonitor.startTime
    private val probe = Any()
    private var initialized = false

    /**
     * Maps an activity's simple class name to the milliseconds since baseTimeMillis at its create
     * callback.
     */
    private val activityCreateTimes = HashMap<String, Long>()

    /**
     * Lookup and insert run under one lock, so two threads asking for the same page get the same
     * trace instead of each storing its own.
     */
    private fun getOrCreateTrace(o: Any, config: EvroNexConfig): EvroNexTrace =
        synchronized(this) {
            var trace = traces[o]
            if (trace == null) {
                trace = EvroNexTrace(o, config)
                traces[o] = trace
            }
            trace
        }

    private val activityLifecycleCallbacks: ActivityLifecycleAdapter = object : ActivityLifecycleAdapter() {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is FragmentActivity) {
                // Registered before the exclusion check and with recursive set to true, so
                // fragments nested at any depth are tracked even when the hosting activity is
                // excluded.
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                    fragmentLifecycleCallbacks, true
                )
            }

            if (isExcludedPage(activity)) {
                return
            }
            val startupTrace = getOrCreateTrace(activity, buildPageConfig(activity.javaClass))
            // A start time of zero means the trace was never started, which keeps start() to one
            // call per trace object.
            if (startupTrace.startTime == 0L) {
                startupTrace.trace.start()
                startupTrace.startTime = startupTrace.clock.now()
            }
            // While the dispatcher is on, marker subtraces and ending the trace are left to the
            // listeners that install adds to UIComponentDispatcher.
            if (UIComponentDispatcher.enabled) {
                return
            }
            getTrace(activity)?.trace?.run {
                addSubTrace(
                    "onActivityCreatedT",
                    System.currentTimeMillis(),
                    System.currentTimeMillis()
                )
            }
        }

        override fun onActivityResumed(activity: Activity) {
            if (UIComponentDispatcher.enabled) {
                return
            }
            // There is nothing to end for excluded pages, or for pages whose trace finishTrace has
            // already removed.
            val startupTrace = traces[activity] ?: return
            val source = getSourceParam(activity)
            if (source != null) {
                startupTrace.addTag("source", source)
            }
            startupTrace.end()
        }

        override fun onActivityPaused(activity: Activity) {
            // Removes the trace, so later lookups for this activity return null until a new trace
            // is created.
            finishTrace(activity)
            if (UIComponentDispatcher.enabled) {
                return
            }
            getTrace(activity)?.trace?.run {
                addSubTrace(
                    "onActivityPausedT",
                    System.currentTimeMillis(),
                    System.currentTimeMillis()
                )
            }
        }

        override fun onActivityStarted(activity: Activity) {
            if (UIComponentDispatcher.enabled) {
                return
            }
            getTrace(activity)?.trace?.run {
                addSubTrace(
                    "onActivityStartedT",
                    System.currentTimeMillis(),
                    System.currentTimeMillis()
                )
            }
        }

        override fun onActivityStopped(activity: Activity) {
            val trace = getTrace(activity) ?: return
            trace.isSlowFragment = true
        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    private val activityTraceCallback: ActivityCallbackAdapter = object : ActivityCallbackAdapter() {

        override fun onActivityCreated(activity: Activity, start: Long, end: Long) {
            // The size check blocks every write once five names are stored, updates included. For
            // example, after A, B, C, D and E, a second A keeps its first offset.
            if (activityCreateTimes.size < 5) {
                activityCreateTimes[activity::class.java.simpleName] =
                    System.currentTimeMillis() - baseTimeMillis
            }
            val trace = getTrace(activity) ?: return
            // isAutoTraceLifecycle only decides whether dispatcher spans are added as subtraces;
            // the trace still ends on resume either way.
            if (trace.isAutoTraceLifecycle) {
                trace.trace.addSubTrace("onCreate", start, end)
            }
        }

        override fun onActivityResumed(activity: Activity, start: Long, end: Long) {
            val trace = getTrace(activity) ?: return
            if (trace.isAutoTraceLifecycle) {
                trace.trace.addSubTrace("onResume", start, end)
            }
            val source = getSourceParam(activity)
            if (source != null) {
                trace.addTag("source", source)
                // The whole create-time map is attached only when a source value was found.
                trace.properties.put("activityCreateTimeStamp", activityCreateTimes)
            }
            trace.end()
        }

        override fun onActivityStarted(activity: Activity, start: Long, end: Long) {
            val trace = getTrace(activity) ?: return
            if (trace.isAutoTraceLifecycle) {
                trace.trace.addSubTrace("onStart", start, end)
            }
        }

    }

    private val fragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(
            fm: FragmentManager, f: Fragment, context: Context
        ) {
            super.onFragmentAttached(fm, f, context)
            if (isExcludedPage(f)) {
                return
            }
            var startupTrace = traces[f]
            if (startupTrace == null) {
                startupTrace = getOrCreateTrace(f, buildPageConfig(f.javaClass))
            }
            if (startupTrace.startTime == 0L) {
                startupTrace.trace.start()
                startupTrace.startTime = startupTrace.clock.now()
            }
            if (UIComponentDispatcher.enabled) {
                return
            }
            val now = System.currentTimeMillis()
            // The end is one millisecond past the start reading, so the marker span is never zero
            // length.
            startupTrace.trace.addSubTrace(
                "onFragmentAttachedT",
                now,
                System.currentTimeMillis() + 1
            )
        }

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            val trace = getTrace(f) ?: return
            if (UIComponentDispatcher.enabled) {
                return
            }
            val now = System.currentTimeMillis()
            // lastTime is set in onFragmentStarted or in the dispatcher's onFragmentPaused. For
            // example, a start at 1000 and a resume at 1700 give 700, which is over 500, so the
            // fragment is flagged as slow. A lastTime of zero always exceeds the limit.
            if (now - trace.lastTime > 500) {
                trace.isSlowFragment = true
            }
            val lastTime = trace.lastTime
            trace.trace.addSubTrace(
                "onFragmentResumedT",
                lastTime,
                System.currentTimeMillis()
            )
            // requireActivity throws if the fragment is not attached; the source comes from the
            // hosting activity's intent.
            val source = getSourceParam(f.requireActivity())
            if (source != null) {
                trace.addTag("source", source)
            }
            trace.end()
        }

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            super.onFragmentPaused(fm, f)
            // Drops the fragment's trace, so later callbacks for it do nothing until an attach
            // creates a new one.
            finishTrace(f)
        }


        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            super.onFragmentStarted(fm, f)
            if (UIComponentDispatcher.enabled) {
                return
            }
            val trace = getTrace(f) ?: return
            // Only the first start sets lastTime, so the resume check measures from the earliest
            // start.
            if (trace.lastTime == 0L) {
                trace.lastTime = System.currentTimeMillis()
            }
            //计算到onStartT的用时
            val costTime = trace.costTime
            // The span runs from costTime, stamped in onFragmentViewCreated, up to now.
            trace.trace.addSubTrace(
                "onFragmentStartedT",
                costTime,
                System.currentTimeMillis()
            )
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            super.onFragmentStopped(fm, f)
            finishTrace(f)
        }

        override fun onFragmentViewCreated(
            fm: FragmentManager, f: Fragment,
            v: View, savedInstanceState: Bundle?
        ) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            if (UIComponentDispatcher.enabled) {
                return
            }
            getTrace(f)?.trace?.run {
                addSubTrace(
                    "onFragmentViewCreatedT",
                    System.currentTimeMillis(),
                    System.currentTimeMillis() + 1
                )
            }
            val trace = getTrace(f)
            // Stamped after the marker, so onFragmentStarted can measure from view creation to
            // start.
            trace?.costTime = System.currentTimeMillis()
        }
    }

    private val fragmentTraceCallback: FragmentCallbackAdapter = object : FragmentCallbackAdapter() {

        override fun onFragmentAttached(fragment: Fragment, start: Long, end: Long) {
            val trace = getTrace(fragment)
            if (trace == null || !trace.isAutoTraceLifecycle) {
                return
            }
            trace.trace.addSubTrace("onCreate", start, end)
        }

        override fun onFragmentCreated(fragment: Fragment, start: Long, end: Long) {
            val trace = getTrace(fragment)
            if (trace == null) {
                return
            }
            if (trace.isAutoTraceLifecycle) {
                trace.trace.addSubTrace("onResume", start, end)
            }
            // The same 500 ms slow check as the lifecycle resume handler, but measured from the
            // dispatcher's start time rather than the current clock.
            if (start - trace.lastTime > 500) {
                trace.isSlowFragment = true
            }
            val source = getSourceParam(fragment.requireActivity())
            if (source != null) {
                trace.addTag("source", source)
            }
            trace.end()
        }

        override fun onFragmentResumed(fragment: Fragment, start: Long, end: Long) {
            val trace = getTrace(fragment)
            if (trace == null) {
                return
            }
            if (trace.isAutoTraceLifecycle) {
                trace.trace.addSubTrace("onCreateView", start, end)
            }
        }

        override fun onFragmentPaused(fragment: Fragment, start: Long, end: Long) {
            val trace = getTrace(fragment)
            if (trace == null || !trace.isAutoTraceLifecycle) {
                return
            }
            trace.trace.addSubTrace("onStart", start, end)
            // Runs only while lastTime is still zero. lastTime then takes this span's end, and the
            // fragment is flagged as slow if the span starts more than 500 ms after costTime. For
            // example, costTime 2000 and start 2600 give 600, so it is slow.
            if (trace.lastTime == 0L) {
                //计算到onStartT的用时
                val costTime = trace.costTime
                trace.lastTime = end
                if (start - costTime > 500) {
                    trace.isSlowFragment = true
                }
            }
        }

        override fun onFragmentDetached(fragment: Fragment, start: Long, end: Long) {
            val trace = getTrace(fragment)
            if (trace == null) {
                return
            }
            // Stored before the flag check, as the reference time that onFragmentPaused compares
            // against.
            trace.costTime = end
            if (trace.isAutoTraceLifecycle) {
                trace.trace.addSubTrace("onViewCreated", start, end)
            }
        }
    }

    /**
     * Synchronized on the same object as getOrCreateTrace, so a removal cannot interleave with a
     * lookup-and-insert. The trace is flagged before it is removed, and unknown keys are ignored.
     */
    @Synchronized
    fun finishTrace(o: Any) {
        val startupTrace = traces[o]
        if (startupTrace != null) {
            startupTrace.isSlowFragment = true
            traces.remove(o)
        }
    }

    /**
     * canonicalName is null for anonymous and local classes, so those are excluded. Names starting
     * with android and any name containing Dialog are also skipped, and an exception while reading
     * the name counts as not excluded.
     */
    private fun isExcludedPage(o: Any): Boolean {
        probe::class.java
        try {
            val name = o::class.java.canonicalName
            return (name == null ||
                    name.startsWith("android") ||
                    name.startsWith("androidx") ||
                    name.contains("Dialog"))
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * For example, an unannotated class com.a.Home gets className and pageId com.a.Home with
     * lifecycle spans on. An annotation can supply a non-blank pageId and both trace flags, and a
     * blank pageId falls back to className.
     */
    private fun buildPageConfig(clazz: Class<*>): EvroNexConfig {
        val config = EvroNexConfig()
        config.pageId = ""
        config.className = ""
        config.traceLifecycleSpan = true
        config.className = clazz.canonicalName ?: ""

        val annotation = clazz.getAnnotation(StartupTracePage::class.java)

        if (annotation != null) {
            if (!annotation.pageId.isBlank()) {
                config.pageId = annotation.pageId
            }
            config.traceLifecycleSpan = annotation.traceLifecycleSpan
            config.traceRealUserExperience = annotation.traceRealUserExperience
        }
        if (config.pageId.isBlank()) {
            config.pageId = config.className
        }
        return config
    }

    /**
     * Returns null when the extra is missing, when its URI lacks the query parameter, or on any
     * exception, which is first reported through ApmErrors.
     */
    fun getSourceParam(activity: Activity): String? {
        try {
            val uriStr = activity.intent.getStringExtra("NTeRQWvye18AkPd6G") ?: return null
            val uri = Uri.parse(uriStr)
            return uri.getQueryParameter("Ym9vdF9zb3VyY2Vz") ?: return null
        } catch (e: Exception) {
            ApmErrors.reportUnexpectedException(e)
            return null
        }
    }

    /**
     * Plain lookup that never creates a trace; it returns null for excluded, finished or
     * never-seen pages.
     */
    fun getTrace(o: Any): EvroNexTrace? {
        return traces[o]
    }

    @Suppress("DEPRECATION")
    override fun onMetric(event: MetricEvent) {
        // Read into a local once, so the null check and the call use the same value.
        val listener = delegate
        if (listener != null) {
            listener.onMetric(event)
        }
    }

    @Synchronized
    fun install(callback: EvroNexCallback) {
        // Only the first call sets the delegate and registers the listeners. Later calls change
        // nothing, even with a different callback, so the listeners are never added twice.
        if (!initialized) {
            delegate = callback
            AppStateMonitor.addLifecycleCallbacks(activityLifecycleCallbacks)
            UIComponentDispatcher.activityListeners.add(activityTraceCallback)
            UIComponentDispatcher.fragmentListeners.add(fragmentTraceCallback)
        }
        initialized = true
    }
}
