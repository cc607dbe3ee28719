/*
 * Runs one share request from a page's parameter map. The "type" value chooses the parameter
 * variant passed to ShareParamsFactory and the target media, and results go through a
 * ShareHandler.ShareCallback bound to the type and eventId.
 */
package com.torveria.duapp.modules.web.handlers.defaults

import android.app.Activity
import android.content.Context
import com.torveria.duapp.modules.share.ShareController
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA
import share.params.ShareParamsFactory

//需要区分小程序分享
class ShareRunnable(val params: Map<*, *>, val bridge: ShareHandler, val context: Context) : Runnable {
    override fun run() {
        val type = params["type"] as String?
        var appType = 0
        type?.let {
            if (type == "wxminapp") {
                appType = 1
            } else if (type == "qqminapp") {
                appType = 2
            }
        }

        val eventId = params["eventId"] as String?
        val listener = ShareHandler.ShareCallback(bridge, type, eventId)

        // The context must be an Activity; any other context throws ClassCastException.
        val controller = ShareController.create(context as Activity)
        val shareInfo = ShareParamsFactory.buildShareInfo(appType, params)

        controller.request = shareInfo
        controller.listener = listener

        // Only "friends", "wechat", "wxminapp" and "wechat_text" start a share; any other type,
        // "qqminapp" included, returns without sharing.
        when (type) {
            "friends" -> controller.share(SHARE_MEDIA.WEIXIN_CIRCLE)
            "wechat", "wxminapp", "wechat_text" -> controller.share(SHARE_MEDIA.WEIXIN)
            else -> return
        }
    }
}
