/*
 * Exposes a React Native module that links the seller app's RN pages to native IM, media, dialog,
 * notification and navigation features. When initialized, every context except the chat page
 * subscribes to the Torvivia connection and message streams and forwards them to JS as device
 * events. Every context also registers on the app event bus and follows the app
 * foreground/background stream. emitDeviceEventMessage is the single outbound path, and it filters
 * IM events by miniId and CustomerServiceBroker state. JS calls either delegate to
 * CustomerServiceBroker, read or write MMKV keys, post app-bus events, or open native UI on the
 * current activity; subscriptions taken in initialize are released in onCatalystInstanceDestroy.
 */
package com.torveria.duapp.libs.seller_rn.dubridge

import android.content.Intent
import android.os.Vibrator
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.VibrateUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.torveria.duapp.common.base.BaseEvent
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.common.converter.AliYunConverter
import com.torveria.duapp.common.dialog.DuCommonDialog
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.dialog.commondialog.CommonDialogs
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.utils.ClipboardUtils
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.seller_rn.DuPeldalioPlayerActivity
import com.torveria.duapp.libs.seller_rn.ReactAppLifecycleCallback
import com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceBroker
import com.torveria.duapp.libs.seller_rn.event.AnnouncementMarkReadEvent
import com.torveria.duapp.libs.seller_rn.event.ChangeTabEvent
import com.torveria.duapp.libs.seller_rn.event.NativeLogoutEvent
import com.torveria.duapp.libs.seller_rn.event.NotificationTabEvent
import com.torveria.duapp.libs.seller_rn.event.PushMsgEvent
import com.torveria.duapp.libs.seller_rn.event.SaveAgentIdEvent
import com.torveria.duapp.libs.seller_rn.model.VideoMetaCache
import com.torveria.duapp.libs.seller_rn.utils.FileUploadCallback
import com.torveria.duapp.libs.seller_rn.utils.FileUploadUtil
import com.torveria.duapp.modules.imagepicker.enums.ImageType
import com.torveria.duapp.modules.rn.modules.MiniBaseModule
import com.torveria.duapp.modules.rn.modules.bridge.MiniBridgeModule
import com.torveria.duapp.modules.rn.modules.bridge.MiniNativeBridge
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.MiniThreadUtil
import com.torveria.duapp.modules.rn.utils.getBooleanOrDefault
import com.torveria.duapp.modules.rn.utils.getIntOrDefault
import com.torveria.duapp.modules.rn.utils.getStringSafe
import com.torveria.duapp.modules.rn.utils.miniId
import com.torveria.duapp.modules.rn.utils.toListWithMap
import com.torveria.duapp.modules.router.model.NotificationData
import com.torveria.duapp.modules.router.model.NotificationEffect
import com.torveria.duapp.photoviewer.PhotoPageBuilder
import com.torvivia.core.impl.connector.DuConnector
import com.torvivia.sdk.DuIMManager
import com.torvivia.sdk.UlcClientDaemon
import com.torvivia.sdk.client.ObservableFactory
import com.torvivia.sdk.client.observable.ConnectionObservable
import com.torvivia.sdk.client.observable.MessageObservable
import com.torvivia.sdk.entity.ConnectionStatus
import com.torvivia.sdk.extensions.CompositeDisposableHelper
import app.debug.HostConfig
import app.debug.HostManager
import deviceinfo.DeviceInfoHelper
import events.EventDispatcher as AppEventBus
import app.imagepicker.util.MediaMetaUtils
import app.log2.AppLogger
import app.router.ServiceLocator
import io.reactivex.android.schedulers.AndroidSchedulers
import app.tracking.UserTracker
import api.model.RestClient
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The annotation name and getName return the same string, and JS reaches this module under that
 * name.
 */
@ReactModule(name = "DuSellerIMConnect")
class DuSellerBridgeModule(private val reactContext: ReactApplicationContext) : MiniBaseModule(reactContext) {

    /**
     * Holds only the foreground/background subscription, which is kept apart from the composite
     * helper and disposed on its own at teardown.
     */
    private var dispose: Disposable? = null
    /**
     * The loading dialog opened by loading(); dismissDialog clears it back to null.
     */
    private var mDialog: CommonDialog? = null
    /**
     * Set and cleared only inside the main-thread block of loading(), where it decides whether a
     * request shows or dismisses.
     */
    private var mDialogShowing = false

    /**
     * Resolved on first access from the MiniBridgeModule registered in the same context; null when
     * that module or the context is absent, in which case openAlbum does nothing.
     */
    val miniBridge: MiniNativeBridge? by lazy {
        reactApplicationContext?.getNativeModule(MiniBridgeModule::class.java)?.miniBridge
    }

    override fun getName(): String {
        return "DuSellerIMConnect"
    }

