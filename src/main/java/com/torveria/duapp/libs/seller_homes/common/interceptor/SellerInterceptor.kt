/*
 * Intercepts ARouter navigation and sends customer service routes to CustomerServiceNavigator
 * instead of letting them continue. For the browser page route, the loadUrl extra is parsed, and
 * its path and query parameters take the place of the postcard's own path and extras. Mini routes
 * for the customer service mini ids build their parameters from an options JSON. Merchant chat and
 * session list paths copy every query parameter or extra. All other routes continue unchanged, and
 * init must run first so applicationContext is set.
 */
package com.torveria.duapp.libs.seller_homes.common.interceptor

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import androidx.camera.core.impl.utils.b_2
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.blankj.utilcode.util.ActivityUtils
import com.torveria.duapp.libs.seller_homes.customerservice.CustomerServiceNavigator
import com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceAccount
import org.json.JSONException
import org.json.JSONObject

/**
 * Priority 33 fixes where this runs relative to other ARouter interceptors.
 */
@Interceptor(name = "SellerInterceptor", priority = 33)
class SellerInterceptor : IInterceptor {

    @JvmField
    var applicationContext: Context? = null

    override fun init(context: Context?) {
        // Holds the application context. It stays null until init runs and serves as the fallback
        // when there is no top activity.
        applicationContext = context?.applicationContext
    }

    private fun isDebuggableApp(): Boolean {
        // Returns false when init has supplied no context.
        val flags = applicationContext?.applicationInfo?.flags ?: return false
        return flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // A null postcard or callback returns without calling onContinue on the callback.
        val safePostcard = postcard ?: return
        val safeCallback = callback ?: return

        val rawPath = safePostcard.path.orEmpty()
        val loadUrl = if (rawPath == "/web/BrowserPage") {
            safePostcard.extras.getString("loadUrl")?.let { Uri.parse(it) }
        } else {
            null
        }
        val resolvedPath = loadUrl?.path ?: rawPath
        // A loadUrl query value wins over the extra with the same name.
        val miniId = loadUrl?.getQueryParameter("miniId")
            ?: safePostcard.extras.getString("miniId")
        val page = loadUrl?.getQueryParameter("page")
            ?: safePostcard.extras.getString("page")
        val isMiniRoute = rawPath == "/mini/open" ||
            resolvedPath.contains("mini/createMiniViewController") ||
            resolvedPath.contains("mini/open")
        val isCustomerService = miniId == "DuCustomerServiceRN" &&
            (page in CustomerServiceAccount.allowedPages || page == "DuChartListPage")
        // Customer service mini pages are opened in the native container instead
        val isDirectRouteMatch = isMiniRoute && (
            miniId in setOf("DuCustomerServiceChatPageRN", "DuCustomerServiceSessionListRN") ||
                isCustomerService
            )
        if (isDirectRouteMatch) {
            val params = linkedMapOf<String, String?>()
            val options = loadUrl?.getQueryParameter("options")
                ?: safePostcard.extras.getString("options")
            try {
                val sourceJson = JSONObject(options ?: "{}")
                // Values may sit under "params" or at the top level. Null values are skipped, so
                // {"params":{"a":1,"b":null}} yields only a="1".
                val jsonObject = sourceJson.optJSONObject("params") ?: sourceJson
                jsonObject.keys().forEach { key ->
                    if (!jsonObject.isNull(key)) {
                        params[key] = jsonObject.opt(key)?.toString()
                    }
                }
            } catch (_: JSONException) {
                b_2.e("invalid customer service parameters", safeCallback)
                return
            }
            // With no page given, DuChartPage is used.
            params["customerServicePage"] = page ?: "DuChartPage"
            // Debug ip and port are copied only when the app is debuggable and debug is requested.
            if (isDebuggableApp() && (
                    loadUrl?.getQueryParameter("debug") == "true" ||
                        safePostcard.extras.getBoolean("debug", false)
                    )
            ) {
                params["chatDebugIp"] = loadUrl?.getQueryParameter("ip")
                    ?: safePostcard.extras.getString("ip")
                params["chatDebugPort"] = loadUrl?.getQueryParameter("port")
                    ?: safePostcard.extras.getString("port")
            }
            val activity = ActivityUtils.getTopActivity() ?: applicationContext
            // The list route gets an empty map, so the parameters parsed above are not passed on.
            if (miniId == "DuCustomerServiceSessionListRN" || page == "DuChartListPage") {
                CustomerServiceNavigator.showList(activity, emptyMap())
            } else {
                CustomerServiceNavigator.open(activity, params)
            }
            b_2.e("customer service native container", safeCallback)
            return
        }

        // Routes outside customer service continue unchanged.
        if (!resolvedPath.contains("merchant/kfchatPage") && !resolvedPath.contains("merchant/sessionlist")) {
            safeCallback.onContinue(safePostcard)
            return
        }

        val params = linkedMapOf<String, String?>()
        // A browser route copies only the loadUrl query, while other routes copy every extra as a
        // string.
        if (loadUrl != null) {
            loadUrl.queryParameterNames.forEach { key ->
                params[key] = loadUrl.getQueryParameter(key)
            }
        } else {
            safePostcard.extras.keySet().forEach { key ->
                params[key] = safePostcard.extras.get(key)?.toString()
            }
        }

        val activity = ActivityUtils.getTopActivity() ?: applicationContext
        if (resolvedPath.contains("merchant/kfchatPage")) {
            CustomerServiceNavigator.open(activity, params)
        } else {
            CustomerServiceNavigator.showList(activity, params)
        }
        b_2.e("customer service native container", safeCallback)
    }
}
