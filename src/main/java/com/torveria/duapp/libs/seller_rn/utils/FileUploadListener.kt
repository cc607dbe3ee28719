package com.torveria.duapp.libs.seller_rn.utils

import java.io.File

/**
 * Ends one FileUploadUtil upload: the uploaded file is the cache copy FileUploadUtil made, so it is
 * deleted once the upload has succeeded or failed, then the result goes to callback.
 */
class FileUploadListener(private val file: File, private val callback: FileUploadCallback) : FileUploadCallback {
    override fun onSuccess(url: String) {
        file.delete()
        callback.onSuccess(url)
    }

    override fun onFailed(code: Int, msg: String) {
        file.delete()
        callback.onFailed(code, msg)
    }
}
