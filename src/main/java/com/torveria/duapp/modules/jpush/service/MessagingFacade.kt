/*
 * Sends push-related requests to the messaging backend: registering the device push token,
 * clearing it, and reporting notification clicks. uploadClick, clearToken and setToken return at
 * once on a null Context. Otherwise each builds a parameter map that carries appId "merchant",
 * registerId as userId and the device uuid. The map goes through ParamsBuilder and JsonParamsBody
 * and is sent with ApiFacade.doRequest. The ToastErrorCallback used for the request forwards
 * success and business errors to the caller's viewHandler. setToken first resolves the push token
 * and never calls the backend when that token is empty.
 */
package com.torveria.duapp.modules.jpush.service

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import api.model.JsonParamsBody
import api.model.SimpleErrorMsg
import app.log2.AppLogger
import app.router.ServiceLocator
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.manager.NotifyManager
import app.rom.RomInfo
import com.torveria.duapp.libs.dupush.DuPushManager
import com.torveria.duapp.modules.jpush.utils.PushTokenErrorReporter
import config.AppConfig2
import reactive.ApiCall

object MessagingFacade : ApiFacade() {

    /**
     * 上报推送点击
     *
     * @param originId 消息唯一标识
     */
    fun uploadClick(context: Context?, originId: String,
                    viewHandler: ToastErrorCallback<String?>?) {
        // With no context, no request is sent and viewHandler is never notified.
        if (context == null) {
            return
        }
        // The click report carries app version, brand and uuid from the device info helper, the
        // message originId, the push platform name, the current push token and registerId as
        // userId.
        val params: MutableMap<String, Any> = HashMap<String, Any>()
        params["appVersion"] = AppConfig2.ShumeiDeviceInfo.getAppVersion()
        params["appId"] = "merchant"
        params["brand"] = AppConfig2.ShumeiDeviceInfo.getBrand()
        params["originId"] = originId
        params["platform"] = DuPushManager.getPlatformName()
        params["token"] = DuPushManager.getPushToken(context)
        params["userId"] = registerId
        params["uuid"] = AppConfig2.ShumeiDeviceInfo.getUuid()
        // The inner callback is typed String while the caller's handler is String?. Each override
        // runs the base ToastErrorCallback handling through super first, then forwards to the
        // handler if one was given.
        ApiFacade.doRequest(getJavaGoApi(MessagingApi::class.java).uploadClick(JsonParamsBody.fromParams(ParamsBuilder.newParams(params))), object : ToastErrorCallback<String>(context) {
            override fun onBzError(errorMsg: SimpleErrorMsg<String>?) {
                super.onBzError(errorMsg)
                AppLogger.error("MessagingFacadeX notifyClick error ${errorMsg?.message}")
                // This cast only changes the generic type argument. Generics are erased at
                // runtime, so it has no runtime effect.
                viewHandler?.onBzError(errorMsg as SimpleErrorMsg<String?>?)
            }

            override fun onSuccess(token: String?) {
                super.onSuccess(token)
                viewHandler?.onSuccess(token)
            }
        })
    }

    fun uploadNotificationChannels(context: Context) {

    }


    /**
     * 通知业务后台清除推送token
     */
    fun clearToken(context: Context?, viewHandler: ToastErrorCallback<String?>) {
        if (context == null) {
            return
        }
        try {
            // clearToken() here is the private zero-argument overload, which only builds the
            // ApiCall. This public method is the one that sends it.
            ApiFacade.doRequest(clearToken(), object : ToastErrorCallback<String>(context) {
                override fun onBzError(errorMsg: SimpleErrorMsg<String>?) {
                    super.onBzError(errorMsg)
                    viewHandler.onBzError(errorMsg as SimpleErrorMsg<String?>?)
                    AppLogger.error(errorMsg?.message)
                    // Error code 3 is also used by the set-token failure path. The message text
                    // tells the two apart.
                    PushTokenErrorReporter.reportPushTokenError(3, "clear token failed")
                }

                override fun onSuccess(token: String?) {
                    super.onSuccess(token)
                    viewHandler.onSuccess(token)
                }
            })
        } catch (e: Throwable) {
            // Any exception thrown while the request is built or dispatched is printed and then
            // rethrown, so the caller still receives it.
            e.printStackTrace()
            throw e
        }
    }

