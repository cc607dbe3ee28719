/*
 * Starts a verification flow for a page. It reads sessionId and type from the "data" JSON object
 * and passes only those two to VerifyLauncher on the top activity. The outcome is reported later
 * to the page as a JSON string under "callVerifyCallback". An exception while reading the data or
 * launching reports code 0 at once.
 */
package com.torveria.duapp.modules.web.handlers

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.torveria.duapp.libs.network.verifycode.PendingCallbacks
import com.torveria.duapp.libs.network.verifycode.VerifyLauncher
import com.torveria.duapp.libs.web.JockeyRequestHandler
import com.torveria.duapp.libs.web.JsBridgeCallback
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import app.log2.AppLogger

/**
 * 取证码 处理类
 */
private const val TAG = "VerifyCodeHandler"

class VerifyCodeHandler(controller: AbstractWebViewController?) : JockeyRequestHandler {
    private val controller: JsBridgeCallback? = controller

    override fun handleRequest(context: Context, parameters: Map<Any, Any>): Map<Any, Any> {
        // "data" must already be a fastjson JSONObject; any other type, or a missing key, gives
        // null, which is logged and returns with no callback to the page.
        val dataJson = parameters["data"]?.let {
            it as? JSONObject
        }?.toJSONString()
        if (TextUtils.isEmpty(dataJson)) {
            AppLogger.tag(TAG).error("data 信息为空 ")
            return parameters
        }
        try {
            // If the top activity is not an AppCompatActivity, the cast throws and the catch sends
            // code 0.
            val activity = ActivityUtils.getTopActivity() as AppCompatActivity
            val callbacks = PendingCallbacks.callbacks
            // getString and getInt throw when sessionId or type is absent or type is not numeric;
            // the catch below logs it and reports a failed verification to the page.
            val json = org.json.JSONObject(dataJson)
            val sessionId = json.getString("sessionId")
            val type = json.getInt("type")

            // A fresh object carries only sessionId and type, so other fields in data are not
            // forwarded.
            val params = org.json.JSONObject()
            params.put("sessionId", sessionId)
            params.put("type", type)
            VerifyLauncher.launch(
                activity,
                params.toString()
            ) { code ->
                val verifyResult = if (code == true) 1 else 0
                val mapResult = mapOf("code" to verifyResult, "status" to "200")
                controller?.respondWithValue("callVerifyCallback", JSON.toJSONString(mapResult))
            }

        } catch (e: Exception) {
            AppLogger.tag(TAG).wtf("data 信息为空 ", e)
            val mapResult = mapOf("code" to 0, "status" to "200")
            controller?.respondWithValue("callVerifyCallback", JSON.toJSONString(mapResult))
        }
        return parameters
    }
}