    override fun getConstants(): Map<String, Any> {
        // Starts from a mutable copy of the superclass constants, or from an empty map when super
        // returns null, so those constants are kept alongside the two flags.
        val constants = super.getConstants()?.toMutableMap() ?: LinkedHashMap()
        // Both flags are constant true values that JS can read to detect support for the
        // customer-service pages and message-tab events.
        constants["customerServiceNativePages"] = true
        constants["customerServiceMessageTabEvents"] = true
        return constants
    }

    override fun initialize() {
        super.initialize()

        // The chat page does not observe Torvivia connection or message streams at all.
        val isChatPage = reactContext.miniId == "DuCustomerServiceChatPageRN"

        if (!isChatPage) {
            // 监听 Torvivia 连接状态
            val connectionDisposable = ObservableFactory.getObservable(ConnectionObservable::class.java)
                .observeConnection()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A status that is neither disconnected nor authed, such as connected but not
                    // yet authenticated, emits nothing.
                    val status = it as ConnectionStatus
                    if (status.isDisconnected()) {
                        emitDeviceEventMessage("OctopusOnDisconnect", WritableNativeMap())
                    } else if (status.isAuthed) {
                        emitDeviceEventMessage("OctopusOnConnected", WritableNativeMap())
                    }
                }
            // Both Torvivia subscriptions live in this helper and are released together when the
            // instance is destroyed.
            mCompositeDisposableHelper.mCompositeDisposable.add(connectionDisposable)

            // 监听 Torvivia 消息
            val messageDisposable = ObservableFactory.getObservable(MessageObservable::class.java)
                .observeMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { messageStr ->
                    val map = WritableNativeMap()
                    // The message string is passed through unchanged under the "message" key.
                    map.putString("message", messageStr)
                    emitDeviceEventMessage("OctopusOnMessage", map)
                }
            mCompositeDisposableHelper.mCompositeDisposable.add(messageDisposable)
        }

        // The isRegistered check keeps a second initialize from registering this instance twice.
        if (!AppEventBus.getDefault().isRegistered(this)) {
            AppEventBus.getDefault().register(this)
        }

