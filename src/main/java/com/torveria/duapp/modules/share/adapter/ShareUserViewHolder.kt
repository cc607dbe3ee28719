/*
 * Binds one user row: it loads the avatar, sets the name, shows a label when the item has text,
 * and marks a selected row by showing ivSelect and dimming the avatar to 0.7 alpha. When a label
 * is present, the avatar load callback paints the avatar view into a bitmap sized to the label,
 * whitens and blurs it, clips it to 2dp rounded corners and sets it on ivTag. Any failure in that
 * callback is logged and dropped.
 */
package com.torveria.duapp.modules.share.adapter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import app.display.ScreenUtils
import app.log2.AppLogger
import com.example.social_share_library.databinding.DuShareItemShareUserBinding
import com.facebook.imagepipeline.nativecode.NativeBlurFilter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig
import com.torveria.duapp.modules.share.ShareUserItem

class ShareUserViewHolder(val binding: DuShareItemShareUserBinding) :
    DuViewHolder<ShareUserItem>(binding.root) {
    override fun getContainerView(): View {
        return itemView
    }

    override fun onBind(position: Int, item: ShareUserItem) {
        val options = binding.imgShareIcon.loadUrl(item.icon)
        // The callback is assigned before bindView, and it measures tvRightIcon only when it runs,
        // so the label must already be laid out by then.
        options.bitmapCallback = {
            try {
                if (!item.text.isNullOrBlank()) {
                    // If the label has not been laid out, the width is 0 minus 1dp, which is
                    // negative; createBitmap then throws, and the catch below logs it.
                    val width = binding.tvRightIcon.width - ScreenUtils.dpToPx(1f)
                    val height = binding.tvRightIcon.height - ScreenUtils.dpToPx(1f)
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                    val canvas = Canvas(bitmap)
                    canvas.drawColor(Color.WHITE)
                    // This shifts the avatar 12dp left and 8dp down before drawing it, so the
                    // bitmap holds that offset region of the avatar.
                    canvas.translate(-ScreenUtils.dpToPx(12).toFloat(), ScreenUtils.dpToPx(8).toFloat())
                    binding.imgShareIcon.draw(canvas)
                    // An alpha of 0xBF lays roughly 75% white over the avatar before the blur.
                    canvas.drawColor(0xBFFFFFFF.toInt())
                    // blur in place, skipping a recycled bitmap
                    if (bitmap.isRecycled) {
                        // The debug throw is caught by the catch below and only logged, while
                        // outside debug a recycled bitmap is simply left unblurred.
                        if (DuImageGlobalConfig.debugState.debugEnabled) {
                            throw IllegalStateException("\u5bf9\u56de\u6536\u7684bitmap\u8c03\u7528\u4e86 blurRadius")
                        }
                    } else {
                        // This runs three passes of a box blur with radius 4 and changes the
                        // bitmap in place.
                        NativeBlurFilter.iterativeBoxBlur(bitmap, 3, 4)
                    }
                    // clip the blurred bitmap to rounded corners
                    val rounded = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                    val roundedCanvas = Canvas(rounded)
                    val paint = Paint()
                    paint.isAntiAlias = true
                    val rect = Rect(0, 0, bitmap.width, bitmap.height)
                    val rectF = RectF(rect)
                    roundedCanvas.drawARGB(0, 0, 0, 0)
                    val radius = 2f
                    roundedCanvas.drawRoundRect(
                        rectF,
                        ScreenUtils.dpToPx(radius).toFloat(),
                        ScreenUtils.dpToPx(radius).toFloat(),
                        paint
                    )
                    // SRC_IN keeps bitmap pixels only where the opaque rounded rectangle was
                    // drawn, so the corners stay transparent.
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    roundedCanvas.drawBitmap(bitmap, rect, rect, paint)
                    binding.ivTag.setBitmapSafe(rounded)
                }
            }catch (e: Exception) {
                AppLogger.tag("ShareUserAdapterBlurView").d(e.message.orEmpty(), null as Throwable?)
            }
        }
        options.bindView()

        binding.tvShareName.text = item.userName

        if (item.text.isNullOrBlank()) {
            binding.flRightIcon.visibility = View.GONE
        } else {
            binding.flRightIcon.visibility = View.VISIBLE
            binding.tvRightIcon.text = item.text
        }

        if (item.itemIsSelected) {
            binding.ivSelect.visibility = View.VISIBLE
            binding.imgShareIcon.alpha = 0.7f
        } else {
            binding.ivSelect.visibility = View.GONE
            binding.imgShareIcon.alpha = 1.0f
        }
    }
}
