/*
 * Answers a page's request to check a list of permission names. Each name under "permission" is
 * mapped to a boolean, and the map is sent back through the controller as the data of a status-200
 * response under "checkPermissionCallback". The same entries are then merged into the incoming
 * parameters, which are returned. Nothing is sent or merged when no controller was supplied.
 */
package com.torveria.duapp.modules.web.handlers

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.web.JockeyRequestHandler
import com.torveria.duapp.libs.web.JsBridgeCallback
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import com.torveria.duapp.modules.web.bean.JockeyResponse
import app.auth.KeyUtils

/**
 * js 调用检测具体权限
 */
class CheckPermissionHandler(controller: AbstractWebViewController?) : JockeyRequestHandler {
    /**
     * Only respondWithValue is called on it; when it is null, handleRequest returns the parameters
     * untouched.
     */
    private val controller: JsBridgeCallback? = controller

    override fun handleRequest(context: Context?, parameters: MutableMap<Any, Any?>?): MutableMap<Any, Any?>? {
        if (controller != null) {
            val response = JockeyResponse<Any>()
            response.status = 200

            val resp = mutableMapOf<Any, Any?>()
            // Null parameters, or a "permission" value that is not a list, leave resp empty, so
            // the page still gets a response, just with empty data.
            val paramMap = parameters?.let { parameters["permission"] }
            if (paramMap is List<*>) {
                paramMap.forEach { item ->
                    val permissionKey = item ?: ""
                    val isSuccess: Boolean = when (permissionKey) {
                        "notification" -> {
                            // Below API 26 the check is skipped and notifications are reported as
                            // allowed.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val manager =
                                    context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                manager.areNotificationsEnabled()
                            } else {
                                true
                            }
                        }

                        "ignoringBatteryOptimizations" -> {
                            // Below API 23 this check is skipped and the app counts as exempt; on
                            // newer versions a null PowerManager counts as not exempt.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val powerManager: PowerManager? = KeyUtils.getPowerManager(context) as PowerManager?
                                powerManager?.isIgnoringBatteryOptimizations(context!!.packageName) ?: false
                            } else {
                                true
                            }
                        }

                        "autoStart" -> {
                            // This is not a system check: it reads the flag saved under
                            // PERMISSION_ENABLE_AUTO_START through MmkvUtils.
                            MmkvUtils.get(
                                false,
                                "PERMISSION_ENABLE_AUTO_START",
                                null
                            ) as Boolean
                        }

                        else -> true
                    }
                    resp[permissionKey] = isSuccess

                }
            }
            response.data = resp
            controller.respondWithValue("checkPermissionCallback", response)
            parameters?.putAll(resp)
        }
        return parameters
    }

}
