/*
 * Writes a watermarked PNG copy of the given bitmap into the activity's cache directory. It
 * returns the file path, or "" on any failure, paired with the original bitmap.
 * SaveImageOnlyAction runs it on the io scheduler, and the pair later reaches
 * SaveImageResultConsumer.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.WaterMarkUtil
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * 保存图片
 */
internal class SaveImageBitmapMapper(
    private val activity: AppCompatActivity?
) : (Bitmap?) -> Pair<String, Bitmap?> {
    /**
     * Fixed at true, so the public Pictures/du directory branch never runs.
     */
    private val useCacheDir = true
    override fun invoke(bitmap: Bitmap?): Pair<String, Bitmap?> {
        // The path is "" when the bitmap is null or recycled, the directory cannot be made, or the
        // bitmap is recycled before copying. It is also "" when any exception is thrown.
        var path = run {
            if (null != bitmap && bitmap.isRecycled.not()) {
                try {
                    var dirFile: File
                    if (useCacheDir) {
                        // A null activity throws here, and the catch below turns that into "".
                        dirFile = File(activity!!.cacheDir.absolutePath)
                    } else {
                        dirFile = File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                            "du"
                        )
                    }
                    if (dirFile.exists().not()) {
                        if (dirFile.mkdirs().not()) {
                            return@run ""
                        }
                    }
                    val file = PreviewFileUtils.buildFileName(dirFile).let(::File)
                    val out = ByteArrayOutputStream()
                    // The recycle check and the copy run under the monitor of
                    // PreviewFileUtils::class.java, so the bitmap is checked and copied in one
                    // step for any code sharing that lock.
                    val targetBitmap = synchronized(PreviewFileUtils::class.java) {
                        if (bitmap.isRecycled) {
                            return@run ""
                        }
                        // The watermark is drawn on a mutable ARGB_8888 copy, which leaves the
                        // caller's bitmap unchanged.
                        bitmap.copy(Bitmap.Config.ARGB_8888, true).also {
                            val canvas = Canvas(it)
                            WaterMarkUtil.drawLogoWaterMarkWithNewLogo(
                                WidgetGlobal.application,
                                canvas,
                                it,
                                it.width,
                                it.height
                            )
                        }
                    }
                    // The PNG is encoded into memory first, then written to the file in one call.
                    targetBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    val outData = out.toByteArray()
                    try {
                        val fos = FileOutputStream(file)
                        fos.use {
                            fos.write(outData)
                            fos.flush()
                        }
                    } finally {
                        // Only the watermarked copy is recycled, even when writing fails; the
                        // original bitmap stays usable.
                        targetBitmap.recycle()
                    }
                    file.absolutePath
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            } else {
                ""
            }
        }
        // The original bitmap is returned so the consumer can read its width and height.
        return Pair(path, bitmap)
    }
}
