package com.torveria.duapp.libs.seller_rn.utils

/**
 * Result of one FileUploadUtil upload: the uploaded file's url, or an error code and message
 * (code -1 for local failures such as a missing token payload or a file that can't be read).
 */
interface FileUploadCallback {
    fun onSuccess(url: String)

    fun onFailed(code: Int, msg: String)
}
