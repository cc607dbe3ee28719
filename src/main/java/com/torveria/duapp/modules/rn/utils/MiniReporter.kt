package com.torveria.duapp.modules.rn.utils

import android.util.Log
import com.torveria.duapp.modules.rn.models.MiniLaunchOptions
import raltavex.ReportSink
import kotlin.random.Random

/**
 * Reports of the old runtime's mini pages (bundle load, render, errors, loading view): each event
 * carries its type code, the launch's mini key, page, open way and session, and the caller's
 * pairs. Events go to [sink] (MiniApi.initialize sets it to the runtime's report sink); error
 * events are sampled by [logErrorSampling], the others by [logSampling] (both from remote config).
 */
object MiniReporter {
    /** Type codes of error events: 1 exception, 2 package failure, 6 render failure, 10 JS error. */
    private val ERROR_TYPES = setOf(1, 2, 6, 10)

    @JvmField
    var enabled: Boolean = true

    @JvmField
    var logSampling: Boolean = true

    @JvmField
    var logErrorSampling: Boolean = true

    /** The route that the JS side last reported (MiniBridgeModule). */
    @JvmField
    var currentRoute: String? = null

    @JvmField
    var sink: ReportSink? = null

    /** One event: its type code, its name and its params. */
    class Event(val type: Int, val eventName: String, val params: Map<String, String>)

    @JvmStatic
    fun buildEvent(type: Int, options: MiniLaunchOptions, eventName: String, vararg pairs: Pair<String, String?>): Event {
        val params = LinkedHashMap<String, String>()
        params["rn_type"] = type.toString()
        params["miniId"] = options.miniKey.miniId
        params["bundleVersion"] = options.miniKey.version
        params["miniVersion"] = options.miniKey.miniVersion
        params["rn_isBuz"] = options.miniKey.isBuz.toString()
        params["page"] = options.page.orEmpty()
        params["openWay"] = options.openWay.value.toString()
        params["sessionId"] = options.rnSessionID
        params["rn_is_develop"] = options.isDevelop.toString()
        options.bundleSource?.let { params["bundleSource"] = it.name }
        options.sourceUuid?.let { params["source_uuid"] = it }
        options.mainModuleName?.let { params["mainModuleName"] = it }
        currentRoute?.let { params["routerURL"] = it }
        // A null value is sent as an empty string.
        pairs.forEach { (key, value) -> params[key] = value.orEmpty() }
        return Event(type, eventName, params)
    }

    @JvmStatic
    fun send(event: Event) {
        if (!enabled) return
        if (!(if (event.type in ERROR_TYPES) logErrorSampling else logSampling)) return
        val target = sink
        if (target == null) {
            MiniLog.verbose("MiniReporter", "no sink for ${event.eventName} ${event.params}")
            return
        }
        try {
            target.report(event.eventName, event.params)
        } catch (t: Throwable) {
            MiniLog.errorWithThrowable("MiniReporter", "report ${event.eventName} failed", t)
        }
    }

    @JvmStatic
    fun report(event: Event) = send(event)

    @JvmStatic
    fun report(type: Int, options: MiniLaunchOptions, eventName: String, vararg pairs: Pair<String, String?>) =
        send(buildEvent(type, options, eventName, *pairs))

    @JvmStatic
    fun reportEvent(type: Int, options: MiniLaunchOptions, eventName: String, vararg pairs: Pair<String, String?>) =
        send(buildEvent(type, options, eventName, *pairs))

    @JvmStatic
    fun reportTrace(type: Int, options: MiniLaunchOptions, eventName: String, vararg pairs: Pair<String, String?>) =
        send(buildEvent(type, options, eventName, *pairs))

    @JvmStatic
    fun reportLog(type: Int, options: MiniLaunchOptions, eventName: String, vararg pairs: Pair<String, String?>) =
        send(buildEvent(type, options, eventName, *pairs))

    @JvmStatic
    fun reportHostWarning(type: Int, options: MiniLaunchOptions, eventName: String, vararg pairs: Pair<String, String?>) =
        send(buildEvent(type, options, eventName, *pairs))

    @JvmStatic
    fun reportError(type: Int, options: MiniLaunchOptions, eventName: String, vararg pairs: Pair<String, String?>) =
        send(buildEvent(type, options, eventName, *pairs))

    @JvmStatic
    fun reportFailure(type: Int, options: MiniLaunchOptions, eventName: String, vararg pairs: Pair<String, String?>) =
        send(buildEvent(type, options, eventName, *pairs))

    /**
     * An event with no launch behind it, sampled by its caller: one in [sampleRate] is sent (1 or
     * less: every one), e.g. the bundle updates report each failure and one success in 20.
     */
    @JvmStatic
    @JvmOverloads
    fun report(eventName: String, map: Map<String, String?>, sampleRate: Int = 1) {
        if (sampleRate > 1 && Random.nextInt(sampleRate) != 0) return
        // A null value is sent as an empty string.
        reportEvent(eventName, map.mapValues { it.value.orEmpty() })
    }

    /** An event with no launch behind it: its name, params and type code. */
    @JvmStatic
    @JvmOverloads
    fun reportEvent(eventName: String, map: Map<String, String>, type: Int = 0) {
        val params = LinkedHashMap<String, String>()
        params["rn_type"] = type.toString()
        params.putAll(map)
        send(Event(type, eventName, params))
    }

    @JvmStatic
    fun reportMap(eventName: String, map: Map<String, String>) = reportEvent(eventName, map, 0)

    @JvmStatic
    fun d(eventName: String, map: Map<String, String>, type: Int) = reportEvent(eventName, map, type)

    /** The current thread's stack, for reports of where a destroy or unbind came from. */
    @JvmStatic
    fun stackTrace(): String = Log.getStackTraceString(Throwable())

    @JvmStatic
    fun getStackTrace(): String = stackTrace()
}