        // 监听 APP 前后台状态
        dispose = ReactAppLifecycleCallback.stateChangeSubject.subscribe {
            // Built fresh for each state change, because a WritableNativeMap handed to emit cannot
            // be reused.
            val map = WritableNativeMap()
            map.putString("state", it.state)
            map.putInt("num", it.num)
            AppLogger.tag("ReactAppLifecycleCallback")
                .info("emitDeviceEventMessage map is $map reactId: ${reactContext.reactId}")
            // States other than "foreground" and "background" are logged but not forwarded to JS,
            // and num is passed through untouched.
            if (it.state == "foreground") {
                emitDeviceEventMessage("appWillEnterForeground", map)
            } else if (it.state == "background") {
                emitDeviceEventMessage("appDidEnterBackground", map)
            }
        }
    }

    override fun onCatalystInstanceDestroy() {
        // The broker drops this context before anything else is released, so it stops routing to
        // it while the subscriptions below are still being torn down.
        CustomerServiceBroker.detach(reactContext)
        super.onCatalystInstanceDestroy()
        // clear() disposes the IM subscriptions but keeps the helper usable; when initialize never
        // ran, the lazy helper is created here empty.
        mCompositeDisposableHelper.mCompositeDisposable.clear()
        // forces the lazy bridge lookup
        miniBridge
        if (AppEventBus.getDefault().isRegistered(this)) {
            AppEventBus.getDefault().unregister(this)
        }
        // The lifecycle subscription is separate from the composite, so it needs its own dispose.
        dispose?.dispose()
    }

    /**
     * Returns true only when the event reached the JS emitter without an exception; every other
     * path returns false and sends nothing.
     */
    fun emitDeviceEventMessage(eventName: String, paramMap: WritableMap?): Boolean {
        // Torvivia events are withheld from the chat page, from DuCustomerServiceRN while the
        // broker's current endpoint is active, and from the session list while the endpoint is
        // active and this context is not its owner; a withheld event returns false just as a
        // failed emit does.
        if (eventName in setOf("OctopusOnMessage", "OctopusOnConnected", "OctopusOnDisconnect")) {
            // Read once, so that the three checks below compare against the same value.
            val miniId = reactContext.miniId
            if (miniId == "DuCustomerServiceChatPageRN") {
                return false
            } else if (miniId == "DuCustomerServiceRN" && CustomerServiceBroker.isActive(CustomerServiceBroker.currentEndpoint)) {
                return false
            } else if (miniId == "DuCustomerServiceSessionListRN" && CustomerServiceBroker.isActive(CustomerServiceBroker.currentEndpoint) && !CustomerServiceBroker.isOwner(reactContext)) {
                return false
            }
        }
        
        try {
            // A destroyed instance returns false early instead of trying getJSModule on a
            // torn-down bridge.
            if (reactApplicationContext.catalystInstance.isDestroyed) {
                return false
            }
            reactApplicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(eventName, paramMap)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    @ReactMethod
    fun octopusUnreadCount(option: ReadableMap) {
        val count = option.getInt("count")
        // The count is written before the event is posted, so any listener that reacts to the
        // event reads the new value.
        MmkvUtils.getMMKV(null).putInt("im_unread_msg_count", count)
        AppEventBus.getDefault().post(BaseEvent(1005))
    }

    @ReactMethod
    fun getVideoMetadata(option: ReadableMap, callback: Callback) {
        val videoUrl = option.getStringSafe("videoUrl")
        // Missing or empty URL: the callback gets an empty error string and all-zero metadata,
        // with no cache lookup and no request.
        if (videoUrl.isNullOrEmpty()) {
            val emptyMap = Arguments.createMap()
            emptyMap.putInt("width", 0)
            emptyMap.putInt("height", 0)
            emptyMap.putDouble("duration", 0.0)
            emptyMap.putDouble("size", 0.0)
            callback.invoke("", emptyMap)
            return
        }
        // Keyed by the full URL, so the same URL hits the cache again later; nothing here ever
        // removes or expires an entry.
        val cacheKey = getVideoMetaCacheKey(videoUrl)
        // A cache hit answers immediately with all four fields, including size, and skips the
        // network.
        val cachedMeta = MmkvUtils.getMMKV(null).decodeParcelable(cacheKey, VideoMetaCache::class.java)
        if (cachedMeta != null) {
            val cachedMap = Arguments.createMap()
            cachedMap.putInt("width", cachedMeta.width)
            cachedMap.putInt("height", cachedMeta.height)
            cachedMap.putDouble("duration", cachedMeta.duration)
            cachedMap.putDouble("size", cachedMeta.size)
            callback.invoke("", cachedMap)
            return
        }

        // a one-byte range request is enough to learn the total size from Content-Range
        val request = Request.Builder()
            .url(videoUrl)
            .addHeader("Range", "bytes=0-0")
            .get()
            .build()
        RestClient.instance.apiClient?.newCall(request)?.enqueue(object : okhttp3.Callback {
            // On a network failure, width, height and duration still come from local extraction,
            // but size is omitted and nothing is cached, so the next call tries again.
            override fun onFailure(call: Call, e: IOException) {
                val map = getVideoMetaDataInternal(videoUrl)
                callback.invoke("", map)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // With the "bytes=0-0" request, a header of "bytes 0-0/1048576" gives
                    // "1048576" after the last slash, so contentLength becomes 1048576.0.
                    val range = response.header("Content-Range")
                    val contentLength = range?.substringAfterLast("/")?.toDoubleOrNull()
                        ?: response.body?.contentLength()?.toDouble() ?: 0.0
                    // Runs on OkHttp's callback thread, so the metadata extraction here stays off
                    // the main thread.
                    val map = getVideoMetaDataInternal(videoUrl)
                    val width = map.getInt("width")
                    val height = map.getInt("height")
                    val duration = map.getDouble("duration")
                    val cacheMeta = VideoMetaCache(
                        width = width,
                        height = height,
                        duration = duration,
                        size = contentLength
                    )
                    // The computed size is cached together with the extracted dimensions even when
                    // it fell back to 0.0.
                    MmkvUtils.getMMKV(null).encode(cacheKey, cacheMeta)
                    map.putDouble("size", contentLength)
                    callback.invoke("", map)
                } finally {
                    // Closing in finally releases the connection even when extraction or caching
                    // throws.
                    response.close()
                }
            }
        })
    }

    private fun getVideoMetaCacheKey(videoUrl: String): String {
        // For videoUrl "v.mp4" the key is "video_meta_cache_v.mp4".
        return "video_meta_cache_${videoUrl}"
    }

    private fun getVideoMetaDataInternal(videoUrl: String): WritableMap {
        // Yields width, height and duration only; size is added by the caller.
        val metaData = MediaMetaUtils.extractMetaData(videoUrl, ImageType.TYPE_VIDEO)
        val map = Arguments.createMap()
        map.putInt("width", metaData.width)
        map.putInt("height", metaData.height)
        // Duration is widened to Double to match the "duration" field sent from the cache path.
        map.putDouble("duration", metaData.duration.toDouble())
        return map
    }

    @ReactMethod
    fun getPushMsgInfo(callback: Callback) {
        // Reads the ids that the PushMsgEvent handler stored. They are cleared only after the
        // callback is invoked, so a second call returns empty strings.
        val userId = MmkvUtils.getMMKV(null).getString("DW_SELLER_USERID", "")
        val sessionId = MmkvUtils.getMMKV(null).getString("DW_SELLER_SESSION_ID", "")
        val map = Arguments.createMap()
        map.putString("userId", userId)
        map.putString("sessionId", sessionId)
        callback.invoke("", map)
        MmkvUtils.getMMKV(null).putString("DW_SELLER_USERID", "")
        MmkvUtils.getMMKV(null).putString("DW_SELLER_SESSION_ID", "")
    }

    /**
     * A sticky subscription, so a push event posted before this instance registered is still
     * delivered when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: PushMsgEvent) {
        val miniId = reactContext.miniId
        // Only the DuCustomerServiceRN context handles pushes, and only while the broker's current
        // endpoint is not active; every other context ignores the event.
        if (miniId != "DuCustomerServiceRN" || CustomerServiceBroker.isActive(CustomerServiceBroker.currentEndpoint)) {
            return
        }
        // The home activity is brought back to the front before JS is told to navigate.
        backToHomeActivity()
        val map = WritableNativeMap()
        map.putString("messageId", event.messageId)
        map.putString("sessionId", event.sessionId)
        map.putString("userId", event.userId)
        map.putString("brandId", event.brandId)
        
        // Route parameters are copied after the fixed fields, so a route key named, for example,
        // "userId" overwrites the event's own userId in the map.
        for ((key, value) in event.routeParameters) {
            map.putString(key, value)
        }
        
        // With neither id set, JS opens the push message list; otherwise the ids are persisted for
        // getPushMsgInfo and JS is told to fetch them.
        if (event.userId.isNullOrEmpty() && event.sessionId.isNullOrEmpty()) {
            emitDeviceEventMessage("gotoPushMsgList", map)
        } else {
            // Argument order is value first, then the MMKV key.
            MmkvUtils.put(event.userId, "DW_SELLER_USERID", null)
            MmkvUtils.put(event.sessionId, "DW_SELLER_SESSION_ID", null)
            emitDeviceEventMessage("getPushMsgInfo", map)
        }
    }

    @ReactMethod
    fun playVideo(params: ReadableMap) {
        // A missing url or the absence of a current activity both return silently, with no error
        // reported.
        val url = params.getString("url") ?: return
        val activity = currentActivity ?: return
        val intent = Intent(activity, DuPeldalioPlayerActivity::class.java)
        intent.putExtra("url", url)
        activity.startActivity(intent)
    }

    @ReactMethod
    fun uploadImage(params: ReadableMap, callback: Callback) {
        // Returns silently when the path is missing, the file does not exist, or no activity is
        // showing.
        val filePath = params.getString("filePath") ?: return
        val file = File(filePath)
        if (!file.exists()) {
            return
        }
        val activity = currentActivity ?: return
        FileUploadUtil.uploadImgToOss(activity, file, object : FileUploadCallback {
            override fun onFailed(code: Int, msg: String) {
            }
            override fun onSuccess(url: String) {
            }
        })
    }

    @ReactMethod
    fun showCustomWarningAlert(option: ReadableMap, callback: Callback) {
        // Missing title or message fall back to empty strings, which leave the builder's defaults
        // untouched below.
        val title = option.getStringSafe("title") ?: ""
        val message = option.getStringSafe("message") ?: ""
        val canAutoDismiss = option.getBooleanOrDefault("canAutoDismiss", true)
        // Fallback chain: leftButtonTitle, then cancelButtonText, then the built-in label; for
        // example, {cancelButtonText: "No"} gives "No".
        val cancelButtonText = option.getStringSafe("leftButtonTitle") ?: option.getStringSafe("cancelButtonText") ?: "取消"
        val confirmButtonText = option.getStringSafe("rightButtonTitle") ?: option.getStringSafe("confirmButtonText") ?: "确定"
        // This check happens before posting, but the activity is read again when the dialog is
        // shown on the main thread.
        if (currentActivity == null) return

        DuThreadPool.postToMainThread {
            // An RN Callback may be invoked only once, so this flag lets only the first button
            // press reply.
            var callbackInvoked = false
            val builder = DuCommonDialog.Builder().apply {
                if (title.isNotEmpty()) {
                    this.title = title
                }
                if (message.isNotEmpty()) {
                    this.content = message
                }
                this.canAutoDismiss = canAutoDismiss

                negativeStr = cancelButtonText
                negativeListener = object : DuCommonDialog.DialogListener {
                    override fun onClick(dialog: DialogFragment) {
                        if (callbackInvoked) return
                        callbackInvoked = true
                        val resultMap = Arguments.createMap()
                        // selectedIndex is sent as the string "0" or "1", not as a number.
                        resultMap.putString("selectedIndex", "0")
                        resultMap.putString("buttonText", cancelButtonText)
                        callback.invoke("", resultMap)
                    }
                }

                positiveStr = confirmButtonText
                positiveListener = object : DuCommonDialog.DialogListener {
                    override fun onClick(dialog: DialogFragment) {
                        if (callbackInvoked) return
                        callbackInvoked = true
                        val resultMap = Arguments.createMap()
                        resultMap.putString("selectedIndex", "1")
                        resultMap.putString("buttonText", confirmButtonText)
                        callback.invoke("", resultMap)
                    }
                }
            }
            val dialog = builder.build()
            dialog.showInActivity(currentActivity as AppCompatActivity?)
        }
    }

    /**
     * Lazy, so the same helper instance serves both initialize and onCatalystInstanceDestroy.
     */
    private val mCompositeDisposableHelper: CompositeDisposableHelper by lazy {
        CompositeDisposableHelper()
    }

    @ReactMethod
    fun isCustomerServiceIMCoreReady(callback: Callback) {
        // This method and the broker calls below pass this context so the broker can tell which RN
        // instance is the owner or a client.
        CustomerServiceBroker.ready(callback)
    }

    @ReactMethod
    fun registerCustomerServiceIMCore(callback: Callback) {
        CustomerServiceBroker.registerOwner(reactContext, callback)
    }

    @ReactMethod
    fun registerCustomerServiceIMClientV2(options: ReadableMap, callback: Callback) {
        // A missing miniUUID is sent as an empty string rather than null.
        CustomerServiceBroker.registerClient(reactContext, options.getStringSafe("miniUUID") ?: "", callback)
    }

    @ReactMethod
    fun setCustomerServiceIMClientVisible(options: ReadableMap) {
        // Missing ids become empty strings, and visibility defaults to false when JS omits it.
        CustomerServiceBroker.setVisible(
            reactContext,
            options.getStringSafe("miniUUID") ?: "",
            options.getStringSafe("pageInstanceId") ?: "",
            options.getBooleanOrDefault("visible", false)
        )
    }

    @ReactMethod
    fun publishCustomerServiceIMCoreEvent(event: ReadableMap) {
        // The event is converted to a plain HashMap so the broker works without RN map types.
        CustomerServiceBroker.publish(reactContext, event.toHashMap())
    }

    @ReactMethod
    fun resolveCustomerServiceIMCoreCommand(response: ReadableMap) {
        CustomerServiceBroker.resolve(reactContext, response.toHashMap())
    }

    @ReactMethod
    fun invokeCustomerServiceIMCore(command: ReadableMap, callback: Callback) {
        CustomerServiceBroker.invoke(callback, reactContext, command.toHashMap())
    }

    @ReactMethod
    fun localLogger(option: ReadableMap) {
        val content = option.getStringSafe("content")
        // Empty or missing content logs nothing.
        if (content.isNullOrEmpty()) return
        
        // Any type other than warn or error, including a missing one, is logged at info level.
        when (option.getStringSafe("type")) {
            "warn" -> AppLogger.warn(content)
            "error" -> AppLogger.error(content)
            "info" -> AppLogger.info(content)
            else -> AppLogger.info(content)
        }
    }

    @ReactMethod
    fun gotoMessageNotificationTab() {
        // The tab switch is posted plainly, but the notification-tab event is sticky, so a
        // subscriber that registers later, including this module's own handler, still receives it.
        AppEventBus.getDefault().post(ChangeTabEvent("reception"))
        AppEventBus.getDefault().postSticky(NotificationTabEvent())
    }

    @ReactMethod
    fun tryReonnect(callback: Callback) {
        // The same ownership gating as emitDeviceEventMessage, except that the session list is
        // refused whenever it is not the owner, whether or not an endpoint is active.
        CustomerServiceBroker.runOnMain {
            val miniId = reactContext.miniId
            if (miniId == "DuCustomerServiceChatPageRN" ||
                (miniId == "DuCustomerServiceRN" && CustomerServiceBroker.isActive(CustomerServiceBroker.currentEndpoint)) ||
                (miniId == "DuCustomerServiceSessionListRN" && !CustomerServiceBroker.isOwner(reactContext))
            ) {
                // A refused call gets a non-empty error string and false, and does not reconnect.
                callback.invoke("请通过当前列表 Core 重连", false)
                return@runOnMain
            }

            MiniLog.info("DuSellerBridgeModule", "tryReconnect")
            UlcClientDaemon.forceReconnect()
            // Reports whether the "im" connection is authed as read right after forceReconnect
            // returns.
            callback.invoke("", ObservableFactory.getObservable(ConnectionObservable::class.java).getConnectionStatus("im").isAuthed)
        }
    }

    @ReactMethod
    fun sendMessage(option: ReadableMap, callback: Callback) {
        CustomerServiceBroker.runOnMain {
            val miniId = reactContext.miniId
            if (miniId == "DuCustomerServiceChatPageRN" ||
                (miniId == "DuCustomerServiceRN" && CustomerServiceBroker.isActive(CustomerServiceBroker.currentEndpoint)) ||
                (miniId == "DuCustomerServiceSessionListRN" && !CustomerServiceBroker.isOwner(reactContext))
            ) {
                callback.invoke("请通过当前列表 Core 发送消息", false)
                return@runOnMain
            }

            // Remains false when text is missing, the connection is not authed, no connector
            // exists, or send throws.
            var sendSuccess = false
            option.getStringSafe("text")?.let {
                if (ObservableFactory.getObservable(ConnectionObservable::class.java).getConnectionStatus("im").isAuthed) {
                    val connector = DuIMManager.INSTANCE.connection.torvivia?.connector
                    if (connector != null) {
                        try {
                            connector.connection.send(it)
                            sendSuccess = true
                        } catch (e: Exception) {
                            connector.logger.warnIf(true, DuConnector.LogTag.tag, "Exception in sendMessage:", e)
                            sendSuccess = false
                        }
                    }
                }
            }
            callback.invoke("", sendSuccess)
        }
    }

    /**
     * Not sticky, so a logout posted before this instance registered is not replayed to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NativeLogoutEvent) {
        emitDeviceEventMessage("nativeLogout", WritableNativeMap())
    }

    @ReactMethod
    fun notifyAnnouncementMarkRead(option: ReadableMap) {
        val announcementId = option.getStringSafe("announcementId")
        // Empty ids are dropped. Sticky posting lets this module's own sticky subscriber forward
        // the id to JS as "announcementMarkRead".
        if (!announcementId.isNullOrEmpty()) {
            AppEventBus.getDefault().postSticky(AnnouncementMarkReadEvent(announcementId))
        }
    }

    /**
     * Sticky delivery means a newly registered instance emits this tab event for a
     * notification-tab request posted earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotificationTabEvent) {
        emitDeviceEventMessage("gotoMessageNotificationTab", WritableNativeMap())
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: AnnouncementMarkReadEvent) {
        val map = WritableNativeMap()
        map.putString("announcementId", event.announcementId)
        emitDeviceEventMessage("announcementMarkRead", map)
    }

    @ReactMethod
    fun photoBrower(photos: ReadableArray) {
        // Entries that are not strings are dropped, so an array of objects produces an empty list
        // and the method returns without opening the viewer.
        val readableList = photos.toListWithMap()
        val mutableList = arrayListOf<String>()
        for (item in readableList) {
            if (item is String) {
                mutableList.add(item)
            }
        }
        val urls = mutableList
        val items = arrayListOf<String>().apply {
            addAll(urls)
        }
        if (items.isEmpty()) return
        
        currentActivity?.let {
            val builder = PhotoPageBuilder(items)
            // The viewer always opens on the first photo.
            builder.currentIndex = 0
            builder.start(it)
        }
    }

    @ReactMethod
    fun openAlbum(option: ReadableMap, callback: Callback) {
        val chooseType = option.getStringSafe("type")
        // Type "video" picks videos, and any other or missing type picks images; maxNum defaults
        // to 0 and showCamera defaults to false.
        val maxNum = getIntOrDefault(0, "maxNum", option)
        val isVideo = chooseType == "video"
        val showCamera = option.getBooleanOrDefault("showCamera", false)

        MiniThreadUtil.post {
            // When miniBridge is null nothing is picked and the callback is not invoked;
            // MediaPickCallback receives the module and the callback to answer JS.
            miniBridge?.pickImage(maxNum, showCamera, isVideo, MediaPickCallback(isVideo, this@DuSellerBridgeModule, callback))
        }
    }

    @ReactMethod
    fun changeNavTabBar(params: ReadableMap) {
        // A missing key posts no tab change.
        val key = params.getString("key") ?: return
        AppEventBus.getDefault().post(ChangeTabEvent(key))
    }

    @ReactMethod
    fun copyTextToPaste(text: String) {
        // Falls back to the application context when no activity is showing.
        ClipboardUtils.getInstance(currentActivity ?: reactApplicationContext).copyText(null, text)
    }

    @ReactMethod
    fun getPersonalGrayConfig(callback: Callback) {
        // Each flag reads as false when it was never stored.
        val checkPersonalGray = MmkvUtils.get(false, "DW_SELLER_CHECK_PERSONAL_GRAY", null) as Boolean
        val personalSubCard = MmkvUtils.get(false, "DW_SELLER_PERSONAL_SUB_CARD", null) as Boolean
        val map = Arguments.createMap()
        map.putBoolean("checkPersonalGray", checkPersonalGray)
        map.putBoolean("personalSubCard", personalSubCard)
        callback.invoke("", map)
    }

    @ReactMethod
    fun showLoading() {
        // Both loading calls pass an empty message to the dialog.
        loading(true, "")
    }

    @ReactMethod
    fun hiddenLoading() {
        loading(false, "")
    }

    @ReactMethod
    fun showNavTabBar() {
        val miniId = reactContext.miniId
        // The session list and chat pages never toggle the native tab bar; only other contexts
        // post the event.
        val hiddenPages = setOf("DuCustomerServiceSessionListRN", "DuCustomerServiceChatPageRN")
        if (miniId !in hiddenPages) {
            AppEventBus.getDefault().post(BaseEvent(1001))
        }
    }

    @ReactMethod
    fun hideNavTabBar() {
        val miniId = reactContext.miniId
        val hiddenPages = setOf("DuCustomerServiceSessionListRN", "DuCustomerServiceChatPageRN")
        if (miniId !in hiddenPages) {
            AppEventBus.getDefault().post(BaseEvent(1002))
        }
    }

    @ReactMethod
    fun getCustomerServicePageAccount(callback: Callback) {
        CustomerServiceBroker.getAccount(reactContext, callback)
    }

    @ReactMethod
    fun saveCustomerServicePageAgent(options: ReadableMap, callback: Callback) {
        val cb = callback
        val agentId = options.getStringSafe("agentId") ?: ""
        // A blank or missing agentId fails at once with an error string and a null result, before
        // the broker is consulted.
        if (agentId.isBlank()) {
            cb.invoke("客服 ID 为空", null)
            return
        }
        val userId = options.getStringSafe("userId") ?: ""
        val merchantId = options.getStringSafe("merchantId") ?: ""
        
        // The block persists the agent id and a millisecond timestamp, then posts
        // SaveAgentIdEvent; whether it runs, and what cb receives, is decided by withOwnerAccount.
        CustomerServiceBroker.withOwnerAccount(reactContext, userId, merchantId, cb) {
            MmkvUtils.put(agentId, "DW_SELLER_AGENTID", null)
            MmkvUtils.put(System.currentTimeMillis(), "DW_SELLER_AGENTID_TIMESTAMP", null)
            AppEventBus.getDefault().post(SaveAgentIdEvent())
        }
    }

    private fun backToHomeActivity() {
        // Looks for a live home activity by class name; when none exists, nothing happens.
        val homeActivity = ActivityUtils.getActivityList().firstOrNull {
            it.javaClass.name == "com.torveria.duapp.libs.seller_homes.home.HomeActivity"
        } ?: return
        // Starts the home activity's own class from itself, with the flags below controlling how
        // the existing instance is reused.
        val intent = Intent(homeActivity, homeActivity::class.java)
        intent.addFlags(67108864 or 536870912)
        homeActivity.startActivity(intent)
    }

    @ReactMethod
    fun currentUserNotification(option: ReadableMap) {
        val isCurrentUserPage = option.getBooleanOrDefault("inCurrentUserPage", false)
        val sound = option.getStringSafe("sound")
        
        // Nothing happens unless the caller says the user is on the current conversation page.
        if (isCurrentUserPage) {
            // "0": vibrate, "1": silent, "2": sound, "3": vibrate and sound
            when (MmkvUtils.getMMKV(null).getString("currentUserNoticeType", "0")) {
                "0" -> vibrate()
                "2" -> playSound(sound)
                "3" -> {
                    vibrate()
                    playSound(sound)
                }
            }
        }
    }

    private fun vibrate() {
        // VibrateUtils looks the system vibrator up itself.
        VibrateUtils.vibrate(300L)
    }

    private fun playSound(soundKey: String?) {
        // soundKey is used as the MMKV key for the stored sound name, with "ring1" as the
        // fallback.
        val soundName = MmkvUtils.get("ring1", soundKey, null) as String?
        ServiceLocator.getSellerHomeService().playNotificationSound(currentActivity, soundName)
    }

    @ReactMethod
    fun localNotification(option: ReadableMap) {
        // Runs on the main thread through the broker, so endpoint and activity checks see a
        // consistent state.
        CustomerServiceBroker.runOnMain {
            // When no lifecycle state has been emitted yet, value is null and the app counts as in
            // the background.
            val isAppInBackground = ReactAppLifecycleCallback.stateChangeSubject.value?.state != "foreground"
            var currentTopic: String? = null
            
            if (!isAppInBackground) {
                currentTopic = option.getStringSafe("topic") ?: ""
                if (currentTopic.isNotBlank()) {
                    // In the foreground, a topic leased by an active, visible endpoint means the
                    // user is already viewing that conversation.
                    val visibleEndpoint = CustomerServiceBroker.endpoints.firstOrNull { endpoint ->
                        CustomerServiceBroker.isActive(endpoint) && 
                        CustomerServiceBroker.isActivityVisible(endpoint) && 
                        endpoint.leases.values.contains(currentTopic)
                    }
                    if (visibleEndpoint != null) {
                        // The notification is then downgraded to an in-page cue: inCurrentUserPage
                        // is forced true, so only vibration or sound follow the user's setting.
                        val map = option.toHashMap()
                        map.put("inCurrentUserPage", true)
                        this@DuSellerBridgeModule.currentUserNotification(Arguments.makeNativeMap(map))
                        return@runOnMain
                    }
                }
            }

            var ownerCurrentConversationFull = false
            // Only the owner context checks whether its reception list is on screen: top activity
            // is home, the current tab is "reception", and JS reports receptionListVisible.
            if (CustomerServiceBroker.isOwner(reactContext)) {
                val isHomeActivity = ActivityUtils.getTopActivity()?.javaClass?.name == "com.torveria.duapp.libs.seller_homes.home.HomeActivity"
                val isReceptionTabSelected = ServiceLocator.getSellerHomeService().getCurrentTabKey() == "reception"
                ownerCurrentConversationFull = isHomeActivity && isReceptionTabSelected && option.getBooleanOrDefault("receptionListVisible", false)
            }

            // DuCustomerServiceRN on the reception tab can ask for suppression via rnnotiusefull.
            val shouldSuppressNotification = reactContext.miniId == "DuCustomerServiceRN" &&
                    ServiceLocator.getSellerHomeService().getCurrentTabKey() == "reception" &&
                    option.getBooleanOrDefault("rnnotiusefull", false)

            // The second effect flag is true when the app is in the background or neither
            // suppression applies; for example, a foreground owner with a visible reception list
            // gets false.
            ServiceLocator.getSellerHomeService().handleNotificationEffect(
                reactContext,
                NotificationData(
                    option.getStringSafe("title"),
                    option.getStringSafe("content"),
                    option.getStringSafe("messageId"),
                    option.getStringSafe("userId"),
                    option.getStringSafe("sessionId")
                ),
                NotificationEffect(
                    option.getStringSafe("sound"),
                    isAppInBackground || (!ownerCurrentConversationFull && !shouldSuppressNotification),
                    true
                )
            )
        }
    }

    @ReactMethod
    fun getLogin(callback: Callback) {
        val tracker = UserTracker.getInstance()
        val code = tracker.code
        val userId = tracker.userId
        // The merchant, device and environment fields are added only when the account service
        // returns a UsersModel; code and uid are always sent.
        val usersModel = ServiceLocator.getAccountService().getUserInfo() as? UsersModel
        val deviceId = DeviceInfoHelper.getDeviceUuid(currentActivity)
        
        val map = Arguments.createMap()
        map.putString("code", code.toString())
        map.putString("uid", userId)
        
        usersModel?.let {
            map.putString("merchantName", it.userName)
            map.putString("merchantId", it.merchantId.toString())
            map.putString("deviceId", deviceId)
            map.putString("avator", it.icon)
            map.putString("api_env", getEnvValue())
            map.putString("color_env", getColorValue())
        }
        
        callback.invoke("", map)
    }

    /**
     * For a config of {"data":{"name":"blue"}} this returns "CE_blue"; a missing name or any parse
     * error returns an empty string.
     */
    private fun getColorValue(): String {
        var envName = ""
        try {
            val config = ServiceLocator.getDeveloperService().getColorEnvConfig()
            val json = JSONObject(config).optJSONObject("data")
            val name = json?.opt("name")?.toString()
            if (name != null) {
                envName = "CE_$name"
            }
        } catch (ignored: Exception) {
        }
        return envName
    }

    /**
     * Maps host environment names to the short codes JS expects; names that are not listed pass
     * through unchanged.
     */
    val networkEnvMap: HashMap<String, String> = hashMapOf(
        "Test-1" to "t1",
        "预发布" to "pre1",
        "Release" to "Release"
    )

    private fun getEnvValue(): String {
        // Reads the currently selected host entry; for example, "Test-1" maps to "t1", while an
        // unlisted "Dev" is returned as "Dev".
        val rawEnvName = (HostManager.hosts.get(HostManager.hostIndex) as HostConfig).getEnvName()
        val mappedEnv = networkEnvMap[rawEnvName]
        return mappedEnv.takeIf { !it.isNullOrEmpty() } ?: rawEnvName
    }

    private fun dismissDialog() {
        // The reference is dropped after dismissing, so a later show builds a fresh dialog.
        mDialog?.dismiss()
        mDialog = null
    }

    private fun loading(isShow: Boolean, msg: String) {
        if (currentActivity == null) return
        DuThreadPool.postToMainThread {
            // A hide request, or a show request while one is already showing, dismisses the
            // dialog; a show request only opens a dialog when none is showing.
            if (!isShow || mDialogShowing) {
                if (mDialog != null) {
                    mDialogShowing = false
                    dismissDialog()
                }
            } else {
                mDialogShowing = true
                // showMessageDialog receives the activity as read on the main thread, together
                // with the caller's message.
                mDialog = CommonDialogs.showMessageDialog(currentActivity, msg, true)
            }
        }
    }

    val aliiyunC = AliYunConverter()

    companion object
}
