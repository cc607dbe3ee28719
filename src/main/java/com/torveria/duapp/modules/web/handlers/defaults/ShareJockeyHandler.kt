/*
 * Handles a web page's share command by building share parameters from its map and handing them to
 * a ShareController for a WeChat target. A remote "imageUrl" is loaded through DuImage, and the
 * loaded or failed result goes to consumer objects that receive this handler. An inline "value"
 * string is decoded from Base64 into a bitmap. A "text" type is copied to the clipboard before
 * sharing. Only cancel and error outcomes are sent back to the page, through notifyShareResult,
 * tagged with the page's eventId.
 */
package com.torveria.duapp.modules.web.handlers.defaults

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import com.torveria.duapp.common.ui.BaseActivity
import com.torveria.duapp.common.utils.ClipboardUtils
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.web.JockeyRequestHandler
import com.torveria.duapp.libs.web.JsBridgeCallback
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import com.torveria.duapp.modules.share.ShareController
import com.torveria.duapp.modules.share.ShareParams
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA
import com.torveria.duapp.modules.web.bean.JockeyResponse
import maps.MapBuilder2 as MapFactory
import app.safety.SafetyUtil
import app.share.callback.ShareCallback

class ShareJockeyHandler(controller: AbstractWebViewController?) : JockeyRequestHandler {

    /**
     * Held as a JsBridgeCallback for notifyShareResult; when it is null, no share result ever
     * reaches the page.
     */
    val controller: JsBridgeCallback? = controller

    override fun handleRequest(context: Context?, command: MutableMap<Any?, Any?>): MutableMap<Any?, Any?>? {
        try {
            // A value that is present but not a String throws ClassCastException here, and the
            // outer catch swallows it, so nothing is shared.
            val type = command["type"] as String?
            val copyText = command["app"] as String?
            val text = command["content"] as String?
            val eventId = command["eventId"] as String?
            val imageUrl = command["imageUrl"] as String?
            val value = command["value"] as String?
            if ("image" == type && TextUtils.isEmpty(imageUrl).not()) {
                // The progress dialog is shown only for a BaseActivity context; for any other
                // context the load continues without it.
                if (SafetyUtil.isObjectSafe(context)) {
                    if (context is BaseActivity) {
                        context.showProgressDialog("")
                    }
                }
                imageUrl?.apply {
                    val options = DuImage.createOptions(this)
                    // The consumers receive this handler and the eventId, so they can share or
                    // report back after the asynchronous load.
                    options.bitmapConsumer = ShareImageConsumer(context, text, this@ShareJockeyHandler, copyText, eventId)
                    options.failureConsumer = ErrorHideLoadingConsumer(context, this@ShareJockeyHandler, eventId)
                    options.load()
                }
            } else {
                if ("image" == type && TextUtils.isEmpty(value).not()) {
                    // Everything after the first comma is treated as Base64; for "prefix,payload",
                    // strings[1] is "payload" and any further parts are ignored.
                    val strings = value?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                    // A value with no comma leaves a single part, so nothing is shared and no
                    // result is sent.
                    if (strings?.size!! > 1) {
                        val shareInfo = ShareParams().apply {
                            // Invalid Base64 throws here, outside the inner try, and ends in the
                            // outer catch.
                            val decode = Base64.decode(strings[1], Base64.DEFAULT)
                            try {
                                // If bitmap decoding throws, the raw bytes are kept as thumbData
                                // instead.
                                bitmap= BitmapFactory.decodeByteArray(decode, 0, decode.size)
                                miniProgramAppId = text
                            } catch (e: Exception) {
                                thumbData = decode
                            }
                            clipImage = false
                        }
                        shareContent(context, copyText, eventId, shareInfo)
                    }
                } else if ("text" == type) {
                    val shareInfo = ShareParams()
                    shareInfo.title = text
                    // The text goes to the clipboard under the label "card_game_invitation" before
                    // the share starts.
                    ClipboardUtils.getInstance(context).copyText("card_game_invitation",text)
                    shareContent(context, copyText, eventId, shareInfo)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The command is returned unchanged on every path; share outcomes arrive later and
        // separately.
        return command
    }

    //分享
    fun shareContent(context: Context?, copyText: String?, eventId: String?, shareInfo: ShareParams) {
        // A non-Activity context skips the share silently.
        if (context is Activity && SafetyUtil.isObjectSafe(context)) {
            val controller = ShareController.create(context)
            controller.request = shareInfo
            // Start and success are left empty, so the page hears only about cancel (code 1) or
            // error (code -500).
            controller.listener = object : ShareCallback {

                override fun onShareStart(shareMedia: SHARE_MEDIA?) {}

                override fun onShareSuccess(shareMedia: SHARE_MEDIA?) {

                }

                override fun onShareCancel(shareMedia: SHARE_MEDIA?) {
                    notifyShareResult(SHARE_CANCELED, eventId)
                }

                override fun onShareError(shareMedia: SHARE_MEDIA?, throwable: Throwable?) {
                    notifyShareResult(-500, eventId)
                }
            }
            // copyText chooses the channel: "wechat" shares to WEIXIN and "friends" to
            // WEIXIN_CIRCLE; any other value builds the controller but never shares.
            if ("wechat" == copyText) {
                controller.share(SHARE_MEDIA.WEIXIN)
            } else if ("friends" == copyText) {
                controller.share(SHARE_MEDIA.WEIXIN_CIRCLE)
            }
        }
    }

    /**
     * Status is always 200; the real outcome is in data, for example {eventId: "abc", code: 1} for
     * a cancel, sent under "shareToOtherAppCallback".
     */
    fun notifyShareResult(code: Int, eventId: String?) {
        controller?.let {
            val response = JockeyResponse<Map<*, *>>()
            response.status = 200
            val data = MapFactory.create<String, Any>("eventId", eventId)
            data["code"] = code
            response.data = data
            controller.respondWithValue("shareToOtherAppCallback", response)
        }
    }

    companion object {
        private const val SHARE_CANCELED = 1
    }
}
