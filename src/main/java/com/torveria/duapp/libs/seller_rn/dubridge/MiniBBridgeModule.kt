package com.torveria.duapp.libs.seller_rn.dubridge

import androidx.appcompat.app.AppCompatActivity
import app.router.RouterHelper
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.torveria.duapp.libs.seller_common.api.CommonFacade
import com.torveria.duapp.libs.seller_common.floating.AppFloatingManager
import com.torveria.duapp.modules.rn.utils.MiniLog

/**
 * The seller app's RN bridge module: JS pages reach the app's pages, pickers, requests, scanning
 * and tracking through [api] (MiniBBridgeImpl), and ask whether a pop-up is due before an action
 * (showAlertPreCheck, answered by the pre-check dialog's buttons).
 */
class MiniBBridgeModule(
    reactContext: ReactApplicationContext,
    private val api: MiniBridgeApi
) : ReactContextBaseJavaModule(reactContext) {

    /** The pending id-photo request; answered once, then cleared. */
    var idPhotoCallback: Callback? = null

    override fun getName(): String = "MiniBBridge"

    override fun initialize() {
        super.initialize()
        api.initialize()
    }

    override fun onCatalystInstanceDestroy() {
        api.onCatalystInstanceDestroy()
        super.onCatalystInstanceDestroy()
    }

    @ReactMethod
    fun openAppPage(appId: String?, pageName: String?, path: String?, query: String?, title: String?, source: String?, extra: String?) {
        api.openAppPage(appId, pageName, path, query, title, source, extra)
    }

    @ReactMethod
    fun pickImage(requestCode: Int, length: Int, title: String?, width: Int, height: String?, callback: Callback) {
        api.pickImage(requestCode, length, title, width, height, callback)
    }

    @ReactMethod
    fun requestNetwork(method: String, url: String, headers: ReadableMap, params: ReadableMap, body: String, callback: Callback, extras: ReadableMap) {
        api.requestNetwork(method, url, headers.toHashMap(), params.toHashMap(), body, callback, extras.toHashMap())
    }

    @ReactMethod
    fun scanCode(type: Int, hint: String, flags: Int, callback: Callback) {
        api.scanCode(type, hint, flags, callback)
    }

    @ReactMethod
    fun trackEvent(eventName: String?, params: ReadableMap) {
        api.trackEvent(eventName, params.toHashMap())
    }

    /** Queries the page's pop-up; a due one shows over the current page (DialogCallback). */
    @ReactMethod
    fun showAlertPreCheck(page: String) {
        val activity = currentActivity as? AppCompatActivity ?: return
        CommonFacade.queryPopup(page, DialogCallback(activity, this))
    }

    @ReactMethod
    fun setCurrentPage(page: String?) {
        rnCurPage = page
    }

    /** A pre-check dialog button's action: a "URL" action opens its url (the dialog reports it as a URL jump). */
    fun processDialogAction(actionType: String?, url: String?) {
        MiniLog.d("MiniBBridgeModule", "dialog action type:$actionType, url:$url")
        if (actionType == "URL" && !url.isNullOrEmpty()) {
            RouterHelper.openUrlWithBundle(currentActivity ?: reactApplicationContext, url, null)
        }
    }

    companion object {
        /** The RN page currently shown, as the page last reported it. */
        @JvmStatic
        var rnCurPage: String? = null

        /** Hides the floating AI assistant over the current page. */
        @JvmStatic
        fun hideAIAssistant() {
            AppFloatingManager.hideContainer()
        }

        @JvmStatic
        fun invokeCallback(callback: Callback) {
            callback.invoke()
        }
    }
}
