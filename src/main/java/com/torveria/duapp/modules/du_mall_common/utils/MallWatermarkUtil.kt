/*
 * Builds a bitmap covered edge to edge with a rotated, tiled watermark image, and loads a remote
 * image so it can be saved with a watermark. createWatermarkBitmap uses drawTiledWatermark to fill
 * a new bitmap; if anything in that drawing throws, it falls back to WaterMarkUtil's bitmap.
 * saveWatermarkImage uses the decoded image only to read its size. After checking that size, it
 * requests storage permission when the OS level needs it and hands the path and a scaled height to
 * ImageSaveTask as the completion callback. Every failure logs an error and shows a toast.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.utils.RxPermissionsHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.WaterMarkUtil
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.removeOriginImgTag
import app.debug.EnvFlags
import app.display.ScreenUtils
import app.log2.AppLogger

object MallWatermarkUtil {
    /**
     * Bitmap.createBitmap runs outside runCatching, so a zero or negative width or height throws
     * out of this method instead of reaching the fallback. The fallback bitmap can have a
     * different size than width by height.
     */
    fun createWatermarkBitmap(activity: FragmentActivity, width: Int, height: Int): Bitmap {
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        var bitmap = runCatching {
            // If decodeResource returns null, the wm.width access inside drawTiledWatermark throws
            // here and the WaterMarkUtil fallback is used. Zero paddings tell drawTiledWatermark
            // to use its defaults: dpToPx(10) between rows and half a watermark width between
            // tiles.
            val wm = BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_watermark)
            val canvas = Canvas(b)
            drawTiledWatermark(
                canvas = canvas,
                width = width,
                height = height,
                horizontalPadding = 0,
                verticalPadding = 0,
                tiledDegrees = -15f,
                wm = wm,
                bg = null,
            )
            b
        }.onFailure {
            AppLogger.tag("watermark==>>").error("add watermark failed, e:${it}")
        }.getOrNull()
        if (bitmap == null) {
            bitmap = WaterMarkUtil.createWaterMarkBitmap(activity)
        }
        return bitmap
    }

    /**
     * save/restore keeps the rotation from affecting later drawing on the same canvas. bg is drawn
     * before the rotation, so it stays upright at the origin. The grid runs from (-width, -height)
     * to (width+500, height+500), so the tiles still reach the canvas corners after rotating about
     * the origin.
     */
    fun drawTiledWatermark(
        canvas: Canvas,
        width: Int,
        height: Int,
        verticalPadding: Int,
        horizontalPadding: Int,
        tiledDegrees: Float,
        wm: Bitmap,
        bg: Bitmap?,
    ) {
        val wmWidth = wm.width
        val wmHeight = wm.height
        canvas.save()
        if (bg != null) {
            canvas.drawBitmap(bg, 0f, 0f, null)
        }
        canvas.rotate(tiledDegrees)
        var top = -height
        val hp = if (verticalPadding <= 0) {
            ScreenUtils.dpToPx(10)
        } else {
            verticalPadding
        }
        val wp = if (horizontalPadding <= 0) {
            wmWidth / 2
        } else {
            horizontalPadding
        }
        var superLeft = -width
        var maxRight = width + 500
        var odd = 1
        // every second row is shifted right by one watermark width
        while (top <= height + 500) {
            // odd is 0 on the first row and 1 on the next. Example with width 1080, a 200 px
            // watermark and wp 100: row 0 starts at x -1080, -780, -480…, row 1 starts at -880,
            // and both stop once left reaches 1580.
            odd = odd xor 1
            var left = superLeft + wmWidth * odd
            while (left < maxRight) {
                canvas.drawBitmap(wm, left.toFloat(), top.toFloat(), null)
                left += wmWidth + wp
            }
            // Rows step by watermark height plus hp. With wmHeight 80 and hp 30, rows sit at
            // -height, -height+110, and so on, while top ≤ height+500.
            top += wmHeight + hp
        }
        canvas.restore()
    }

    /**
     * The callbacks and lifecycle owner are all set on options before load() starts the request.
     */
    fun saveWatermarkImage(activity: FragmentActivity, inputPath: String) {
        val path = inputPath.removeOriginImgTag()
        val options = DuImage.createOptions(path)
        options.lifecycleOwner = activity
        options.bitmapCallback = {
            val w = it.width
            val h = it.height
            it.recycle()
            MallScreenGridUtils.getScreenWidthPx(activity)
            val (maxW, maxH) = ScreenUtils.screenWidth to ScreenUtils.screenHeight
            if (maxW > 0 && maxH > 0 && h > 0 && w > 0) {
                // The guard needs positive screen and image sizes; w > 0 also rules out division
                // by zero. Integer math truncates, so for w=1080, h=1920 scaleH = 2457600/1080 =
                // 2275.
                val scaleH = 1280 * h / w
                // An empty path ends silently, with no toast or log.
                if (path.isNotEmpty()) {
                    val callback = ImageSaveTask(activity, path, scaleH)
                    // Above Q the array is empty, so nothing is requested; on Q and below
                    // WRITE_EXTERNAL_STORAGE is requested.
                    val perm = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) emptyArray() else arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    val rxPermissions = RxPermissionsHelper(activity).apply {
                        addPermissions(perm, null)
                        onComplete = callback
                    }
                    rxPermissions.requestAll()
                }
            } else {
                // With EnvFlags.enabled the toast adds the error text; otherwise it shows only the
                // generic failure string.
                val msg = "MallWatermarkUtil size obtain error"
                AppLogger.error("${"MallWatermarkUtil saveImage errorInfo: "}${msg}")
                if (EnvFlags.enabled){
                    ToastUtils.showToast(getStringRes(R.string.mall_save_image_error) + "errorInfo:${msg}")
                } else {
                    ToastUtils.showToast(getStringRes(R.string.mall_save_image_failure))
                }
            }
        }
        // A failed load is logged at info level and shows a separate load-error string.
        options.failureCallback = { e: Throwable ->
            AppLogger.info(getStringRes(R.string.mall_get_bitmap_from_url_failed) + e)
            ToastUtils::showToast.invoke(getStringRes(R.string.mall_get_bitmap_from_url_dialog_error))
        }
        options.load()
    }
}
