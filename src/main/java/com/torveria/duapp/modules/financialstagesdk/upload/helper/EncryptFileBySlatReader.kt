/*
 * Turns a local image into a cache file for upload. The file is read and Base64-encoded, then
 * joined with the token's security key and base name behind "@@_____" separators. The result is
 * compressed with CompressUtils and written under a unique name in the context's cache directory.
 * invoke supplies the helper's context and the token fields, so the helper must still hold a
 * context when the write runs. Read, compress and write failures are logged and reported under the
 * ENCRYPT_FILE_BY_SLAT step, each with its own label, and the method returns null instead of
 * throwing.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.helper

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.torveria.duapp.modules.financialstagesdk.helper.bm.EncryptUploadStep
import com.torveria.duapp.modules.financialstagesdk.model.IdCardAliToken
import app.compress.CompressUtils
import finance.UploadIdImageHelper2 as EncryptUploadReporter
import logging.Logger2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

internal class EncryptFileBySlatReader(private val helper: FsUploadIdImageHelper, private val token: IdCardAliToken) :
    (String) -> String? {
    override fun invoke(filePath: String): String? {
        return encryptFileBySlat(
            helper.context,
            filePath,
            token.securityKey, token.baseName
        )
    }

    /**
     * Returns the path of the written cache file, or null when reading, compression or writing
     * failed; those errors are reported rather than thrown.
     */
    private fun encryptFileBySlat(context: Context?, filePath: String, slat: String, baseName: String): String? {
        var inputStream: FileInputStream? = null
        var basename: String? = null
        // An empty path skips the read entirely, so the payload is still built, compressed and
        // written from the two token fields without image data.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                inputStream = FileInputStream(filePath)
                // The buffer is sized from available() and filled by a single read call, then the
                // whole array is encoded.
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                // Base64.DEFAULT inserts line breaks into long output, and they stay in the
                // payload.
                basename = Base64.encodeToString(buffer, Base64.DEFAULT)
            } catch (e: IOException) {
                e.printStackTrace()
                EncryptUploadReporter.reportEncryptUploadFailure(
                    EncryptUploadStep.ENCRYPT_UPLOAD_STEP_ENCRYPT_FILE_BY_SLAT.step,
                    Log.getStackTraceString(e),
                    "imageToBase64"
                )
                return null
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // For example, slat "k", baseName "b" and encoded data "QUJD" give
        // "@@_____k@@_____b@@_____QUJD", with the fields always in this order.
        basename = "@@_____$slat@@_____$baseName@@_____$basename"
        var compressByte: ByteArray? = null
        try {
            // A compression exception is reported but not rethrown, which leaves compressByte
            // null, so no file is written and null is returned.
            compressByte = CompressUtils.compress(basename.toByteArray())
        } catch (exp: Exception) {
            Logger2.tag("CompressUtils").error("CompressUtils encryptBySlat", exp)
            EncryptUploadReporter.reportEncryptUploadFailure(
                EncryptUploadStep.ENCRYPT_UPLOAD_STEP_ENCRYPT_FILE_BY_SLAT.step,
                Log.getStackTraceString(exp),
                "encryptBySlat(String from, String slat, String baseName)"
            )
        }
        var cryptoImagePath: String? = null
        if (compressByte != null) {
            // The name is a yyyyMMdd day stamp, an underscore, epoch milliseconds and a UUID
            // appended with no separator, which makes collisions between calls unlikely.
            val df: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
            val filename = df.format(Date()) + "_" + System.currentTimeMillis()
                .toString() + UUID.randomUUID().toString()
            // The !! throws if the context was cleared, for example by disconnectListener on
            // destroy, and that exception is not caught here.
            val encryptImageFile = File(context!!.cacheDir, filename)
            try {
                FileOutputStream(encryptImageFile).use { fos ->
                    fos.write(compressByte)
                    // The path is set only after write returns, so a write or close error leaves
                    // it null.
                    cryptoImagePath = encryptImageFile.absolutePath
                }
            } catch (exp: Exception) {
                Logger2.tag("CompressUtils").error("CompressUtils encryptBySlat", exp)
                EncryptUploadReporter.reportEncryptUploadFailure(
                    EncryptUploadStep.ENCRYPT_UPLOAD_STEP_ENCRYPT_FILE_BY_SLAT.step,
                    Log.getStackTraceString(exp),
                    "encryptBySlat(Context context, String filePath, String slat, String baseName)"
                )
            }
        }
        return cryptoImagePath
    }
}
