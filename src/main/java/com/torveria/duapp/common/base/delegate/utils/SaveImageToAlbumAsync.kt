/*
 * Writes a bitmap as a PNG into a "du" folder under the public Pictures directory on the IO
 * dispatcher, then reports the result back in the caller's context. An empty path means nothing
 * was written, which happens with a null bitmap or any caught exception. On success, a
 * media-scanner broadcast makes the file visible to gallery apps. A given callback replaces both
 * toasts.
 */
package com.torveria.duapp.common.base.delegate.utils

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.activity.ComponentActivity
import com.torveria.duapp.common.utils.ToastUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 保存图片到相册
 *
 * @param activity 当前Activity
 * @param bitmap   要保存的Bitmap
 * @param callback 结果回调
 */
internal suspend fun saveImageToAlbumAsync(
    activity: ComponentActivity,
    bitmap: Bitmap?,
    callback: ((result: Boolean) -> Unit)? = null
) {
    val path = withContext(Dispatchers.IO) {
        var path = ""
        try {
            bitmap?.let {
                val directory = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ), "du"
                )

                // If creating the folder fails, opening the stream below throws and the path stays
                // empty.
                if (!directory.exists()) {
                    directory.mkdirs()
                }

                // The random suffix keeps names distinct for saves in the same second, and it can
                // be negative.
                val nextInt = Random().nextInt()
                val filePath = directory.absolutePath + File.separator + "Du_" +
                        SimpleDateFormat("yyMMddHHmmss").format(Date()) + nextInt +
                        ".png"


                val file = File(filePath)
                val bos = ByteArrayOutputStream()
                // PNG is lossless, so the quality argument 0 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
                val bitmapData = bos.toByteArray()

                FileOutputStream(file).use { fos ->
                    fos.write(bitmapData)
                    fos.flush()
                }

                // This is set only after the write finishes, so any earlier failure leaves the
                // path empty.
                path = file.absolutePath
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext path
    }


    if (path.isEmpty()) {
        // The toast shows only when no callback was passed, because invoke otherwise returns a
        // non-null Unit.
        callback?.invoke(false) ?: ToastUtils.showToast("保存出错")
    } else {
        activity.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(path))
            )
        )
        callback?.invoke(true) ?: ToastUtils.showToast("保存图片成功")
    }
}
