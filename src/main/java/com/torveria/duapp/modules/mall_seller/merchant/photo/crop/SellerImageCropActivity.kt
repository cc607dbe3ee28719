/*
 * Lets a seller crop a local image to a fixed aspect ratio and returns the crop as a JPEG file
 * path. initView reads the path, ratio, hint and size limit, using injected fields first and
 * intent extras as fallback. It then configures the overlay, decodes a downsampled bitmap and
 * wires the two buttons. The confirm handler maps the overlay rectangle back into bitmap pixels,
 * cuts it out and writes it to the cache directory; when a size limit applies, it recompresses and
 * shrinks the file until it fits. onCreate, onStart and onResume go through
 * SellerImageCropActivityBoostWeave, which calls back into the companion to reach the real super
 * implementations.
 */
package com.torveria.duapp.modules.mall_seller.merchant.photo.crop

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseActivity
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.layout.dsl.helper.marginTop
import com.torveria.duapp.modules.mall_seller.databinding.ActivitySellerImageCropBinding
import app.display.ScreenUtils
import java.io.File
import java.io.FileOutputStream
import kotlin.io.use

/**
 * 卖家图片裁剪页。
 *
 * 按固定比例裁剪：
 * - 默认 25:16
 * - 支持通过 Intent extra 指定
 */
@Route(path = "/seller/SellerImageCropPage")
class SellerImageCropActivity : BaseActivity() {

