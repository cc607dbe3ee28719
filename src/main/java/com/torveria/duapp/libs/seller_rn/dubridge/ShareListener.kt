/*
 * Adapts share outcomes to a React Native callback. Success passes a null error and the media
 * name. Error and cancel both go through ReactUtils.invokeResult with code 12, using the
 * throwable's message or "cancel".
 */
package com.torveria.duapp.libs.seller_rn.dubridge

import app.share.callback.ShareCallback
import com.facebook.react.bridge.Callback
import com.torveria.duapp.modules.rn.utils.ReactUtils
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA

class ShareListener  constructor(private val callback: Callback) : ShareCallback{
    override fun onShareSuccess(media: SHARE_MEDIA?) {
        callback.invoke(null, media?.name)
    }

    override fun onShareError(media: SHARE_MEDIA?, throwable: Throwable?) {
        ReactUtils.invokeResult(12, throwable?.message, callback)
    }

    override fun onShareCancel(media: SHARE_MEDIA?) {
        ReactUtils.invokeResult(12, "cancel", callback)
    }

    override fun onShareStart(media: SHARE_MEDIA?) {
    }
}
