/*
 * Exposes a React Native native module that JS reaches by a fixed name. Each method reads its
 * arguments from a ReadableMap, checks them, and hands the work to one of two delegates. Most
 * calls are posted through MiniThreadUtil to the lazily built miniBridge from
 * MiniApi.bridgeFactory. request, onlineCustomServer, the address calls, pay and eventReport go to
 * miniBBridgeModule only when that module is registered. setTranslucent keeps view ids in shared
 * WindowInsetsHelper state tied to the current activity, and pageRouteChanged stores the route
 * either on this context's session or on MiniReporter.
 */
package com.torveria.duapp.modules.rn.modules.bridge

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.module.annotations.ReactModule
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.modules.MiniBaseModule
import com.torveria.duapp.modules.rn.modules.bridge.du.MiniAbsBBridgeModule
import com.torveria.duapp.modules.rn.newruntime.MiniRuntimeEnvironment
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.MiniReporter
import com.torveria.duapp.modules.rn.utils.MiniThreadUtil
import com.torveria.duapp.modules.rn.utils.buildWritableMap
import com.torveria.duapp.modules.rn.utils.getBooleanOrDefault
import com.torveria.duapp.modules.rn.utils.getIntOrDefault
import com.torveria.duapp.modules.rn.utils.getMapSafe
import com.torveria.duapp.modules.rn.utils.getStringSafe
import com.torveria.duapp.modules.rn.utils.invokeError
import com.torveria.duapp.modules.rn.utils.invokeResult
import com.torveria.duapp.modules.rn.utils.hashMap
import java.io.File
import java.lang.ref.WeakReference