    /**
     * Public static bridges that let SellerImageCropActivityBoostWeave run the private superOn*
     * methods, which are the only places here that call the superclass lifecycle methods.
     */
    companion object {
        /**
         * Lower bound for the hint's top margin, so a negative computed offset becomes 0.
         */
        const val NONE = 0

        @JvmStatic
        fun callSuperOnCreate(instance: SellerImageCropActivity, bundle: Bundle?) {
            instance.superOnCreate(bundle)
        }

        @JvmStatic
        fun callSuperOnStart(instance: SellerImageCropActivity) {
            instance.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(instance: SellerImageCropActivity) {
            instance.superOnResume()
        }
    }

    /** 裁剪提示文本 */
    @Autowired(name = "extra_crop_hint")
    @JvmField
    var cropHint: String? = null

    /** 裁剪结果的最大大小（KB），不大于 0 表示不限制 */
    @Autowired(name = "extra_limit_size_kb")
    @JvmField
    var limitSizeKb: Int = 0

    /** 需要裁剪的原图本地路径 */
    @Autowired(name = "extra_image_path")
    @JvmField
    var imagePath: String? = null

    /** 目标比例横向值 */
    @Autowired(name = "extra_aspect_x")
    @JvmField
    var aspectX: Int = 25

    /** 目标比例纵向值 */
    @Autowired(name = "extra_aspect_y")
    @JvmField
    var aspectY: Int = 16

    /** ViewBinding */
    private lateinit var binding: ActivitySellerImageCropBinding

    /** 当前加载的原图，页面销毁时回收 */
    private var cropBitmap: Bitmap? = null

    /** 裁剪提示文字：为空时隐藏，否则显示在裁剪框下方 24dp 处 */
    private fun updateCropHint() {
        // Falls back to the raw extra when the injected field is null; a missing hint becomes an
        // empty string and hides the view.
        var hint = cropHint ?: intent.getStringExtra("extra_crop_hint") ?: ""
        val h = hint.trim()
        if (h.isEmpty()) {
            binding.tvCropHint.visibility = View.GONE
            return
        }
        binding.tvCropHint.text = h
        binding.tvCropHint.visibility = View.VISIBLE
        // The overlay's window rectangle is empty until it has been laid out, so the first call
        // from initView may skip positioning; the layout-change listener calls this again later.
        // Example: a crop bottom of 900px plus 24dp converted to 72px puts the hint's top margin
        // at 972px.
        val cropRect = binding.cropOverlayView.cropWindowRect
        if (cropRect.isEmpty.not()) {
            marginTop(
                (cropRect.bottom + ScreenUtils.dpToPx(24)).toInt().coerceAtLeast(NONE),
                binding.tvCropHint
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a bitmap not yet recycled is recycled; the field is cleared either way so it is not
        // touched again.
        if (cropBitmap?.isRecycled?.not() == true) {
            cropBitmap?.recycle()
        }
        cropBitmap = null
    }

    override fun initData() {
        // no-op
    }

    /**
     * 沉浸式状态栏，并用黑色占位视图覆盖状态栏区域。
     */
    override fun applyStatusBar() {
        // A transparent status bar plus these layout flags lets content draw beneath the bar; the
        // placeholder view below then fills that strip.
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            )
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        val fakeStatusBarView = contentView.findViewById<View>(R.id.statusbarutil_fake_status_bar_view)
        // Reuses a placeholder already added under the shared id, so repeated calls do not stack
        // extra views.
        if (fakeStatusBarView != null) {
            if (fakeStatusBarView.visibility == View.GONE) {
                fakeStatusBarView.visibility = View.VISIBLE
            }
            fakeStatusBarView.setBackgroundColor(Color.BLACK)
        } else {
            // 新建状态栏高度的占位视图
            val statusBarView = View(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    StatusBarUtil.getStatusBarHeight(this@SellerImageCropActivity),
                )
                setBackgroundColor(StatusBarUtil.applyAlphaToColor(Color.BLACK, 0))
                id = R.id.statusbarutil_fake_status_bar_view
            }
            contentView.addView(statusBarView)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 优先使用 ARouter 注入值，为空时从 Intent extras 读取
        val rawPath = imagePath ?: intent.getStringExtra("extra_image_path")
        val path = rawPath?.removePrefix("file://").orEmpty()
        if (path.isEmpty()) {
            ToastUtils.showToast("图片路径为空")
            // Each finish() in this class is preceded by ActivityAop.onPreFinish with this class
            // name and a caller label.
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.mall_seller.merchant.photo.crop.SellerImageCropActivity",
                "initView"
            )
            finish()
            return
        }

        // 不大于 0 时从 intent extra 读取
        val rawAspectX = if (aspectX <= 0) intent.getIntExtra("extra_aspect_x", 25) else aspectX
        val rawAspectY = if (aspectY <= 0) intent.getIntExtra("extra_aspect_y", 16) else aspectY
        val ax = rawAspectX.coerceAtLeast(1)
        val ay = rawAspectY.coerceAtLeast(1)

        binding.cropOverlayView.ratioNumerator = ax
        binding.cropOverlayView.ratioDenominator = ay
        // Layout and redraw are requested so the overlay recomputes its window for the new ratio.
        binding.cropOverlayView.requestLayout()
        binding.cropOverlayView.invalidate()
        // The provider reads cropWindowRect each time it is invoked, so it reflects the overlay's
        // current rectangle.
        binding.cropImageView.setCropWindowProvider {
            binding.cropOverlayView.cropWindowRect
        }
        // Repositions the hint whenever the overlay's bounds change. This covers the case where
        // its window was still empty at the direct call below.
        binding.cropOverlayView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateCropHint()
        }
        updateCropHint()

        // 解码原图，宽或高超过 4096 时按 2 的幂降采样
        val bitmap = try {
            val file = File(path)
            if (!file.exists()) null
            else {
                // This decode only fills outWidth and outHeight; a file that cannot be decoded
                // leaves them non-positive, which yields null.
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(path, bounds)
                val outW = bounds.outWidth
                val outH = bounds.outHeight
                if (outW <= 0 || outH <= 0) null
                else {
                    var sampleSize = 1
                    val targetMax = 4096
                    // For a 10000×9000 image, sampleSize becomes 4 and the image decodes at
                    // 2500×2250. An 8000×6000 image gets 2 and decodes at 4000×3000.
                    while (outW / sampleSize > targetMax || outH / sampleSize > targetMax) {
                        sampleSize *= 2
                    }
                    BitmapFactory.decodeFile(path, BitmapFactory.Options().apply {
                        inJustDecodeBounds = false
                        inSampleSize = sampleSize.coerceAtLeast(1)
                        inPreferredConfig = Bitmap.Config.ARGB_8888
                    })
                }
            }
        } catch (e: Exception) {
            null
        }

        if (bitmap == null) {
            ToastUtils.showToast("图片解析失败")
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.mall_seller.merchant.photo.crop.SellerImageCropActivity",
                "initView"
            )
            finish()
            return
        }
        // Kept so onDestroy can recycle it.
        cropBitmap = bitmap
        binding.cropImageView.setImageBitmap(bitmap)

