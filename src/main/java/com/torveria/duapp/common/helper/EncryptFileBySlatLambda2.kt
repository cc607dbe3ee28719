/*
 * Uploads the file written by the encrypt step. It builds UploadParams from the token's
 * credentials, endpoint and bucket, then hands them to UploadDispatcher with an
 * IdImageUploadCallback bound to the same helper and token.
 */
package com.torveria.duapp.common.helper

import com.torveria.duapp.libs.upload.UploadDispatcher
import com.torveria.duapp.libs.upload.UploadParams
import com.torveria.model.IdCardAliToken
import app.safety.SafetyUtil
import upload.UploadItem

class EncryptFileBySlatLambda2(
    private val helper: UploadIdImageHelper,
    private val token: IdCardAliToken
) : Function1<String?, Unit> {
    override fun invoke(cryptoImageFilePath: String?) {
        // Returns without uploading when SafetyUtil rejects the helper's context.
        if (!SafetyUtil.isObjectSafe(helper.context)) {
            return
        }
        if (cryptoImageFilePath.isNullOrEmpty()) {
            // A null or empty path, which the encrypt step returns on failure, is raised as an
            // exception instead of being uploaded.
            throw IllegalArgumentException("cryptoImageFilePath null")
        }

        val uploadTask = UploadParams()
        uploadTask.files = arrayListOf(UploadItem(cryptoImageFilePath, false))

        uploadTask.token = UploadParams.UploadToken(
            token.accessKeyId, token.accessKeySecret,
            token.securityToken
        )
        uploadTask.endpoint = token.endpoint
        uploadTask.bucket = token.bucket
        // cdnUrl and bufferPath are fixed here and are not taken from the token.
        uploadTask.cdnUrl = "/"
        uploadTask.bufferPath = "duapp/image/"
        UploadDispatcher.upload(
            helper.context, uploadTask,
            IdImageUploadCallback(helper, token), null, false
        )
    }
}