@ReactModule(name = MiniBridgeModule.MODULE_NAME)
class MiniBridgeModule(val reactContext: ReactApplicationContext)
    : MiniBaseModule(reactContext) {
    /**
     * Resolved once, on first use. If MiniAbsBBridgeModule is not registered this is null, so
     * every forwarding method becomes a no-op that never invokes its callback.
     */
    private val miniBBridgeModule by lazy {
        if (reactContext.hasNativeModule(MiniAbsBBridgeModule::class.java)) {
            reactContext.getNativeModule(MiniAbsBBridgeModule::class.java)
        } else {
            null
        }
    }

    /**
     * getConstants and initialize both touch this, so the bridge is built during module setup
     * rather than on the first JS call.
     */
    val miniBridge by lazy {
        MiniApi.bridgeFactory.createBridge(reactContext)
    }

    companion object {
        /**
         * The ReactModule annotation and getName both read this, so JS finds the module under this
         * single name.
         */
        const val MODULE_NAME = "DUMiniBridge"
        const val TAG = "MiniBridgeModule"
    }

    @ReactMethod
    fun pureRequest(params: ReadableMap, callback: Callback) {
        MiniLog.verbose(TAG, "pureRequest params = $params")
        val url = params.getStringSafe("url")
        val method = params.getStringSafe("method")
        // Both values are required; on failure the callback gets the error and nothing is posted.
        if (url == null || method == null) {
            callback.invokeError("url or method is null!")
            return
        }

        // A missing "params" map becomes an empty map, so invokeMethod always receives a non-null
        // data argument.
        val data = params.getMapSafe("params") ?: buildWritableMap()
        val header = params.hashMap("header")
        // The callback is handed on here, and miniBridge answers it later.
        MiniThreadUtil.post {
            miniBridge.invokeMethod(method, url, data, header, callback)
        }
    }


    @ReactMethod
    fun request(params: ReadableMap, callback: Callback) {
        // Forwarded unchanged; if the module is absent the callback is never called.
        miniBBridgeModule?.request(params, callback)
    }

    @ReactMethod
    fun onlineCustomServer(params: ReadableMap) {
        miniBBridgeModule?.onlineCustomServer(params)
    }

    @ReactMethod
    fun login(callback: Callback) {
        MiniThreadUtil.post {
            miniBridge
        }
    }

    @ReactMethod
    fun pickAddress(params: ReadableMap, callback: Callback) {
        miniBBridgeModule?.pickAddress(params, callback)
    }

    @ReactMethod
    fun addAddress(param: ReadableMap, callback: Callback) {
        miniBBridgeModule?.addAddress(param, callback)
    }

    @ReactMethod
    fun pay(params: ReadableMap, callback: Callback) {
        miniBBridgeModule?.pay(params, callback)
    }

    @ReactMethod
    fun getLocation(callback: Callback) {
        MiniThreadUtil.post {
            miniBridge
        }
    }

    @ReactMethod
    fun alert(params: ReadableMap, callback: Callback) {
        // The tag only labels error messages, so JS can tell alert failures from alertSheet
        // failures.
        val config = checkAlertParams(params, callback, "showAlert")
        if (config != null) {
            MiniThreadUtil.post {
                miniBridge.setConfig(config, callback)
            }
        }
    }

    @ReactMethod
    fun alertSheet(params: ReadableMap, callback: Callback) {
        val config = checkAlertParams(params, callback, "alertSheet")
        if (config != null) {
            MiniThreadUtil.post {
                miniBridge.setConfig(config, callback)
            }
        }
    }

    /**
     * Returns a config or null. In every null case the callback has already received an error, so
     * callers just skip posting. A config needs an actions array and at least one of title or
     * content. For example, actions [{type:"confirm",title:"OK"},{type:"other"}] yield one entry
     * with key "confirm" and value "OK". If every entry is filtered out, it is an error.
     */
    private fun checkAlertParams(params: ReadableMap?, callback: Callback, tag: String): MiniConfig? {
        if (params == null) {
            callback.invokeError("$tag illegal params is null")
            return null
        }

        val confirmTitle = params.getStringSafe("title")
        val cancelTitle = params.getStringSafe("content")
        // The "cancelable" key, defaulting to false, becomes the config's enabled flag.
        val hideCloseButton = params.getBooleanOrDefault("cancelable", false)
        val actionsReadableArray = params.getArray("actions")
        if (actionsReadableArray != null && (confirmTitle != null || cancelTitle != null)) {
            val newParams = ArrayList<MiniOpenParams>()
            for (i in 0 until actionsReadableArray.size()) {
                // Entries that are not maps are skipped rather than failing the whole call.
                val obj = actionsReadableArray.getMap(i) ?: continue
                var type: String? = null
                if (obj.hasKey("type")) {
                    type = obj.getString("type")
                }
                // Only confirm, cancel and destructive are kept. A missing type reads as null and
                // is skipped.
                if (type != "confirm" && type != "cancel" && type != "destructive") continue
                var text: String? = null
                if (obj.hasKey("title")) {
                    text = obj.getString("title")
                }
                newParams.add(MiniOpenParams().apply {
                    this.key = type
                    this.value = text
                })
            }
            if (newParams.size == 0) {
                callback.invokeError("$tag illegal params! actions  $actionsReadableArray")
                return null
            }
            // title maps to appId, content to appName, cancelable to enabled, and the filtered
            // actions to paramList.
            return MiniConfig().apply {
                appId = confirmTitle
                appName = cancelTitle
                enabled = hideCloseButton
                paramList = newParams
            }
        }
        // Reached when actions is missing or when both title and content are missing.
        callback.invokeError("$tag illegal params! ${params.toHashMap()}")
        return null
    }

    @ReactMethod
    fun upload(params: ReadableMap, callback: Callback) {
        val url = params.getString("url")
        val filePath = params.getString("filePath")
        if (url == null || filePath == null) {
            // This failure is reported through invokeResult with code -1 rather than invokeError.
            invokeResult(-1, "url or filePath can not be null", callback)
            return
        }
        // filePath is converted to a local path by MiniApi.urlParser, and the result is asserted
        // non-null.
        val realFilePath = MiniApi.urlParser.parsePath(filePath)!!
        // Without a "name", the last path segment is used; for example, /data/x/photo.jpg gives
        // photo.jpg.
        val name: String = params.getString("name") ?: File(realFilePath).name
        val header = params.hashMap("header")
        val formData = params.hashMap("formData")
        MiniThreadUtil.post {
            miniBridge.startRequest(url,realFilePath,name,formData,header,callback)
        }
    }

    @ReactMethod
    fun setTranslucent(params: ReadableMap) {
        // A missing reactTag reads as 0 and is treated as no view.
        val viewId = getIntOrDefault(0, "reactTag", params)
        if (viewId == 0) return
        val topInset = WindowInsetsHelper.topInset
        with(reactApplicationContext) {
            val activity = currentActivity
            if (activity != null) {
                // For the activity already tracked, the insets installer has already run, so the
                // id is only prepended.
                if (activity == WindowInsetsHelper.activityRef?.get()) {
                    WindowInsetsHelper.ignoredViewIds.add(0, viewId)
                } else {
                    // For a new activity, a weak reference is stored so the helper does not hold
                    // the activity, old ids are dropped, and the installer runs once on the UI
                    // thread.
                    WindowInsetsHelper.activityRef = WeakReference(activity)
                    WindowInsetsHelper.ignoredViewIds.clear()
                    WindowInsetsHelper.ignoredViewIds.add(viewId)
                    UiThreadUtil.runOnUiThread(WindowInsetsInstaller(activity, this))
                }
            }
        }
    }

    @ReactMethod
    fun scanCode(params: ReadableMap, callback: Callback) {
        // The album option defaults to true when the key is absent.
        val showAlbum =
            if (params.hasKey("isSupportAlbum")) params.getBoolean("isSupportAlbum") else true
        MiniThreadUtil.post {
            miniBridge.setRefreshEnabled(showAlbum,callback)
        }
    }

    @ReactMethod
    fun loading(params: ReadableMap?) {
        if (params == null) return
        val isLoading = params.getBoolean("show")
        var msg: String? = null
        // message is optional and stays null when the key is absent.
        if (params.hasKey("message")) {
            msg = params.getString("message")
        }
        MiniThreadUtil.post {
            miniBridge.setPageTitle(isLoading,msg)
        }
    }

    override fun getConstants(): Map<String, Any>? {
        // only makes sure the bridge is created
        miniBridge
        // Returning null exports no constants to JS.
        return null
    }

    override fun getName(): String {
        return MODULE_NAME
    }

    /**
     * Allows this module to replace another one registered under the same name.
     */
    override fun canOverrideExistingModule(): Boolean = true

    override fun initialize() {
        super.initialize()
        // super runs first, then the bridge is initialized. Touching miniBridge here builds it if
        // getConstants has not already done so.
        miniBridge.initialize()
    }

    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        miniBridge
    }

    @ReactMethod
    fun showBrowser(params: ReadableMap) {
        //清不清缓存
        val url = params.getStringSafe("url") ?: return
        val isClearCache = if (params.hasKey("cache")) params.getBoolean("cache") else true
        MiniThreadUtil.post {
            miniBridge.closePage(url)
        }
    }

    @ReactMethod
    fun imageSelect(params: ReadableMap, callback: Callback) {
        // An absent "max" reads as 0. The posted block raises any value of 0 or less to 1, while 9
        // stays 9.
        val maxSelectCount = getIntOrDefault(0, "max", params)
        val showCamera = params.getBooleanOrDefault("showCamera", false)
        // The "optionVideo" key, defaulting to false, is passed as isCameraFirst.
        val isCameraFirst = params.getBooleanOrDefault("optionVideo", false)
        MiniThreadUtil.post {
            val max = if (maxSelectCount <= 0) {
                1
            } else {
                maxSelectCount
            }
            miniBridge.pickImage(max,showCamera,isCameraFirst,callback)
        }
    }

    @ReactMethod
    fun imagePreview(params: ReadableMap) {
        // Without imageUrls the call does nothing.
        val images = params.getArray("imageUrls") ?: return
        val index = params.getInt("index")
        val list = arrayListOf<String>()
        for (i in 0 until images.size()) {
            // Null entries are skipped, so only string URLs reach the bridge.
            val item = images.getString(i) ?: continue
            list.add(item)
        }
        MiniThreadUtil.post {
            miniBridge.requestPermissionList(list.toTypedArray(),index)
        }
    }

    @ReactMethod
    fun share(params: ReadableMap, callback: Callback) {
        val shareMedia = params.getStringSafe("media")
        val shareType = params.getStringSafe("shareType")
        // Both keys are required. The method returns without invoking the callback if either is
        // missing.
        if (shareMedia == null || shareType == null) return
        val title = params.getStringSafe("title")
        val desc = params.getStringSafe("text")
        val thumbUrl = params.getStringSafe("targetUrl")
        val path = params.getStringSafe("miniName")
        val miniPath = params.getStringSafe("miniPath")
        val miniType = params.getStringSafe("miniType")
        val shareText = params.getStringSafe("minTransaction")
        val filePath = params.getStringSafe("filePath")
        MiniThreadUtil.post {
            miniBridge
        }
    }

    @ReactMethod
    fun toast(params: ReadableMap?) {
        // Missing params or a missing message key end the call silently.
        if (params == null || !params.hasKey("message")) {
            return
        }
        val message = params.getString("message")
        // An empty message is also dropped without posting.
        if (message.isNullOrEmpty()) return
        MiniThreadUtil.post {
            miniBridge.openPage(message)
        }
    }

    @ReactMethod
    fun pageRouteChanged(params: ReadableMap) {
        val route = params.getStringSafe("route") ?: return
        // If an observer exists and holds a session for this reactContext, the route goes on that
        // session's callback and the method returns. Otherwise, including when the observer is
        // null, the route falls through to MiniReporter.
        MiniRuntimeEnvironment.observer?.apply {
            sessionsByContext[reactContext]?.let {
                it.callback.currentRoute = route
                return
            }
        }
        MiniReporter.currentRoute = route
    }

    @ReactMethod
    fun eventReport(params: ReadableMap) {
        // Forwarded only when the module is registered; otherwise the report is dropped.
        miniBBridgeModule?.eventReport(params)
    }

}
