/*
 * Turns a local image into a compressed payload file. The image bytes are Base64-encoded, joined
 * with the token's security key and base name behind a fixed marker, compressed, and written to a
 * new file in the app cache directory. The function returns the file path, or null when reading,
 * compressing or writing fails. The context comes from the shared UploadIdImageHelper and is
 * dereferenced with !! when a file is written.
 */
package com.torveria.duapp.common.helper

import android.text.TextUtils
import android.util.Base64
import com.torveria.duapp.common.utils.CompressUtils
import com.torveria.model.IdCardAliToken
import app.log2.AppLogger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class EncryptFileBySlatLambda1(
    private val helper: UploadIdImageHelper,
    private val token: IdCardAliToken
) : Function1<String, String?> {
    override fun invoke(itemFilePath: String): String? {
        val context = helper.context
        val key: String? = token.securityKey
        val name: String? = token.baseName
        //1.读取图片并做 Base64 编码
        var base64File: String? = null
        // An empty path skips reading and leaves base64File null. The payload then ends with the
        // text "null".
        if (!TextUtils.isEmpty(itemFilePath)) {
            var fis: FileInputStream? = null
            try {
                fis = FileInputStream(itemFilePath)
                val bytes = ByteArray(fis.available())
                fis.read(bytes)
                base64File = Base64.encodeToString(bytes, Base64.DEFAULT)
            } catch (e: IOException) {
                // Read errors are printed and no file is written.
                e.printStackTrace()
                return null
            } finally {
                try {
                    fis?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // Each of the three parts is preceded by the same marker. A null key or name is joined in
        // as the text "null".
        val encrypt = "@@_____" + key + "@@_____" + name +
                "@@_____" + base64File
        //2.压缩
        val compress = try {
            CompressUtils.compress(encrypt.toByteArray())
        } catch (e: Exception) {
            AppLogger.error("CompressUtils encryptBySlat", e)
            // A compression failure is logged and yields null, which skips writing and makes the
            // function return null.
            null
        }
        //3.存储到本地文件中
        val file: File
        if (compress != null) {
            // The name joins today's date as yyyyMMdd, an underscore, the current millisecond time
            // and a random UUID, so two calls in the same millisecond still get distinct files.
            file = File(
                context!!.cacheDir,
                SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())
                        + "_" + System.currentTimeMillis().toString() + UUID.randomUUID().toString()
            )
            try {
                FileOutputStream(file).use { fos ->
                    fos.write(compress)
                    // Returning inside use still closes the stream before the path reaches the
                    // caller.
                    return file.absolutePath
                }
            } catch (e: Exception) {
                AppLogger.error("CompressUtils encryptBySlat", e)
            }
        }
        // Reached when compression returned null or the write threw.
        return null
    }
}
