/*
 * Supplies the rows of a carousel from a list of CarouselContent and inflates a fresh item layout
 * on every getView call. Each row's text is the item's content, with the placeholders "{icon}" and
 * "{username}" covered by image spans. The username is drawn into a bitmap from a
 * DrawableUserNameView, and the tip icon is loaded through DuImage and cropped round. The text is
 * assigned only inside the load callbacks, so a row stays empty until the icon load succeeds or
 * fails. A tap passes the row's item, possibly null, to onItemClick.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toDrawable
import androidx.core.graphics.scale
import androidx.core.graphics.toColorInt
import snapshot.toBitmap
import com.blankj.utilcode.util.SizeUtils
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.modules.du_mall_common.utils.postSafely
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsBroadcastItemViewBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.CarouselContent
import resourceutils.dpToPx
import resourceutils.dpToPxRounded
import app.span2.AlignedImageSpan

class ViewFlipperAdapter(
    private val context: Context,
    private val carouselContents: List<CarouselContent>,
    private val onItemClick: (CarouselContent?) -> Unit
) : BaseAdapter() {

    override fun getCount(): Int = carouselContents.size

    /**
     * Out-of-range positions give null instead of throwing.
     */
    override fun getItem(position: Int): Any? = carouselContents.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = LayoutWbsBroadcastItemViewBinding.inflate(LayoutInflater.from(context))
        val carouselContent = carouselContents.getOrNull(position)
        // indexOf finds only the first "{icon}", and it is -1 when the placeholder is absent or
        // content is null. For "{icon} sold" it is 0, and the span later covers 0 to 6.
        val icInd = carouselContent?.content?.indexOf("{icon}") ?: -1
        val usernameInd = carouselContent?.content?.indexOf("{username}") ?: -1
        val username = carouselContent?.username ?: ""
        val usernameTextColor = "#7F7F8E".toColorInt()
        val textSize = 11f
        val textColor = usernameTextColor
        // The username is rendered as a styled view and then turned into a bitmap, so it can sit
        // inline in the text as an image.
        val shapeTextView = DrawableUserNameView(context).apply {
            setTextColor(textColor)
            setTextSize(textSize)
            text = username
        }
        val bitmap = shapeTextView.toBitmap()
        val drawable =
            BitmapDrawable(shapeTextView.resources, bitmap)
        // The drawable's bounds take the view's measured size, which gives the span its width and
        // height.
        drawable.setBounds(0, 0, shapeTextView.measuredWidth, shapeTextView.measuredHeight)
        val spannableStringBuilder = SpannableStringBuilder()
        // The builder keeps the placeholder text, and the spans set later cover those character
        // ranges.
        spannableStringBuilder.append(carouselContent?.content ?: "")
        val iconUrl = carouselContent?.tipIcon ?: ""
        DuImage.createOptions(iconUrl).apply {
            bitmapCallback = { bitmap ->
                if (icInd >= 0) {
                    binding.root.postSafely {
                        binding.root.alpha = 1f
                    }
                    val scaledBitmap = bitmap.scale(dpToPxRounded(14f), dpToPxRounded(14f))
                    // This is half of the 14dp side, so the rounded rectangle below becomes a
                    // circle.
                    val radius = SizeUtils.dp2px(7f).toFloat()

                    // 将图标绘制为圆角 Bitmap
                    val roundedBitmap = createBitmap(scaledBitmap.width, scaledBitmap.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(roundedBitmap)
                    val paint = Paint().apply {
                        isAntiAlias = true
                        // The shader fills whatever shape is drawn with the scaled bitmap's
                        // pixels, so drawing the rounded path crops the icon to that path.
                        shader = BitmapShader(scaledBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    }
                    val path = Path().apply {
                        addRoundRect(
                            0f, 0f,
                            scaledBitmap.width.toFloat(), scaledBitmap.height.toFloat(),
                            radius, radius, Path.Direction.CW
                        )
                    }
                    canvas.drawPath(path, paint)
                    val bitmapDrawable =
                        roundedBitmap.toDrawable(context.resources).apply {
                            setBounds(0, 0, SizeUtils.dp2px(14f), dpToPxRounded(14f))
                        }
                    val customImageSpan = AlignedImageSpan(bitmapDrawable, 2, 0, 0, dpToPx(-0.8f), 0)
                    // 6 is the length of "{icon}", so the span covers exactly the placeholder,
                    // starting at icInd.
                    spannableStringBuilder.setSpan(
                        customImageSpan,
                        icInd,
                        icInd + 6,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                if (usernameInd >= 0) {
                    val customImageSpan = AlignedImageSpan(drawable, 2, 0, 0, dpToPx(-0.8f), 0)
                    // 10 is the length of "{username}", so for a placeholder at index 4 the span
                    // covers 4 to 14.
                    spannableStringBuilder.setSpan(
                        customImageSpan,
                        usernameInd,
                        usernameInd + 10,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                binding.tvContent.text = spannableStringBuilder
            }
            // On failure the whole row is made transparent. The icon placeholder still gets an
            // empty drawable so the raw "{icon}" text is not drawn, and the username span is set
            // as in the success path.
            failureCallback = { _ ->
                binding.root.postSafely { binding.root.alpha = 0f }
                if (icInd >= 0) {
                    val bitmapDrawable = BitmapDrawable()
                    val customImageSpan = AlignedImageSpan(bitmapDrawable, 2, 0, 0, dpToPx(-0.8f), 0)
                    spannableStringBuilder.setSpan(
                        customImageSpan,
                        icInd,
                        icInd + 6,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                if (usernameInd >= 0) {
                    val customImageSpan = AlignedImageSpan(drawable, 2, 0, 0, dpToPx(-0.8f), 0)
                    spannableStringBuilder.setSpan(
                        customImageSpan,
                        usernameInd,
                        usernameInd + 10,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                binding.tvContent.text = spannableStringBuilder
            }
            // Asks the loader for a bitmap, which bitmapCallback receives.
            requestBitmap = true
        }.load()

        // carouselContent is null when position is out of range, and onItemClick receives that
        // null.
        binding.root.setDefaultClickListener {
            onItemClick(carouselContent)
        }
        return binding.root
    }

}
