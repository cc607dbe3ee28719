/*
 * Base controller that puts an engine-specific CoreWebView, supplied by a subclass, inside a
 * FrameLayout built on a context that can be swapped. It drives that view through its own
 * LifecycleRegistry. initController starts the lifecycle, and the ON_CREATE observer then applies
 * the web settings and wires the JS bridge. pause, resume and destroy send events that the
 * observer passes on to the core view. Most core-view calls check isDestroyed first, so after
 * ON_DESTROY they return 0 or null, or do nothing. Event-bus requests get an answer only when
 * their callback id matches the page's webviewId.
 */
package com.torveria.duapp.libs.web.core

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import app.log2.AppLogger
import com.torveria.duapp.libs.du_component.base.InstallCallbackHelper
import com.torveria.duapp.libs.web.JockeyDispatcher
import com.torveria.duapp.libs.web.JockeyRequestHandler
import com.torveria.duapp.libs.web.UrlLoadTracker
import com.torveria.duapp.libs.web.WebController
import com.torveria.duapp.libs.web.WebViewWrapper
import com.torveria.duapp.libs.web.jockeyjs.IJockeyBridge
import com.torveria.duapp.libs.web.jockeyjs.JockeyRouter
import events.EventDispatcher as EventBus
import lifecycle.ActivityLifecycleBinder
import customview.CustomViewHelper
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import web.config.WebViewIdHandler
import web.config.WebViewParamsHandler
import app.sytetia.OfflineLaunchReporter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import web.bridge.DirectJockeyHandler
import web.bridge.JsRequestData
import app.event3.WebEventBuffer
import ui.holder.SecondaryTaskHolder

