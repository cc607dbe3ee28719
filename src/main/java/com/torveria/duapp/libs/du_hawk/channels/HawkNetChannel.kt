/*
 * Carries HTTP requests from the native side onto OkHttp. The "net" method channel forwards
 * startHttpTask calls to the companion, which also installs itself as HttpTaskHolder's starter
 * when it is initialized. The companion joins the URL onto RestClient's Java host and runs a
 * blocking request on an IO coroutine: a GET sends its params as query parameters, and a POST
 * sends them as a JSON body. Results come back through callbacks: success gets the raw body only
 * when the HTTP status, the body's code and its status are all 200, and request failures go to the
 * error callback with a code and message.
 */
package com.torveria.duapp.libs.du_hawk.channels

import action.AppLogBridge
import action.HttpTaskHolder
import action.HttpTaskStarter
import api.model.JsonParamsBody
import api.model.RestClient
import app.channel.AbstractReporter
import app.channel.BinaryMessenger
import app.channel.MethodCall
import app.channel.MethodChannel
import app.channel.MethodResultImpl
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.hawk.runtime.HawkContext
import com.torveria.duapp.libs.annotation.HawkChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

@HawkChannel(name = "net")
class HawkNetChannel(
    val messenger: BinaryMessenger,
    runtime: HawkContext
) : AbstractReporter(runtime) {
    val channelName: String
        get() = "net"

    init {
        MethodChannel(messenger, channelName).setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodResultImpl) {
        AppLogBridge.logDebug("ModuleManager", "HawkNet 接收来自C++的消息")
        if (call.method == "startHttpTask") {
            val url = call.getArgument<String>("url") ?: ""
            val method = call.getArgument<String>("method") ?: ""
            val params = call.getArgument<JSONObject>("params") ?: JSONObject()
            // The start and complete callbacks are empty lambdas, so only success and error reach
            // the result object.
            startHttpTask(url, method, params, {

            }, {

            }, { data ->
                result.success(data)
            }, { code, msg, exception ->
                result.error(exception, code.toString(), msg)
            })
        } else {
            result.notImplemented()
        }
    }

    /**
     * The init block runs once, when the companion is initialized, and stores this object in
     * HttpTaskHolder, so callers can start requests without a channel instance.
     */
    companion object : ApiFacade(), HttpTaskStarter {
        init {
            HttpTaskHolder.starter = this
        }

        fun startHttpTask(
            url: String?,
            method: String?,
            params: JSONObject?,
            start: (() -> Unit)?,
            complete: (() -> Unit)?,
            success: ((String?) -> Unit)?,
            error: ((Int, String?, String?) -> Unit)?,
        ) {
            // A null url ends the call without invoking any callback.
            if (url == null) {
                return
            }
            // Method matching is exact and case-sensitive, so "get" or a null method falls to the
            // empty else branch and no callback fires.
            when (method ?: "") {
                "GET" -> {
                    GlobalScope.launch(Dispatchers.IO) {
                        var apiClient: OkHttpClient?
                        var baseUrl: String? = RestClient.getJavaHost()
                        // Adds a single trailing slash so the join below has exactly one
                        // separator; for example, host "H" and url "/a/b" become "H/a/b" once the
                        // url's leading slash is dropped. A null host turns into the text "null"
                        // in the join, which fails to parse and is reported as request Error.
                        if (baseUrl != null && !baseUrl.endsWith("/")) {
                            baseUrl += "/"
                        }
                        try{
                            apiClient = RestClient.getInstance().apiClient
                            val response = apiClient?.let {
                                val realURL =
                                    (baseUrl + if (url.startsWith("/")) url.substring(1) else url).toHttpUrlOrNull()
                                        ?: run { error?.invoke(-1, "request Error", ""); return@launch }
                                val builder = realURL.newBuilder()
                                params?.keys()?.forEach {
                                    // Each value is turned into JSON text through GsonHelper
                                    // before it is added as a query parameter; values whose text
                                    // is empty are left out.
                                    val textValue = GsonHelper.toJson(params.opt(it))
                                    if (textValue.isNotEmpty()) {
                                        builder.addQueryParameter(it, textValue)
                                    }
                                }
                                val realRequest = Request.Builder()
                                    .url(builder.build())
                                    .get()
                                    .build()
                                // execute() blocks this IO thread until the response arrives; a
                                // network failure throws and is caught below as -1 with the
                                // exception message.
                                it.newCall(realRequest).execute()
                            }
                            // A null client or a missing body gives an empty string, which fails
                            // JSON parsing and leaves jsonResponse null.
                            val bodyResponse = response?.body?.string() ?: ""
                            val jsonResponse: JSONObject? =
                                runCatching { JSONObject(bodyResponse) }.getOrNull()
                            // Success needs three 200s; for example, HTTP 200 with
                            // {"code":200,"status":500,"msg":"x"} reports error(200, "x", ""), and
                            // absent fields read as 0 through optInt.
                            if (response?.code == 200) {
                                if (jsonResponse != null) {
                                    val code = jsonResponse.optInt("code")
                                    val status = jsonResponse.optInt("status")
                                    if(code == 200 && status == 200){
                                            success?.invoke(bodyResponse)
                                    }else {
                                            error?.invoke(code, jsonResponse.optString("msg"), "")
                                    }
                                } else {
                                    error?.invoke(-1, "request Error", "")
                                }
                            } else {
                                // A non-200 HTTP code is reported with any msg from the body; a
                                // null response, when there is no client, reports -1 with an empty
                                // message.
                                val errorMsg = jsonResponse?.optString("msg") ?: ""
                                error?.invoke(response?.code ?: -1, errorMsg, "")
                            }
                        } catch (e: java.lang.Exception) {
                            error?.invoke(-1, e.message ?: "", "")
                        }
                    }
                }

                "POST" -> {
                    // The body is built on the calling thread before the coroutine starts. netOpt
                    // chooses between a ParamsBuilder-based body and one made by serializing the
                    // whole params object with GsonHelper.
                    val body = if (netOpt) {
                        val builder = ParamsBuilder.newParams()
                        params?.keys()?.forEach {
                            builder.addParams(it, params.opt(it))
                        }
                        JsonParamsBody.fromParams(builder)
                    } else {
                        JsonParamsBody(GsonHelper.toJson(params))

                    }

                    GlobalScope.launch(Dispatchers.IO) {
                        var apiClient: OkHttpClient?
                        var baseUrl: String? = RestClient.getJavaHost()
                        if (baseUrl != null && !baseUrl.endsWith("/")) {
                            baseUrl += "/"
                        }
                        AppLogBridge.logError("列表测试", "接口请求")
                        try {
                            apiClient = RestClient.getInstance().apiClient
                            val response = apiClient?.let {
                                val realURL =
                                    (baseUrl + if (url.startsWith("/")) url.substring(1) else url).toHttpUrlOrNull()
                                        ?: run { error?.invoke(-1, "request Error", ""); return@launch }
                                // Unlike the GET branch, params are not added to the query; the
                                // builder only rebuilds the parsed URL.
                                val builder = realURL.newBuilder()
                                val realRequest = Request.Builder()
                                    .url(builder.build())
                                    .post(body)
                                    .build()
                                it.newCall(realRequest).execute()
                            }
                            val bodyResponse = response?.body?.string() ?: ""
                            val jsonResponse: JSONObject? =
                                runCatching { JSONObject(bodyResponse) }.getOrNull()
                            // This uses the same three-way 200 check and error mapping as the GET
                            // branch.
                            if (response?.code == 200) {
                                if (jsonResponse != null) {
                                    val code = jsonResponse.optInt("code")
                                    val status = jsonResponse.optInt("status")
                                    if(code == 200 && status == 200){
                                        success?.invoke(bodyResponse)
                                    }else {
                                        error?.invoke(code, jsonResponse.optString("msg"), "")
                                    }
                                } else {
                                    error?.invoke(-1, "request Error", "")
                                }
                            } else {
                                val errorMsg = jsonResponse?.optString("msg") ?: ""
                                error?.invoke(response?.code ?: -1, errorMsg, "")
                            }
                        } catch (e: java.lang.Exception) {
                            error?.invoke(-1, e.message ?: "", "")
                        }
                    }
                }

                else -> {

                }
            }

        }

        /**
         * This is the entry point for HttpTaskHolder callers, which pass params as JSON text. The
         * text is parsed into a JSONObject and passed to the overload above, so malformed text
         * throws JSONException before any request starts.
         */
        override fun startHttpTask(
            url: String?,
            method: String?,
            params: String?,
            start: (() -> Unit)?,
            complete: (() -> Unit)?,
            success: ((String?) -> Unit)?,
            error: ((Int, String?, String?) -> Unit)?,
        ) {
            startHttpTask(url, method, JSONObject(params), start, complete, success, error)
        }

        /**
         * The value is read once, on first access; "1" selects the ParamsBuilder body, and any
         * other value, including the default "0", keeps the Gson body, so later AB changes are not
         * seen.
         */
        val netOpt by lazy {
            AbTestManager.getStringValue("netOpt_591", "0") == "1"
        }
    }
}
