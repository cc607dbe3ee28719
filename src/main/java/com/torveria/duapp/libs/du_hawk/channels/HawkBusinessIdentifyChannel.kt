/*
 * Serves calls on the "business_identify" method channel and routes each one by method name to
 * main-thread tasks, the event bus, or lookups in the account and trend services. The constructor
 * registers the instance as the channel's handler, so every incoming call passes through
 * onMethodCall. onMethodCall wraps dispatch so that any exception is logged and answered as an
 * error. Outgoing traffic uses the same channel: putBuildInfo and sendEvent push a map to the
 * other side. The cache map is a public concurrent store.
 */
package com.torveria.duapp.libs.du_hawk.channels

import android.util.Log
import app.channel.AbstractReporter
import app.channel.BinaryMessenger
import app.channel.MethodCall
import app.channel.MethodChannel
import app.channel.MethodResultImpl
import app.log2.AppLogger
import app.router.ServiceLocator
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.hawk.render.components.DeferredAction
import com.torveria.duapp.hawk.runtime.HawkContext
import com.torveria.duapp.libs.annotation.HawkChannel
import events.EventDispatcher
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

@HawkChannel(name = "business_identify")
class HawkBusinessIdentifyChannel(
    private val messenger: BinaryMessenger,
    hawkContext: HawkContext,
) : AbstractReporter(hawkContext) {
    private val channel = MethodChannel(messenger, "business_identify")

    @JvmField val cache = ConcurrentHashMap<String, Any>()

    /**
     * Display density, read once from the context's resources on first access; a zero or negative
     * value falls back to 3.0.
     */
    val densityDpi: Float by lazy {
        hawkContext.resources.displayMetrics.density.takeIf { it > 0f } ?: 3.0f
    }

    init {
        // Registering in init means the handler is live as soon as the object is constructed, with
        // no separate setup call needed.
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodResultImpl) {
        try {
            dispatchMethodCall(call, result)
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("HawkBusinessIdentifyChannel xyz onMethodCall failed", e)
            // A failed argument cast or a failing task post lands here: the stack trace text goes
            // in the first slot and the exception message goes in the details.
            result.error(Log.getStackTraceString(e), "error", e.message)
        }
    }

    override fun putBuildInfo(name: String, map: Map<String, Any>) {
        // Runs the base class's handling first, then forwards the same map under the given name
        // across the channel.
        super.putBuildInfo(name, map)
        channel.invokeMethod(map, name)
    }

    /** Sends an event with its values to the other side (the keyboard state listeners). */
    fun sendEvent(name: String, map: Map<String, Any?>) {
        channel.invokeMethod(map, name)
    }

    private fun dispatchMethodCall(call: MethodCall, result: MethodResultImpl) {
        // Arguments that are missing or are not a JSONObject become an empty object, so the opt
        // lookups below return defaults instead of throwing.
        val args = call.arguments as? JSONObject ?: JSONObject()
        val eventId = args.optString("eventId")
        // Captured when the call arrives, so each posted task works with the activity that was
        // current then, not when the task runs.
        val activity = runtime.currentActivity
        when (call.method) {
            "showDatePickerDialog" -> {
                // The task is posted to the main thread and the call is answered with notImplemented
                // right away, without waiting for it.
                DuThreadPool.postToMainThread(DeferredAction(args, activity, this, eventId))
                result.notImplemented()
            }

            "removeOnKeyBordStateListener" -> {
                // Posted to the main thread like the other listener tasks, with the same eventId
                // so the removal can match the listener that was added.
                DuThreadPool.postToMainThread(RemoveKeyboardListenerTask(this, eventId))
                result.notImplemented()
            }

            "addOnKeyBordStateListener" -> {
                DuThreadPool.postToMainThread(SoftInputModeTask(activity, this, eventId))
                result.notImplemented()
            }

            "postEvent" -> {
                // optJSONObject yields null when eventData is absent or not an object, so the
                // event may carry no data.
                EventDispatcher.getInstance().post(IdentifyHawkEvent(args.optString("eventName"), args.optJSONObject("eventData")))
                result.notImplemented()
            }

            "isTeensModeOn" -> {
                // Answered synchronously with the service's current value, unlike the posted cases
                // above.
                result.success(ServiceLocator.getTrendService().isTeensModeOn())
            }

            "userId" -> {
                result.success(ServiceLocator.getAccountService().getUserId())
            }
            else -> result.notImplemented()
        }
    }
}
