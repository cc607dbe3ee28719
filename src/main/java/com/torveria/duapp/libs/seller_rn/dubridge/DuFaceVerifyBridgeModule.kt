/*
 * A React Native module that starts a face verification activity through IFinanceService and
 * returns its certifyId to JS, and that turns a cipher string into plain text through the account
 * service's getUserField. startFaceVerify stores the JS callback in pendingCallback and launches
 * the activity. onActivityResult takes and clears that callback, answers it once and emits the
 * result event. onCatalystInstanceDestroy fails any callback still waiting with MODULE_DESTROYED.
 * Both React methods run their work on the main thread through DuThreadPool and report failure as
 * a string code in the first callback argument, with null in the second.
 */
package com.torveria.duapp.libs.seller_rn.dubridge

import android.app.Activity
import android.content.Intent
import app.log2.AppLogger
import app.router.ServiceLocator
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.modules.rn.modules.MiniBaseModule
import com.torveria.duapp.modules.router.service.IFinanceService

/**
 * 人脸核身 Bridge。
 *
 * 设计要点：
 * - 端上收到 RN 调用后，通过 [IFinanceService.createFaceVerifyIntent] 拿到 Activity Intent，
 *   客户端用 `currentActivity.startActivityForResult` 拉起人脸 Activity；结果 Intent 中的
 *   `certifyId` 通过一次性 [pendingCallback] 吐给 JS。
 * - 同时再发 `DuFaceVerifyResult` 事件。
 */
