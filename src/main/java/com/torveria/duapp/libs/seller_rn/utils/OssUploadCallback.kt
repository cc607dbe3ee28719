package com.torveria.duapp.libs.seller_rn.utils

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * The result of a form upload to the OSS host: on success the object's url (host plus key), else
 * the HTTP code and message, or -1 and the error when the request failed.
 */
class OssUploadCallback(
    private val listener: FileUploadCallback,
    private val ossUrl: String,
    private val key: String
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        listener.onFailed(-1, e.message.orEmpty())
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (it.isSuccessful) {
                listener.onSuccess(ossUrl.trimEnd('/') + "/" + key)
            } else {
                listener.onFailed(it.code, it.message)
            }
        }
    }
}
