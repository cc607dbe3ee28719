/*
 * Uploads the cache file produced by the reader. If the helper's context is still live, it builds
 * UploadParams with one item for that path and with the token's credentials, endpoint and bucket.
 * It then dispatches the upload with an UploadCallback and reports the step as a success.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.helper

import com.torveria.duapp.libs.upload.UploadDispatcher
import com.torveria.duapp.libs.upload.UploadParams
import com.torveria.duapp.modules.financialstagesdk.helper.bm.EncryptUploadStep
import com.torveria.duapp.modules.financialstagesdk.model.IdCardAliToken
import finance.UploadIdImageHelper2 as EncryptUploadReporter
import app.safety.SafetyUtil
import upload.UploadItem

internal class EncryptFileBySlatUploader(private val helper: FsUploadIdImageHelper, private val token: IdCardAliToken) : (String?) -> Unit {

    override fun invoke(cryptoFilePath: String?) {
        // 加密完成后，上传到阿里云
        if (SafetyUtil.isObjectSafe(helper.context)) {
            // A null or empty path, which the reader returns on failure, becomes an
            // IllegalArgumentException rather than a silent skip.
            if (cryptoFilePath.isNullOrEmpty()) {
                throw IllegalArgumentException("cryptoImageFilePath null")
            }
            val uploadParams = UploadParams()
            val files = ArrayList<UploadItem>()
            files.add(UploadItem(cryptoFilePath, false))
            uploadParams.setFiles(files)
            uploadParams.setToken(
                UploadParams.UploadToken(
                    token.accessKeyId,
                    token.securityToken,
                    token.accessKeySecret
                )
            )
            uploadParams.setEndpoint(token.endpoint)
            uploadParams.setBucket(token.bucket)
            uploadParams.setCdnUrl("/")
            uploadParams.setBufferPath("duapp/image/")
            UploadDispatcher.upload(helper.context, uploadParams, UploadCallback(helper, token), null, false)
            // This report is sent as soon as upload() returns, independently of what
            // UploadCallback later receives.
            EncryptUploadReporter.reportEncryptUploadSuccess(EncryptUploadStep.ENCRYPT_UPLOAD_STEP_ENCRYPT_FILE_BY_SLAT.step)
        }
    }
}
