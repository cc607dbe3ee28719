/*
 * Exposes the DUMiniEvent React Native module, through which a mini program's JavaScript talks to
 * its native host. It routes page events to the handler registered in MiniEnvironment.registry
 * under a uuid, closes screens, opens other mini programs, and triggers reload or update
 * bookkeeping. Traffic from native to JavaScript goes through ReactUtils.emitDeviceEvent: messages
 * received as a MiniMessageListener, new intents for the same mini id, and sendEvent. initialize
 * registers the module as an activity event listener and a message listener, and
 * onCatalystInstanceDestroy removes it from the message listeners.
 */
package com.torveria.duapp.modules.rn.modules.event

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.mini.MiniMessageListener
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.OpenWay
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.models.MiniOption
import com.torveria.duapp.modules.rn.modules.MiniBaseModule
import com.torveria.duapp.modules.rn.modules.bridge.MiniNativeBridge
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.MiniThreadUtil
import com.torveria.duapp.modules.rn.utils.MiniUpdateTaskAirforce
import com.torveria.duapp.modules.rn.utils.ReactUtils

class MiniEventModule(reactContext: ReactApplicationContext) : MiniBaseModule(
    reactContext
), ActivityEventListener, MiniMessageListener {

    /**
     * Fire-and-forget variant: a missing miniUUID or eventName is only logged, and body is
     * forwarded as a Dynamic without inspection.
     */
    @ReactMethod
    fun callEvent(config: ReadableMap) {
        val miniId: String? = ReactUtils.getStringSafe(config, "miniId")
        val miniUuid = ReactUtils.getStringSafe(config, "miniUUID")
        val eventName = ReactUtils.getStringSafe(config, "eventName")
        if (miniUuid == null || eventName == null) {
            MiniLog.error(
                TAG, "callEvent uuid or eventName is null!"
                        + ", miniUuid: " + miniUuid + ", evenName:" + eventName
            )
            return
        }
        callPageEvent(
            uuid = miniUuid,
            eventName = eventName,
            callback = null,
            body = config.getDynamic("body")
        )
    }

    /**
     * Uses the same routing as callEvent, but a missing field or an unregistered uuid is reported
     * through callback. The callback is also handed to the handler so it can answer the event.
     */
    @ReactMethod
    fun callEventWitchCallBack(config: ReadableMap, callback: Callback) {
        val miniUuid = ReactUtils.getStringSafe(config, "miniUUID")
        val eventName = ReactUtils.getStringSafe(config, "eventName")
        if (miniUuid == null || eventName == null) {
            MiniLog.error(
                TAG, "callEvent uuid or eventName is null!"
            )
            ReactUtils.invokeError(
                callback, "callEventWitchCallBack can not find uuid"
                        + " eventName=" + eventName
                        + ", uuid=" + miniUuid
            )
            return
        }
        MiniLog.verbose(
            TAG,
            "callEventWitchCallBack uuid:" + miniUuid + ", eventName:" + eventName
        )
        callPageEvent(
            uuid = miniUuid,
            eventName = eventName,
            callback = callback,
            body = config.getDynamic("body")
        )
    }

    private fun callPageEvent(
        uuid: String,
        eventName: String?,
        callback: Callback?,
        body: Dynamic?
    ) {
        // The lookup is keyed by the miniUUID string.
        val handler: MiniEventHandler? =
            MiniEnvironment.registry[uuid]
        // An error is reported only when a callback exists. Without one, a missing handler makes
        // the posted dispatch below do nothing, through the safe call.
        if (handler == null && callback != null) {
            ReactUtils.invokeError(
                callback, "callEventWitchCallBack can not find handler"
                        + " eventName=" + eventName
                        + ", uuid=" + uuid
            )
            return
        }
        // Dispatch is deferred through MiniThreadUtil.post instead of being called inline, and a
        // null eventName is replaced by an empty string.
        MiniThreadUtil.post { handler?.dispatchEvent(eventName ?: "", body, callback) }
    }

    @ReactMethod
    fun close(config: ReadableMap) {
        val miniId: String? = ReactUtils.getStringSafe(config, "miniId")
        val miniUuid = ReactUtils.getStringSafe(config, "miniUUID")
        if (miniUuid == null) {
            MiniLog.error(TAG, "close uuid is null!")
            return
        }
        // A registered handler takes over closing through a close event. Only when no handler is
        // registered does the module finish the current activity itself.
        val moduleHandler: MiniEventHandler? =
            MiniEnvironment.registry[miniUuid]
        if (moduleHandler != null) {
            moduleHandler.dispatchEvent("close", null, null)
        } else {
            val activity = getCurrentActivity()
            //如果没有注册代理，就直接关闭当前 Activity
            if (activity == null) {
                return
            }
            // Skips an activity that is already finishing or destroyed, so finish is not called on
            // it again.
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
            MiniLog.verbose(TAG, "finish current activity!!!!")
            // ActivityAop is notified with this class and method name before finish is called.
            ActivityAop.onPreFinish(
                activity,
                "com.torveria.duapp.modules.rn.modules.event.MiniEventModule",
                "close"
            )
            activity.finish()
        }
    }

    override fun getName(): String {
        return "DUMiniEvent"
    }

    @ReactMethod
    fun getUserInfo(callback: Callback) {
        MiniLog.verbose(TAG, "getUserInfo")
        // The system info from the mini bridge is what the caller receives as user info.
        val bridge: MiniNativeBridge? =
            ReactUtils.getMiniBridge(getReactApplicationContext())
        bridge?.getSystemInfo(callback)
    }

    override fun handleMessage(uuid: String, data: Bundle) {
        // Packs the sender uuid and the Bundle payload into a map with uuid and data, which is
        // emitted as onMessageReceive.
        val options = Arguments.createMap()
        options.putString("uuid", uuid)
        options.putMap("data", Arguments.fromBundle(data))
        MiniLog.verbose(TAG, "handleMessage options:$options")
        ReactUtils.emitDeviceEvent(
            getReactApplicationContext(),
            "onMessageReceive",
            options
        )
    }

    override fun initialize() {
        super.initialize()
        // The message listener added here is removed again in onCatalystInstanceDestroy.
        getReactApplicationContext().addActivityEventListener(this)
        MiniEnvironment.messageListeners.add(this)
        MiniLog.verbose("DUMiniEvent", "initialize")
    }

    @ReactMethod
    fun jumpToMini(options: ReadableMap, promise: Callback) {
        // Only miniId is required; without it the callback receives -1 and nothing is opened.
        val miniId = ReactUtils.getStringSafe(options, "miniId")
        if (miniId == null) {
            ReactUtils.invokeResult(-1, "打开失败", promise)
            return
        }
        val page = ReactUtils.getStringSafe(options, "page")
        val params: ReadableMap? = ReactUtils.getMapSafe(options, "params")
        // params crosses to the native side as a Bundle, or as null when it is absent.
        val paramsBundle = if (params == null) null else Arguments.toBundle(params)
        val isDebug = ReactUtils.getBooleanOrDefault(options, "debug", false)
        val debugIp = ReactUtils.getStringSafe(options, "debugIp")
        val debugPort = ReactUtils.getStringSafe(options, "debugPort")
        val miniOption = MiniOption(
            miniId = miniId,
            page = page,
            params = paramsBundle,
            debug = isDebug,
            ip = debugIp,
            port = debugPort,
            openWay = OpenWay.OtherMini,
        )
        MiniLog.verbose(TAG, "jumpToMini miniOption:$miniOption")
        // Opens from the current activity when there is one, otherwise from the application
        // context. The callback is answered right after MiniApi.open returns.
        MiniApi.open(currentActivity ?: reactApplicationContext, miniOption)
        promise.invoke(null, null)
    }

    override fun onCatalystInstanceDestroy() {
        MiniLog.verbose("DUMiniEvent", "onCatalystInstanceDestroy")
        // Removed from the message listeners before super runs.
        MiniEnvironment.messageListeners.remove(this)
        super.onCatalystInstanceDestroy()
    }

    /**
     * Activity results are not used here; the method exists only to satisfy ActivityEventListener.
     */
    override fun onActivityResult(
        activity: Activity?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }

    override fun onNewIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        // Intents that carry no MiniOption under mini_options are ignored.
        val miniOption =
            intent.getParcelableExtra<MiniOption>("mini_options") ?: return
        // A new intent is forwarded only when it targets the mini id this React context is
        // running; any other id is logged and dropped.
        if (!TextUtils.equals(
                miniOption.miniId,
                ReactUtils.resolveMiniId(reactApplicationContext)
            )
        ) {
            MiniLog.error(
                TAG, "onNewIntent miniId is not match current!"
                        + " mMiniId=" + ReactUtils.resolveMiniId(reactApplicationContext)
                        + ", miniId=" + miniOption.miniId
            )
            return
        }
        val page = miniOption.page
        val paramsStr = miniOption.paramsStr
        val options = Arguments.createMap()
        options.putString("page", page)
        // Bundle params take priority, and paramsStr is parsed only when no Bundle was supplied.
        // If both are missing, params is put as null.
        var params = miniOption.params?.let { bundle ->
            Arguments.fromBundle(
                bundle
            )
        }
        if (params == null) {
            params = paramsStr?.let { ReactUtils.toReactMap(it) }
        }
        options.putMap("params", params)
        MiniLog.verbose(TAG, "onNewIntent options:$options")
        // Delivered to JavaScript as onPushReceive, carrying page and params.
        ReactUtils.emitDeviceEvent(
            getReactApplicationContext(),
            "onPushReceive",
            options
        )
    }

    @ReactMethod
    fun openMiniProgram(options: ReadableMap, callback: Callback) {
        val miniId = ReactUtils.getStringSafe(options, "miniId")
        val url = ReactUtils.getStringSafe(options, "url")
        // Null and empty strings are treated alike. A miniId of "" with a url falls through to the
        // url branch, and if both are empty the callback gets -1.
        if ((miniId == null || miniId.isEmpty()) && (url == null || url.isEmpty())) {
            ReactUtils.invokeResult(-1, "mini and url is null ", callback)
            return
        }
        // When both are supplied, miniId wins and the url is ignored.
        if (miniId != null && miniId.isNotEmpty()) {
            MiniThreadUtil.post {
                // The options are read inside the posted task. multiPage defaults to true and
                // transparent to false, and jumpToMini sets neither.
                val page = ReactUtils.getStringSafe(options, "page")
                val params: ReadableMap? = ReactUtils.getMapSafe(options, "params")
                val paramsBundle = if (params == null) null else Arguments.toBundle(params)
                val isDebug = ReactUtils.getBooleanOrDefault(options, "debug", false)
                val debugIp = ReactUtils.getStringSafe(options, "debugIp")
                val debugPort = ReactUtils.getStringSafe(options, "debugPort")
                val transparent =
                    ReactUtils.getBooleanOrDefault(options, "transparent", false)
                val multiPage = ReactUtils.getBooleanOrDefault(options, "multiPage", true)
                val miniOption = MiniOption(
                    miniId = miniId,
                    params = paramsBundle,
                    page = page,
                    debug = isDebug,
                    ip = debugIp,
                    port = debugPort,
                    isTranslucent = transparent,
                    multiPage = multiPage,
                    openWay = OpenWay.OtherMini,
                )
                MiniLog.verbose(TAG, "openMiniProgram $miniOption")
                MiniApi.open(currentActivity ?: reactApplicationContext, miniOption)
                callback.invoke(null, null)
            }
        } else if (url != null && !url.isEmpty()) {
            MiniThreadUtil.post {
                val bridge: MiniNativeBridge? =
                    ReactUtils.getMiniBridge(getReactApplicationContext())
                // The url branch only asks the bridge's checkPermission and reports its answer:
                // success with nulls, or -1 with the bridge's message. Nothing is opened in this
                // branch.
                bridge?.checkPermission(url) { result, msg ->
                    if (result) {
                        callback.invoke(null, null)
                    } else {
                        ReactUtils.invokeResult(-1, msg, callback)
                    }
                }
            }
        }
    }

    /**
     * Converts the native Bundle to a map and emits it to JavaScript under the given eventName.
     */
    fun sendEvent(tag: Int, eventName: String, event: Bundle) {
        MiniLog.verbose(TAG, "sendEvent eventName:" + eventName + ", event:" + event)
        ReactUtils.emitDeviceEvent(
            getReactApplicationContext(),
            eventName, Arguments.fromBundle(event)
        )
    }

    @ReactMethod
    fun upgrade(config: ReadableMap) {
        // Both miniId and version must be present, or the call returns silently. A missing
        // miniUUID becomes an empty registry key.
        val miniId = ReactUtils.getStringSafe(config, "miniId") ?: return
        val version: String? = ReactUtils.getStringSafe(config, "version")
            ?: return
        val uuid = ReactUtils.getStringSafe(config, "miniUUID") ?: ""
        val isForceUpdate: Boolean = ReactUtils.getBooleanOrDefault(config, "reload", false)
        val handler: MiniEventHandler? =
            MiniEnvironment.registry[uuid]
        MiniLog.verbose(
            TAG, "upgrade miniId:" + miniId
                    + ", miniUuid:" + uuid
                    + ", isForceUpdate:" + isForceUpdate
                    + ", callHandler:" + handler
        )
        // A reload is dispatched only when reload is true and a handler is registered for the
        // uuid. For example, reload=true with an unknown uuid takes the else branch.
        if (handler != null && isForceUpdate) {
            handler.dispatchEvent("reload", null, null)
        } else {
            // Records false in updateSuccess, keyed by a MiniInfoModel built from miniId alone.
            MiniUpdateTaskAirforce.updateSuccess[MiniInfoModel(miniId)] = false
        }
    }

    companion object {
        private const val TAG = "MiniEventModule"
    }
}