    /**
     * 执行绑定
     */
    @SuppressLint("CheckResult")
    fun setToken(context: Context?, viewHandler: ToastErrorCallback<String?>) {
        if (context == null) {
            return
        }
        try {
            // Wraps the token lookup in an ApiCall. An empty token signals onError; a non-empty
            // token is emitted once and the call completes.
            ApiCall.create<String> { emitter ->
                val pushToken = DuPushManager.getPushToken(context)
                if (pushToken.isEmpty()) {
                    emitter.onError(RuntimeException())
                } else {
                    // Only a non-empty token reaches the subscriber, which builds the register
                    // request and hands it to execSetToken.
                    emitter.onNext(pushToken)
                    emitter.onComplete()
                }
            }.subscribe({ token ->
                execSetToken(context, viewHandler,
                    setToken(context, token, DuPushManager.getPlatformName()))
            }, {
                // For an empty token, nothing is sent and viewHandler is not called. Only error
                // code 5 is reported.
                PushTokenErrorReporter.reportPushTokenError(5, "token is empty")
            })
        } catch (e: Throwable) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Sends an already built register request. Unlike the click and clear calls, the callback
     * passes through withoutToast() before it is handed to doRequest.
     */
    private fun execSetToken(context: Context,
                             viewHandler: ToastErrorCallback<String?>,
                             observable: ApiCall<BaseResponse<String>>) {
        try {
            ApiFacade.doRequest(observable, object : ToastErrorCallback<String>(context) {
                override fun onBzError(errorMsg: SimpleErrorMsg<String>?) {
                    super.onBzError(errorMsg)
                    viewHandler.onBzError(errorMsg as SimpleErrorMsg<String?>?)
                    AppLogger.error(errorMsg?.message)
                    PushTokenErrorReporter.reportPushTokenError(3, "set token failed")
                }

                override fun onSuccess(token: String?) {
                    super.onSuccess(token)
                    viewHandler.onSuccess(token)
                }
            }.withoutToast())
        } catch (e: Throwable) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Builds the clear-token call from appId, registerId as userId and uuid, but does not send it.
     */
    private fun clearToken(): ApiCall<BaseResponse<String>> {
        try {
            val params: MutableMap<String, Any> = HashMap<String, Any>()
            params["appId"] = "merchant"
            params["userId"] = registerId
            params["uuid"] = AppConfig2.ShumeiDeviceInfo.getUuid()
            return getJavaGoApi(MessagingApi::class.java)
                .clearToken(JsonParamsBody.fromParams(ParamsBuilder.newParams(params)))
        } catch (e: Throwable) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Builds the register request without sending it. The platform argument, which is the push
     * platform name, is stored as deviceType, while the "platform" key is always the literal
     * "android".
     */
    private fun setToken(context: Context, token: String, platform: String): ApiCall<BaseResponse<String>> {
        try {
            val params: MutableMap<String, Any> = HashMap<String, Any>()
            params["appId"] = "merchant"
            params["platform"] = "android"
            params["userId"] = registerId
            params["version"] = AppConfig2.ShumeiDeviceInfo.getAppVersion()
            params["deviceToken"] = token
            params["deviceType"] = platform
            params["deviceBrand"] = AppConfig2.ShumeiDeviceInfo.getBrand()
            // ROM 信息未加载时先加载
            val romInfo = RomInfo.instance ?: RomInfo().also { RomInfo.instance = it }
            // A blank romName makes a new RomInfo replace the cached one before romName is read
            // again.
            if (TextUtils.isEmpty(romInfo.romName)) {
                RomInfo.instance = RomInfo()
            }
            // brandSystem is romName followed directly by romVersion with no separator; for
            // example, "X" and "1.2" give "X1.2".
            val brandSystem = StringBuilder().append(RomInfo.instance.romName)
            // This check can replace the instance again after romName was already appended, so the
            // two parts may come from different RomInfo instances.
            if (TextUtils.isEmpty(RomInfo.instance.romVersion)) {
                RomInfo.instance = RomInfo()
            }
            params["brandSystem"] = brandSystem.append(RomInfo.instance.romVersion).toString()
            val repeatCount = NotifyManager.repeatCount
            // noticeStatus is 1 when NotifyManager reports notifications enabled, otherwise 0.
            params["noticeStatus"] = if (NotifyManager.isNotifyEnabled(context, true)) 1 else 0
            params["uuid"] = AppConfig2.ShumeiDeviceInfo.getUuid()
            return getJavaGoApi(MessagingApi::class.java)
                .setToken(JsonParamsBody.fromParams(ParamsBuilder.newParams(params)))
        } catch (e: Throwable) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * 取推送绑定的用户Id，为空时按配置回退到账号userId，出错时返回空串
     */
    val registerId: String
        get() {
            // The getter is computed on every access, so each request built above reads the
            // current seller or account id.
            var reId: String
            try {
                reId = ServiceLocator.getSellerHomeService().getSellerUserId()
                // The config default is true, so the account fallback applies unless remote config
                // turns it off. A non-empty seller id is always kept as it is.
                if (RemoteConfigHelper.getBoolean("main_config", "seller_push_config", true) && reId.isEmpty()) {
                    reId = ServiceLocator.getAccountService().userId
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                reId = ""
            }
            return reId
        }
}
