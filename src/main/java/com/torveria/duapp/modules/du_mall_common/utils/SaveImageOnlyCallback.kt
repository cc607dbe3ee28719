/*
 * Takes a saved image file and writes a watermarked copy into a new preview file. It first checks
 * that the activity is alive and the input exists, then calls Fenriria.load. Only its success
 * callback goes on: it reads the image bounds, picks either the full-size tiled watermark or the
 * WaterMarkUtil fallback, places it as a sticker at the bottom-right, and passes input, output and
 * sticker to the image process with WatermarkSaveCallback. Every failure branch logs with the same
 * prefix and toasts, adding detail only when EnvFlags.enabled.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.WaterMarkUtil
import com.torveria.duapp.libs.fenriria.Fenriria
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.utils.preview.PreviewFileUtils
import com.torveria.imageprocess.ImageSdk
import com.torveria.imageprocess.model.StickerInfo
import app.debug.EnvFlags
import app.log2.AppLogger
import app.reflect.StackTraceUtils
import java.io.File

/**
 * Implements Function1<File, Unit>, so an instance can be passed anywhere a (File) -> Unit lambda
 * is expected.
 */
internal class SaveImageOnlyCallback(private val activity: FragmentActivity) : Function1<File, Unit> {
    override fun invoke(file: File) {
        // Liveness is checked again inside the load callbacks in case the activity finishes before
        // they run.
        if (activity.isActivityAlive()) {
            // Existence is read before createPreviewFile runs. The preview file is still created
            // when the input is missing.
            val isExist = file.exists()
            val watermarkFile = PreviewFileUtils.createPreviewFile(activity)
            if (watermarkFile == null) {
                val msg = "outputFile null"
                AppLogger.error("${"MallWatermarkUtil saveImage errorInfo: "}${msg}")
                if (EnvFlags.enabled){
                    ToastUtils.showToast(getStringRes(R.string.mall_save_image_error) + "errorInfo:${msg}")
                } else {
                    ToastUtils.showToast(getStringRes(R.string.mall_save_image_failure))
                }
                return
            } else {
                if (isExist) {
                    val inputPath = file.absolutePath
                    val outputPath = watermarkFile.absolutePath
                    // Only the success callback continues the save, and it ignores both arguments.
                    Fenriria.load(true, activity, success = { _, _ ->
                        if (activity.isActivityAlive()) {
                            // If createImageProcess returns null, nothing happens: no toast and no
                            // log.
                            ImageSdk.createImageProcess()?.let { imageProcess ->
                                runCatching {
                                    // inJustDecodeBounds reads only the dimensions. For an
                                    // unreadable file, outWidth and outHeight stay at -1, which
                                    // later makes createBitmap throw; the runCatching here catches
                                    // that.
                                    val bo = BitmapFactory.Options()
                                    bo.inJustDecodeBounds = true
                                    BitmapFactory.decodeFile(inputPath, bo)
                                    val w = bo.outWidth
                                    val h = bo.outHeight
                                    // The remote flag defaults to true, which allows images up to
                                    // twice cachedHeightDp.
                                    val supportLongImage = RemoteConfigHelper.getBoolean(
                                        "productDetails",
                                        "v558_support_2screen_long_img_save",
                                        true
                                    )
                                    MallScreenGridUtils.getScreenWidthPx(activity)
                                    val maxH = MallScreenGridUtils.cachedHeightDp
                                    // Capped at 16000 and compared directly with the pixel sizes w
                                    // and h. For example, cachedHeightDp 800 gives 1600 with the
                                    // flag on, and 9000 would give 16000.
                                    val wh = (if (supportLongImage) maxH * 2 else maxH).coerceAtMost(16000)
                                    // When both sides fit within wh, the watermark is built at
                                    // exactly w×h; otherwise the fixed-size WaterMarkUtil
                                    // watermark is used.
                                    val waterMarkBitmap = if (h <= wh && w <= wh) {
                                        MallWatermarkUtil.createWatermarkBitmap(activity, w, h)
                                    } else {
                                        WaterMarkUtil.createWaterMarkBitmap(activity)
                                    }
                                    // These offsets align the watermark's bottom-right corner with
                                    // the image's; setCoord gets them as fractions. For 1080×1920
                                    // with a 300×100 watermark, dx=780 and dy=1820, giving (0.722,
                                    // 0.948). A full-size watermark gives (0, 0).
                                    val dx = w - waterMarkBitmap.width
                                    val dy = h - waterMarkBitmap.height
                                    val watermarkStyle = StickerInfo(waterMarkBitmap).apply {
                                        setCoord(1f * dx / w, 1f * dy / h)
                                    }
                                    // The output goes to the preview file path. The result is
                                    // handled by WatermarkSaveCallback, which also receives
                                    // imageProcess.
                                    imageProcess.process(
                                        inputPath,
                                        outputPath,
                                        watermarkStyle,
                                        WatermarkSaveCallback(
                                            activity,
                                            imageProcess
                                        )
                                    )
                                }.onFailure {
                                    // Any exception in the block is logged with its stack trace,
                                    // toasted, and reported under "pm_save_img_error".
                                    val msg = "${"msg = "}${StackTraceUtils.getStackTrace(it)}"
                                    AppLogger.error("${"MallWatermarkUtil saveImage errorInfo: "}${msg}")
                                    if (EnvFlags.enabled){
                                        ToastUtils.showToast(getStringRes(R.string.mall_save_image_error) + "errorInfo:${msg}")
                                    } else {
                                        ToastUtils.showToast(getStringRes(R.string.mall_save_image_failure))
                                    }
                                    ExceptionReporter.reportException(
                                        "pm_save_img_error",
                                        it
                                    )
                                }
                            }
                        }
                    }, error = {
                        if (activity.isActivityAlive()) {
                            // A null error message becomes an empty string before it is logged.
                            val msg = it ?: ""
                            AppLogger.error("${"MallWatermarkUtil saveImage errorInfo: "}${msg}")
                            if (EnvFlags.enabled){
                                ToastUtils.showToast(getStringRes(R.string.mall_save_image_error) + "errorInfo:${msg}")
                            } else {
                                ToastUtils.showToast(getStringRes(R.string.mall_save_image_failure))
                            }
                        }
                    }, "0ce043f5393a50070c9e536eb35d3b3e", "4e202584b836a0fd3d84ba4ec6482c64", "2cea0aff73afa5dd6811483da9f24a38")
                } else {
                    // A missing input file is logged and toasted, and the method returns without
                    // loading.
                    val msg = "not isExist"
                    AppLogger.error("${"MallWatermarkUtil saveImage errorInfo: "}${msg}")
                    if (EnvFlags.enabled){
                        ToastUtils.showToast(getStringRes(R.string.mall_save_image_error) + "errorInfo:${msg}")
                    } else {
                        ToastUtils.showToast(getStringRes(R.string.mall_save_image_failure))
                    }
                    return
                }
            }
        } else {
            // When the activity is no longer alive, the message comes from a string resource, and
            // a toast is still shown.
            val msg = getStringRes(R.string.mall_activity_lately)
            AppLogger.error("${"MallWatermarkUtil saveImage errorInfo: "}${msg}")
            if (EnvFlags.enabled){
                ToastUtils.showToast(getStringRes(R.string.mall_save_image_error) + "errorInfo:${msg}")
            } else {
                ToastUtils.showToast(getStringRes(R.string.mall_save_image_failure))
            }
        }
    }
}
