/*
 * Takes a loaded image file and stamps a watermark onto a copy written to a new preview file. It
 * first reads the original's EXIF comment on the IO dispatcher. It then starts a main-thread
 * coroutine that calls Fenriria.load: the success callback runs the image process, and the failure
 * callback shows the error toast. The EXIF comment is passed to LongImageProcessCallback together
 * with the output. Both coroutines run in the activity's lifecycleScope, so they are cancelled
 * when the activity is destroyed.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.exif2.ImageComments
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.utils.WaterMarkUtil
import com.torveria.duapp.libs.fenriria.Fenriria
import com.torveria.imageprocess.ImageSdk
import com.torveria.imageprocess.model.StickerInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

internal class SaveImageOnlyListener(
    private val activity: AppCompatActivity,
    private val listener: QaPhotoListener
) :
    Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // The callback result is cast without a check, so anything other than a File throws
        // ClassCastException here.
        val origin = result as File
        val originValid = origin.exists()
        // A null target file and a missing origin both end in the error toast, and no work starts.
        val targetFile = PreviewFileUtils.createPreviewFile(activity)
        if (targetFile == null) {
            QaPhotoListener.showErrorToast(listener)
        } else if (originValid) {
            val filePath: String = origin.absolutePath
            val outputPath: String = targetFile.absolutePath
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val comment = ImageComments.readExifComment(filePath)
                // This starts a new main-thread coroutine instead of switching context, so the IO
                // coroutine ends right after reading the comment.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    Fenriria
                        .load(
                            true,
                            activity,
                            { _, _ ->
                                if (activity.isActivityAlive()) {
                                    // The processor is cached on the shared listener, so it is
                                    // created once and reused for later saves.
                                    if (listener.imageProcess == null) {
                                        listener.imageProcess = ImageSdk.createImageProcess()
                                    }
                                    listener.imageProcess?.let {
                                        val watermark =
                                            WaterMarkUtil.createWaterMarkBitmap(activity)
                                        val options = BitmapFactory.Options()
                                        // A bounds-only decode fills outWidth and outHeight
                                        // without allocating the bitmap.
                                        options.inJustDecodeBounds = true
                                        BitmapFactory.decodeFile(filePath, options)
                                        val sourceHeight = options.outHeight
                                        val sourceWidth = options.outWidth
                                        // x and y place a watermark-sized box flush with the
                                        // bottom-right corner, and are then scaled to fractions of
                                        // the source size. For example, a 1080x1920 image with a
                                        // 200x100 watermark gives 880/1080 ≈ 0.815 and 1820/1920 ≈
                                        // 0.948. A watermark wider or taller than the source gives
                                        // a negative fraction.
                                        val x = sourceWidth - watermark.width
                                        val y = sourceHeight - watermark.height
                                        val stickerInfo = StickerInfo(watermark)
                                        stickerInfo.setCoord(
                                            x * 1f / sourceWidth,
                                            y * 1f / sourceHeight
                                        )
                                        val imageCallback = LongImageProcessCallback(
                                            listener,
                                            activity,
                                            comment
                                        )
                                        // Reads filePath and writes the watermarked result to
                                        // outputPath. Completion is reported to
                                        // LongImageProcessCallback, which also holds the saved
                                        // EXIF comment.
                                        it.process(filePath,outputPath,stickerInfo,imageCallback)
                                    }
                                }
                            },
                            {
                                if (activity.isActivityAlive()) {
                                    QaPhotoListener.showErrorToast(listener)
                                }
                            },
                            "0ce043f5393a50070c9e536eb35d3b3e",
                            "4e202584b836a0fd3d84ba4ec6482c64",
                            "2cea0aff73afa5dd6811483da9f24a38"
                        )
                }
            }
        } else QaPhotoListener.showErrorToast(listener)
    }
}