        binding.tvCancel.setDefaultClickListener {
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.mall_seller.merchant.photo.crop.SellerImageCropActivity\$initView\$3",
                "invoke"
            )
            finish()
        }
        binding.tvConfirm.setDefaultClickListener {
            // The window rectangle is mapped through the inverse of the image view's display
            // matrix to get bitmap pixel coordinates. A side of 1px or less, a recycled source or
            // a non-invertible matrix gives null.
            val cropRect = binding.cropOverlayView.cropWindowRect
            val cropImageView = binding.cropImageView
            val sourceBitmap = cropImageView.bitmap
            val croppedBitmap = sourceBitmap?.let { source ->
                if (source.isRecycled || cropRect.width() <= 1f || cropRect.height() <= 1f) null
                else {
                    val inverseMatrix = Matrix()
                    if (cropImageView.displayMatrix.invert(inverseMatrix).not()) null
                    else {
                        val mappedRect = RectF(cropRect).also { rect -> inverseMatrix.mapRect(rect) }
                        // Clamping keeps the region inside the bitmap with at least 1px per side.
                        // Example: for a 1000px-wide bitmap, a mapped left of -12.5 becomes 0 and
                        // a right of 1003 becomes 1000, giving w = 1000.
                        val left = mappedRect.left.coerceIn(0f, source.width.toFloat() - 1f)
                        val top = mappedRect.top.coerceIn(0f, source.height.toFloat() - 1f)
                        val right = mappedRect.right.coerceIn(left + 1f, source.width.toFloat())
                        val bottom = mappedRect.bottom.coerceIn(top + 1f, source.height.toFloat())
                        val w = (right - left).toInt().coerceAtLeast(1)
                        val h = (bottom - top).toInt().coerceAtLeast(1)
                        try {
                            // createBitmap throws if the region falls outside the source; the
                            // exception is caught and reported as a failed crop.
                            Bitmap.createBitmap(source, left.toInt(), top.toInt(), w, h)
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
            }
            if (croppedBitmap == null) {
                ToastUtils.showToast("裁剪失败，请重试")
                return@setDefaultClickListener
            }
            val file = try {
                val dir = File(cacheDir, "seller_crop")
                if (!dir.exists()) dir.mkdirs()
                // The millisecond timestamp in the name keeps results written at different times
                // in seller_crop from overwriting each other.
                val target = File(dir, "crop_${System.currentTimeMillis()}.jpg")
                // The first write uses JPEG quality 92; the size check below tests the length of
                // this file.
                FileOutputStream(target).use { out ->
                    croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 92, out)
                    out.flush()
                }
                target
            } catch (e: Exception) {
                null
            }
            // The crop is recycled right after the write, whether it succeeded or not, unless it is
            // the displayed bitmap itself. The size-limit path below decodes the saved file again
            // instead of using it.
            if (croppedBitmap !== sourceBitmap) croppedBitmap.recycle()
            if (file == null) {
                ToastUtils.showToast("裁剪结果保存失败")
                return@setDefaultClickListener
            }
            // Same fallback as the ratio: a non-positive injected value re-reads the extra, and
            // anything still non-positive means no limit. Example: 500 KB gives maxBytes = 512000.
            val maxSizeKb = if (limitSizeKb <= 0) intent.getIntExtra("extra_limit_size_kb", 0) else limitSizeKb
            val safeMaxSizeKb = maxSizeKb.coerceAtLeast(0)
            val maxBytes = safeMaxSizeKb * 1024L
            if (safeMaxSizeKb > 0 && file.length() > maxBytes) {
                // 超出大小限制时逐级降低 JPEG 质量，仍超出则按 0.85 缩小尺寸后重试
                val bitmapToCompress = BitmapFactory.decodeFile(file.absolutePath)
                // A null decode means the file just written could not be read back; no result is
                // set and the page stays open.
                if (bitmapToCompress == null) {
                    ToastUtils.showToast("图片超过大小限制且压缩失败，请重试")
                    return@setDefaultClickListener
                }
                var tempBitmap = bitmapToCompress
                try {
                    // Each round first checks the file, then rewrites it at qualities 90, 85 … 35
                    // (12 tries), stopping as soon as it fits. If none fits, the bitmap shrinks to
                    // 85% per side and the next round starts, for at most 40 rounds. Example:
                    // 2000×1250 becomes 1700×1062, then 1445×902.
                    attempts@ for (i in 0 until 40) {
                        if (file.length() <= maxBytes) {
                            break
                        }
                        for (ql in 90 downTo 35 step 5) {
                            FileOutputStream(file).use { out ->
                                tempBitmap.compress(Bitmap.CompressFormat.JPEG, ql, out)
                                out.flush()
                            }
                            if (file.length() <= maxBytes) {
                                break@attempts
                            }
                        }
                        val currentBitmap = tempBitmap
                        // Stops shrinking once the shorter side is 320px or less. This break
                        // leaves the outer loop, and the check after the try reports failure if
                        // the file is still too large.
                        if (minOf(currentBitmap.width, currentBitmap.height) <= 320) {
                            break
                        }
                        val next = (currentBitmap.width * 0.85f).toInt().coerceAtLeast(1)
                        val nextHeight = (currentBitmap.height * 0.85f).toInt().coerceAtLeast(1)
                        val scaled = Bitmap.createScaledBitmap(currentBitmap, next, nextHeight, true)
                        // createScaledBitmap can return the same instance; only a distinct old
                        // bitmap is recycled, so tempBitmap never refers to a recycled one.
                        if (currentBitmap != scaled) {
                            currentBitmap.recycle()
                        }
                        tempBitmap = scaled
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast("图片超过大小限制且压缩失败，请重试")
                    return@setDefaultClickListener
                } finally {
                    // Recycles whichever bitmap the loop ended with, including on the exception
                    // path.
                    if (!tempBitmap.isRecycled) {
                        tempBitmap.recycle()
                    }
                }
                // Reached when the loop ran out of rounds or hit the 320px floor; the file then
                // holds the last write, which is still too large.
                if (file.length() > maxBytes) {
                    ToastUtils.showToast("图片超过大小限制且压缩失败，请重试")
                    return@setDefaultClickListener
                }
            }
            // The caller gets the same file both as a path extra and as a file Uri in the result
            // data.
            val result = Intent()
            result.putExtra("result_crop_image_path", file.absolutePath)
            result.data = Uri.fromFile(file)
            setResult(RESULT_OK, result)
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.mall_seller.merchant.photo.crop.SellerImageCropActivity\$initView\$4",
                "invoke"
            )
            finish()
        }

    }

    /**
     * attachToParent is ignored and the inflated view is never attached here. The binding field is
     * assigned in this method, and initView, updateCropHint and the click handlers read it, so it
     * must run before them.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding = ActivitySellerImageCropBinding
            .inflate(inflater, parent, false).apply {
                binding = this
            }

    /**
     * Lifecycle entry points delegate to the weave class, which calls super through the companion
     * bridges and reports timings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        SellerImageCropActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        SellerImageCropActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        SellerImageCropActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Reached only through the companion bridges, which SellerImageCropActivityBoostWeave calls.
     */
    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }
}