@ReactModule(name = DuFaceVerifyBridgeModule.MODULE_NAME)
class DuFaceVerifyBridgeModule(private val reactContext: ReactApplicationContext) :
    MiniBaseModule(reactContext), LifecycleEventListener, ActivityEventListener {

    companion object {
        const val MODULE_NAME = "DuFaceVerifyBridge"
        // 通过 DeviceEventEmitter 发送的结果事件名
        const val EVENT_RESULT = "DuFaceVerifyResult"
        private const val TAG = "DuFaceVerifyBridgeModule"
        /** startActivityForResult 请求码，用于区分本模块拉起的人脸页结果 */
        private const val REQ_FACE_VERIFY = 9030
    }

    // 等待人脸页结果的一次性回调，同一时间只允许一个
    private var pendingCallback: Callback? = null

    override fun getName(): String = MODULE_NAME

    /**
     * Registering as an activity event listener is what routes the face page's result into
     * onActivityResult. Without it, a pending callback is only answered when the module is
     * destroyed.
     */
    override fun initialize() {
        super.initialize()
        reactContext.addLifecycleEventListener(this)
        reactContext.addActivityEventListener(this)
    }

    /**
     * Listeners are removed, and then any verification still waiting is answered with
     * MODULE_DESTROYED, so JS is not left without a reply.
     */
    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        reactContext.removeLifecycleEventListener(this)
        reactContext.removeActivityEventListener(this)
        clearPending("MODULE_DESTROYED")
    }

    /**
     * Lifecycle events are ignored, so a pending verification survives host pause and resume
     * untouched.
     */
    override fun onHostResume() {}
    override fun onHostPause() {}
    override fun onHostDestroy() {}

    @ReactMethod
    fun startFaceVerify(option: ReadableMap?, callback: Callback) {
        DuThreadPool.postToMainThread {
            val activity = currentActivity
            if (activity == null) {
                callback.invoke("NO_ACTIVITY", null)
                return@postToMainThread
            }

            // Only one verification may wait at a time. A second call gets FACE_VERIFY_BUSY, and
            // the first call's callback stays pending.
            if (pendingCallback != null) {
                callback.invoke("FACE_VERIFY_BUSY", null)
                return@postToMainThread
            }
            // The callback is stored before the options are read and the launch runs. The catch
            // below clears it again if either throws.
            pendingCallback = callback

            try {
                // JS 端可不传：默认 sceneType=1901，trueName/certNo 默认为空串。
                val liveType = option?.optNonEmptyString("liveType")
                val sceneType = option?.optNonEmptyString("sceneType") ?: "1901"
                val trueName = option?.optNonEmptyString("trueName") ?: ""
                val certNo = option?.optNonEmptyString("certNo") ?: ""
                val ocrId = option?.optNonEmptyString("ocrId")
                val riskSceneType = option?.optNonEmptyString("riskSceneType")

                // Anything thrown while the service is looked up, the intent is built or the
                // activity is started lands in the catch below.
                val intent = ServiceLocator.getService(IFinanceService::class.java)
                    .createFaceVerifyIntent(activity, ocrId, trueName, certNo, sceneType, riskSceneType)
                activity.startActivityForResult(intent, REQ_FACE_VERIFY)
            } catch (t: Throwable) {
                AppLogger.tag(TAG).wtf("startFaceVerify launch failed", t)
                pendingCallback = null
                callback.invoke("LAUNCH_FAILED", null)
            }
        }
    }

    // 人脸 Activity finish 后回调到这里。
    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code filter ignores results for other requests started from the same
        // activity.
        if (requestCode != REQ_FACE_VERIFY) return
        // With no pending callback, for example after the module was destroyed, the result is
        // dropped and no event is emitted.
        val callback = pendingCallback ?: return
        // The callback is cleared before it is invoked, so it answers only once and a new
        // startFaceVerify is no longer rejected as busy.
        pendingCallback = null

        // Every result other than RESULT_OK with non-null data, including RESULT_CANCELED and null
        // data, is reported as USER_CANCELLED.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val certifyId = data.getStringExtra("certifyId")
            // An OK result whose certifyId extra is missing or empty still fails, with
            // MISSING_CERTIFY_ID.
            if (certifyId.isNullOrEmpty()) {
                callback.invoke("MISSING_CERTIFY_ID", null)
                emitResult(success = false, certifyId = null, error = "MISSING_CERTIFY_ID")
            } else {
                // On success, JS gets (null, {certifyId}), and the event carries {success: true,
                // certifyId}.
                val map = Arguments.createMap().apply { putString("certifyId", certifyId) }
                callback.invoke(null, map)
                emitResult(success = true, certifyId = certifyId, error = null)
            }
        } else {
            callback.invoke("USER_CANCELLED", null)
            emitResult(success = false, certifyId = null, error = "USER_CANCELLED")
        }
    }

    override fun onNewIntent(intent: Intent?) {}

    /**
     * 通过 DeviceEventEmitter 发送 'DuFaceVerifyResult' 事件；RN 实例已销毁时不发送。
     */
    private fun emitResult(success: Boolean, certifyId: String?, error: String?) {
        try {
            // The event map always has success, and it has certifyId or error only when that value
            // is non-null. For example, a cancel emits {success: false, error: "USER_CANCELLED"}.
            if (!reactContext.catalystInstance.isDestroyed) {
                val map = Arguments.createMap().apply {
                    putBoolean("success", success)
                    certifyId?.let { putString("certifyId", it) }
                    error?.let { putString("error", it) }
                }
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    .emit(EVENT_RESULT, map)
            }
        } catch (t: Throwable) {
            // Emit failures are only logged, because the callback has already been answered before
            // emitResult runs.
            AppLogger.tag(TAG).wtf("emitResult failed", t)
        }
    }

    /**
     * Does nothing when no callback is waiting. Otherwise the field is cleared first, so the same
     * callback cannot be invoked again from onActivityResult.
     */
    private fun clearPending(reason: String) {
        val cb = pendingCallback
        pendingCallback = null
        cb?.invoke(reason, null)
    }

    /**
     * Non-blank values are returned as given, not trimmed. For example, " a " stays " a ".
     */
    private fun ReadableMap.optNonEmptyString(key: String): String? =
        if (hasKey(key)) getString(key)?.takeIf { it.isNotBlank() } else null

    // 把加密手机号解密成明文，并去掉其中的控制字符。
    @ReactMethod
    fun decodeEncryptMobile(cipher: String, callback: Callback) {
        // Without an account service, JS gets NO_ACCOUNT_SERVICE and nothing is decoded.
        DuThreadPool.postToMainThread {
            val kand = ServiceLocator.getAccountService()
            if (kand == null) {
                callback.invoke("NO_ACCOUNT_SERVICE", null)
                return@postToMainThread
            }

            try {
                // A null from getUserField becomes "" and is reported as DECODE_EMPTY. So is a
                // result that is blank once that character is removed.
                val plain = kand.getUserField(cipher)?.replace("\u0005", "") ?: ""
                if (plain.isBlank()) {
                    callback.invoke("DECODE_EMPTY", null)
                } else {
                    callback.invoke(null, plain)
                }
            } catch (t: Throwable) {
                // Any exception from getUserField is logged and reported as DECODE_FAILED.
                AppLogger.tag(TAG).wtf("decodeEncryptMobile failed", t)
                callback.invoke("DECODE_FAILED", null)
            }
        }
    }
}
