/*
 * Writes a bitmap as a PNG into the public Pictures/du folder and reports the outcome. The first
 * attempt is a direct file write; if that throws on Android Q or later, it falls back to a
 * MediaStore insert. Saving runs on Dispatchers.IO and yields a location plus a flag. The flag is
 * true only for a filesystem path, which the caller then announces with a media-scan broadcast.
 */
package com.torveria.duapp.modules.share.util

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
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

suspend fun saveImageToAlbumAndNotify(
    activity: ComponentActivity,
    callback: ((success: Boolean) -> Unit)?,
    bitmap: Bitmap?
) {
    val filePath = withContext(Dispatchers.IO) {
        saveBitmapToAlbum(activity, bitmap)
    }
    // A non-null, non-empty location means one of the two save paths succeeded.
    if (!filePath?.first.isNullOrEmpty()) {
        // Only direct file writes are broadcast; the MediaStore path already created its own
        // entry.
        filePath?.takeIf { it.second }?.run {
            activity.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(File(first))
                )
            )
        }
        // invoke returns a non-null Unit, so the toast shows only when there is no callback.
        callback?.invoke(true) ?: ToastUtils.showToast("保存图片成功")
    } else {
        callback?.invoke(false) ?: ToastUtils.showToast("保存出错")
    }
}

/**
 * Returns null for a null bitmap, or when every attempt available on this Android version fails.
 */
private fun saveBitmapToAlbum(activity: ComponentActivity, bitmap: Bitmap?): Pair<String, Boolean>? {
    bitmap?.let {
        try {
            val folderPath = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                ,
                "du"
            )
            // The result of mkdirs is not checked; if the folder is still missing,
            // FileOutputStream throws FileNotFoundException, which the catch below handles.
            if (!folderPath.exists()) {
                folderPath.mkdirs()
            }
            val date = SimpleDateFormat("yyMMddHHmmss")
            // Appended to the second-resolution timestamp to separate names; nextInt can be
            // negative, so the name may contain a minus sign.
            val randomNum = Random().nextInt()
            val filePath = folderPath.absolutePath + File.separator +
                "Du_${date.format(Date())}${randomNum}.png"
            val file = File(filePath)
            // The PNG is compressed fully into memory first, then written with a single write
            // call.
            val baos = ByteArrayOutputStream()
            it.compress(Bitmap.CompressFormat.PNG, 0, baos)
            val buffer = baos.toByteArray()
            val fos = FileOutputStream(file)
            fos.use { outputStream ->
                outputStream.write(buffer)
                outputStream.flush()
            }
            return Pair(file.absolutePath, true)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 在 Android Q 及之后的版本保存图片
            try {
                val date = SimpleDateFormat("yyMMddHHmmss")
                val fileName = "Du_${date.format(Date())}.png"

                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/du"
                    )
                    // IS_PENDING 1 keeps the item hidden from other apps while it is written; it
                    // is reset to 0 below to publish it.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }

                val uri = activity.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
                    ?: return null

                // If the stream is null, the write is skipped but the pending flag is still
                // cleared.
                activity.contentResolver.openOutputStream(uri)?.use {
                    it.run {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
                    }
                }

                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)

                activity.contentResolver.update(uri, values, null, null)

                // false marks a content URI string rather than a file path, so no scan broadcast
                // follows.
                return Pair(uri.toString(), false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    return null
}
