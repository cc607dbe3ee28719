/*
 * Renders one match record row by filling the {sellerCount} placeholder in the negotiation text
 * and passing up to three avatar URLs to AskPriceIconHelper. Its callback turns the {headImgUrl}
 * placeholder into the combined avatar bitmap before it sets the text. Time and tag labels are set
 * at once, but tvInfo changes only when that callback runs.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.display.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMatchRecordItemBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.MatchRecordDetail
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.AskPriceIconHelper
import kotlin.jvm.JvmOverloads

class APDMatchRecordViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? =
    null,defStyleAttr: Int = 0) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    private val binding = LayoutMatchRecordItemBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Each update increases this counter, so a callback that captured an older number belongs to
     * an earlier model and is dropped.
     */
    private var loadSeq = 0

    init {
        addView(binding.root)
    }

    override fun update(model: Any?) {
        // A null model or one of another type makes this cast throw.
        val record = model as MatchRecordDetail
        super.update(record)
        var desc = record.negotiationDesc?.replace("{sellerCount}", record.sellerCount.toSafeString())
        // The search runs after the sellerCount replacement, so the index matches the text placed
        // in stringBuilder. It is -1 when the placeholder or the description is missing.
        val headImgIndex = desc?.indexOf("{headImgUrl}") ?: -1
        // Only the first three URLs are kept, and a null list becomes empty.
        val headUrls = record.headImgUrl?.run {
            if (this.size > 3){
                this.subList(0,3)
            } else {
                this
            }
        } ?: emptyList()

        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(desc ?: "")

        val seq = ++loadSeq
        AskPriceIconHelper().loadAndCombineImage(headUrls){ originalBitmap ->
            if (seq != loadSeq) return@loadAndCombineImage
            if (headImgIndex >= 0) {
                // Width grows with avatar count; three avatars give 16dp + 2 * 8dp.
                val width = SizeUtils.dp2px(16f) + (headUrls.size - 1) * SizeUtils.dp2px(8f)
                val height = ScreenUtils.dpToPxRounded(14f)
                val scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, true)
                val drawable = BitmapDrawable(context.resources, scaledBitmap)
                drawable.setBounds(0, 0, SizeUtils.dp2px(16f) + (headUrls.size - 1) * SizeUtils.dp2px(8f), ScreenUtils.dpToPxRounded(14f))

                val span = ImageSpan(drawable)
                // The span covers the 12 characters of the placeholder, such as index 0 to 12 when
                // the text starts with it, so the image is drawn in place of that literal.
                stringBuilder.setSpan(span, headImgIndex, headImgIndex + "{headImgUrl}".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            binding.tvInfo.text = stringBuilder
        }

        binding.tvTime.text = record.timeDesc
        binding.tvTag.text = record.timeTag
        binding.tvTag.isVisible = !record.timeTag.isNullOrEmpty()
    }

}