abstract class AbstractWebViewController(protected val context: Context) : WebController,
    LifecycleOwner, IJockeyBridge, CustomViewHelper {

    /**
     * The page sets this through the setWebviewId handler. handleConnectEvent drops every request
     * while it is null or empty.
     */
    private var webviewId: String? = null

    abstract fun getCoreWebView(): CoreWebView

    /**
     * Holds per-instance objects keyed by their class. getExtra reads it, getNativeView fills it,
     * removeWebEventBuffer takes from it, and onDestroy empties it.
     */
    private val extras = ConcurrentHashMap<Class<*>, Any>()

    /**
     * Null until getNativeView has created the reporter, and null again after onDestroy clears
     * extras.
     */
    override fun getExtra(): Any? = extras[OfflineLaunchReporter::class.java]

    private val stringExtras = ConcurrentHashMap<String, Any>()

    // 可替换baseContext的context
    internal val contextWrapper = MutableContextWrapper(context)

    // webview的容器
    internal val coreContainer = FrameLayout(contextWrapper)

    /**
     * When true, the next ON_RESUME reloads the page after resuming the core view. The observer
     * sets it back to false on every resume.
     */
    @JvmField
    var reloadOnResume = false

    /** When the renderer died lately (elapsedRealtime); ForwardingWebViewClient keeps the last few. */
    @JvmField
    val recentTimestamps = ArrayDeque<Long>()

    //region Lifecycle

    private lateinit var lifecycleRegistry: LifecycleRegistry

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Must run before pause, resume, destroy, isDestroyed or any guarded core-view call, because
     * these read the lateinit registry and throw until it exists. The observer is added before
     * ON_CREATE is sent, so its onCreate, and with it this class's onCreate, runs inside this
     * call.
     */
    fun initLifecycle() {
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.addObserver(ControllerLifecycleObserver(this))
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }


    /** Run once after construction: starts the lifecycle, which applies settings and handlers. */
    open fun initController() {
        initLifecycle()
        // The page's OfflineLaunchReporter: the web client's page callbacks read it through getExtra.
        getNativeView()
    }

    /** Ends the lifecycle; subclasses then take down their core view. */
    open fun releaseController() {
        destroy()
    }

    override fun destroy() {
        // Moving to DESTROYED makes the observer call onDestroy. After that, isDestroyed is true
        // and the guarded calls below do nothing.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun pause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    fun isDestroyed(): Boolean {
        return lifecycle.currentState == Lifecycle.State.DESTROYED
    }

    override fun resume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun getProgress(): Int {
        // Returns 0 once the controller is destroyed. getCoreWebView is still called; only its
        // result is dropped.
        return getCoreWebView().takeIf { !isDestroyed() }?.progress ?: 0
    }

    override fun getUrl(): String? {
        return getCoreWebView().takeIf { !isDestroyed() }?.url
    }

    override fun getTitle(): String? {
        return getCoreWebView().takeIf { !isDestroyed() }?.title
    }

    override fun goBack() {
        getCoreWebView().takeIf { !isDestroyed() }?.goBack()
    }

    override fun canGoBack(): Boolean {
        return getCoreWebView().canGoBack()
    }

    override fun clearHistory() {
        SecondaryTaskHolder.secondaryTask
            ?.logMessage("AbstractWebViewController", "clearHistory()")
        getCoreWebView().takeIf { !isDestroyed() }?.clearHistory()
    }

    override fun stopLoading() {
        getCoreWebView().takeIf { !isDestroyed() }?.stopLoading()
    }

    override fun reload() {
        getCoreWebView().takeIf { !isDestroyed() }?.reload()
    }

    /**
     * UrlLoadTracker hears about the URL only when the load really goes to the core view, that is,
     * before destruction.
     */
    override fun loadUrl(url: String) {
        getCoreWebView().takeIf { !isDestroyed() }?.let {
            UrlLoadTracker.onLoadUrl(this, url)
            it.loadUrl(url)
        }
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        getCoreWebView().takeIf { !isDestroyed() }?.let {
            UrlLoadTracker.onLoadUrl(this, url)
            it.loadUrl(url, additionalHttpHeaders)
        }
    }

    override fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String,
        mimeType: String?,
        encoding: String?,
        failUrl: String?
    ) {
        getCoreWebView().takeIf { !isDestroyed() }?.let {
            // The tracker gets the base URL, which may be null, not the data.
            UrlLoadTracker.onLoadUrl(this, baseUrl)
            it.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, failUrl)
        }
    }

    @Deprecated("使用coreView获取")
    override fun getScrollY(): Int {
        return getController().getScrollY()
    }

    @Deprecated("使用coreView获取")
    override fun setScrollY(scrollY: Int) {
        getController().setScrollY(scrollY)
    }

    @Deprecated("使用coreView获取")
    override fun setHorizontalNotNested(enable: Boolean) {
        getController().setHorizontalNotNested(enable)
    }

    override fun getView(): View {
        return coreContainer
    }

    protected fun getCoreContainer(): FrameLayout {
        return coreContainer
    }

    protected fun getContextWrapper(): MutableContextWrapper {
        return contextWrapper
    }

    /**
     * Points the context wrapper at the activity, and with it the container built on that wrapper.
     * Custom-view requests get an ActivityLifecycleBinder, and the bridge gets only a weak
     * reference, so it does not keep the activity alive. Without this call chromeClient stays
     * null, and showCustomView and hideCustomView do nothing.
     */
    fun attachActivity(activity: Activity) {
        contextWrapper.baseContext = activity
        chromeClient = ActivityLifecycleBinder(activity)
        jsBridge.contextRef = WeakReference(activity)
    }

    //endregion

    override fun showCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        chromeClient?.showCustomView(view, callback)
    }

    override fun hideCustomView(view: View?) {
        chromeClient?.hideCustomView(view)
    }

    private var chromeClient: ActivityLifecycleBinder? = null

    fun addJavascriptBridge(bridge: Any, name: String) {
        getCoreWebView().takeIf { !isDestroyed() }?.addJavascriptInterface(bridge, "dwBridge")
    }

    //region jsBridge

    internal val jockeyDispatcher = JockeyRouter().apply {
        errorListener = InstallCallbackHelper()
    }
    private val jsBridge: JockeyDispatcher = JockeyDispatcher.create(context)
    /**
     * One shared handler built on jsBridge. Every router entry this class adds points to this same
     * instance.
     */
    private val jockeyHandler = DirectJockeyHandler(jsBridge)

    /**
     * The real handler goes into jsBridge under the name. The router gets only an entry for the
     * name that leads to the shared jockeyHandler.
     */
    override fun registerHandler(name: String, handler: JockeyRequestHandler) {
        jsBridge.registerHandler(name, handler)
        jockeyDispatcher.addHandler(name, jockeyHandler)
    }


    /**
     * callHandler and respondWithValue both end in the same router trigger, with this controller
     * as the bridge and the map or value as the payload.
     */
    override fun callHandler(name: String, map: Map<*, *>?) {
        jockeyDispatcher.trigger(name, this, map)
    }

    override fun respondWithValue(name: String, value: Serializable?) {
        jockeyDispatcher.trigger(name, this, value)
    }

    /**
     * Runs on the main thread for bus events; the controller joins the bus in initJockeyHandler.
     * Example: with webviewId "a" and callbackId "a", it sends webviewResponse, with fromWebviewId
     * set to the event's handlerName and params set to its payload. With callbackId "b", or on a
     * page that has not yet called setWebviewId, nothing is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleConnectEvent(connectEvent: JsRequestData?) {
        connectEvent ?: return
        //webviewId不一致，就不让他请求
        val startWebViewId = webviewId
        val endWebViewId = connectEvent.callbackId
        if (TextUtils.isEmpty(endWebViewId) || TextUtils.isEmpty(startWebViewId) ||
            endWebViewId?.equals(startWebViewId) == false
        ) {
            return
        }

        val map = HashMap<String, Any?>()
        map["fromWebviewId"] = connectEvent.handlerName
        map["params"] = connectEvent.payload
        respondWithValue("webviewResponse", map)
    }

    override fun removeWebEventBuffer(): Any? {
        return extras.remove(WebEventBuffer::class.java)
    }

    /**
     * The first call creates the OfflineLaunchReporter by reflection, which needs an accessible
     * no-argument constructor. Later calls return that same instance until onDestroy clears
     * extras.
     */
    override fun getNativeView(): Any {
        return extras.getOrPut(OfflineLaunchReporter::class.java) {
            OfflineLaunchReporter::class.java.newInstance()
        }
    }


    override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        getCoreWebView().takeIf { !isDestroyed() }?.evaluateJavascript(script, resultCallback)
    }

    //endregion

    private class ControllerLifecycleObserver(
        private val controller: AbstractWebViewController
    ) : LifecycleObserver {

        /**
         * Passes registry events on to the controller. Each handler runs inside the
         * handleLifecycleEvent call that caused it.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate(owner: LifecycleOwner) {
            controller.onCreate()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner) {
            controller.onDestroy()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause(owner: LifecycleOwner) {
            SecondaryTaskHolder.secondaryTask
                ?.logMessage(
                    "AbstractWebViewController",
                    "${controller.hashCode()} onPause()"
                )
            controller.getCoreWebView().onPause()
        }

        /**
         * After initController the state is CREATED. A resume() then moves it to RESUMED, so this
         * observer gets ON_START, which it does not handle, and then ON_RESUME.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume(owner: LifecycleOwner) {
            SecondaryTaskHolder.secondaryTask
                ?.logMessage(
                    "AbstractWebViewController",
                    "${controller.hashCode()} onResume()"
                )
            controller.getCoreWebView().onResume()
            // The flag is read once and cleared whatever its value, so a reload requested before a
            // resume happens no more than once.
            if (controller.reloadOnResume) {
                controller.getCoreWebView().reload()
            }
            controller.reloadOnResume = false
        }

    }

    /**
     * Called from the ON_CREATE observer. A subclass that overrides it gets the settings and the
     * JS bridge set up only if it calls super.
     */
    open fun onCreate() {
        SecondaryTaskHolder.secondaryTask
            ?.logMessage(
                "AbstractWebViewController",
                "${hashCode()} onCreate(coreType = ${getWebCoreType()})"
            )
        initWebSettings()
        initJockeyHandler()
    }

    /**
     * Called from the ON_DESTROY observer. It leaves the event bus, stops the load and releases
     * both bridge layers and the custom-view binder. It then clears extras, so getExtra returns
     * null afterwards.
     */
    open fun onDestroy() {
        SecondaryTaskHolder.secondaryTask
            ?.logMessage("AbstractWebViewController", "${hashCode()} onDestroy()")

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        getCoreWebView().stopLoading()

        jsBridge.release()
        // The handler is marked released before its dispatcher is released and dropped. The null
        // check means the dispatcher is released no more than once.
        jockeyHandler.released = true
        jockeyHandler.dispatcher?.let {
            it.release()
            jockeyHandler.dispatcher = null
        }
        jockeyDispatcher.handlers.clear()

        chromeClient?.release()

        extras.clear()
        stringExtras.clear()
    }

    //region initWebSettings

    private fun initWebSettings() {
        // Applies ten fixed settings, none of which takes a value. setUseWideViewPort,
        // setDisplayZoomControls and setRenderPriority are not applied here.
        getSettingsManager().setCacheEnabled()
        getSettingsManager().setJavaScriptEnabled()
        getSettingsManager().setSupportZoom()
        getSettingsManager().setLoadWithOverviewMode()
        getSettingsManager().setDomStorageEnabled()
        getSettingsManager().setAllowContentAccess()
        getSettingsManager().setDatabaseEnabled()
        getSettingsManager().setMixedContentMode()
        getSettingsManager().setBuiltInZoomControls()
        getSettingsManager().setAllowFileAccess()

        getSettingsManager().apply {
            val packageManager = context.packageManager
            // If the package lookup fails, the version is left empty. The new agent is the current
            // agent, then a slash, a fixed app tag, a slash, the version and the Android release.
            // Version 1.2.3 on Android 13 ends in "/1.2.3(android;13)".
            val versionName = runCatching {
                packageManager.getPackageInfo(context.packageName, 0).versionName
            }.getOrDefault("")
            setUserAgent(
                "${getUserAgent()}/DuSellerApp/${versionName}(android;${Build.VERSION.RELEASE})"
            )
        }
        AppLogger.tag("du-web-frg").error("AbstractWebViewController initWebSettings() done")
    }

    //endregion

    //region initJockeyHandler

    private fun initJockeyHandler() {
        // Lets the page set webviewId, which handleConnectEvent compares with incoming callback
        // ids.
        val webviewIdSetter = WebViewIdHandler { id: String? -> webviewId = id }

        // setWebviewId
        jsBridge.registerHandler("setWebviewId", webviewIdSetter)
        val requestWebview = WebViewParamsHandler()
        jsBridge.registerHandler("requestWebview", requestWebview)

        // Adds router entries for the two built-in names, then one for every name jsBridge holds
        // at this point. All of them point to the shared jockeyHandler.
        jockeyDispatcher.addHandler("setWebviewId", jockeyHandler)
        jockeyDispatcher.addHandler("requestWebview", jockeyHandler)

        AppLogger.tag("du-web-frg")
            .error("AbstractWebViewController initJockeyHandler() 已注册了${jsBridge.handlerMap.size}个jockey")


        jsBridge.handlerMap.entries.forEach { (path, _) ->
            jockeyDispatcher.addHandler(path, jockeyHandler)
        }

        // The router calls back through this controller. The isRegistered check keeps a repeat
        // call from joining the bus twice.
        jockeyDispatcher.bridge = this
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    //endregion

    //region lazyOnPreRender

    fun lazyOnPreRender2() {
        // Only a call made while the router is not ready logs. Later calls just set ready again.
        if (!jockeyDispatcher.ready) {
            AppLogger.tag("du-web-frg")
                .error("AbstractWebViewController lazyOnPreRender() 注册其它jockey，已注册了${jsBridge.handlerMap.size}个jockey")
        }
        jockeyDispatcher.ready = true
    }

    //endregion

}
