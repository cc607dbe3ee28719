/*
 * Renders the same PriceTrendCategoryInfoModel in a second layout. It differs by drawing a stroked
 * frame behind the icon, leaving out the want and purchase line, using other price sizes and using
 * other arrow images. createViewBinding stores the binding that init and update read, so it must
 * run first. Tapping a truncated name shows the full name in a bubble and passes it to
 * onNameClick.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.libs.layout.dsl.helper.setShapeBackground
import com.torveria.duapp.modules.du_mall_common.databinding.ItemProductPriceTrendCategoryInfo2Binding
import com.torveria.duapp.modules.du_mall_common.extension.appendSpacingSpan
import com.torveria.duapp.modules.du_mall_common.model.price_trend.PriceTrendCategoryInfoModel
import com.torveria.duapp.modules.du_mall_common.utils.CenterAlignImageSpan
import com.torveria.duapp.modules.du_mall_common.widget.bubble.BubbleAlignGravity
import com.torveria.duapp.modules.du_mall_common.widget.bubble.BubbleDirection
import ui.bubble.HintBubblePopup
import kotlin.Unit

class PriceTrendCategoryInfoView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val onNameClick: ((seriesName: String) -> Unit)? = null
) : AbsModuleView<PriceTrendCategoryInfoModel>(
    context,
    attrs,
    defStyleAttr
) {

    companion object {
        /**
         * Used both as the line index for getEllipsisCount and as the count it must exceed, so the
         * first line needs at least one ellipsized character.
         */
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Set only by createViewBinding; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemProductPriceTrendCategoryInfo2Binding

    init {
        binding.tvProductName.setDefaultClickListener {
            // Without a model from update, data is null and the tap is ignored.
            data?.let { model ->
                // Only show the full series name when it is truncated
                if ((binding.tvProductName.layout?.getEllipsisCount(DEFAULT_VALUE) ?: 0) > DEFAULT_VALUE) {
                    // The bubble sits below the name view and receives half its width and 230dp in
                    // pixels, capped at this view's right coordinate.
                    HintBubblePopup(
                        context
                    ).show(
                        BubbleDirection.BOTTOM,
                        BubbleAlignGravity.RIGHT_ALIGN_RIGHT,
                        model.seriesName.orEmpty(),
                        binding.tvProductName,
                        0,
                        binding.tvProductName.width / 2,
                        ScreenUtils.dpToPx(230).coerceAtMost(right)
                    )
                    // Reports the name only after the bubble is shown, substituting an empty
                    // string for a null seriesName.
                    onNameClick?.invoke(model.seriesName.orEmpty())
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Inflates unattached regardless of attachToRoot and saves the binding before returning
        // it.
        return ItemProductPriceTrendCategoryInfo2Binding.inflate(
            inflater,
            parent,
            false
        ).also { binding = it }
    }

    override fun update(data: PriceTrendCategoryInfoModel) {
        super.update(data)
        // Gives the icon a 0.5dp #F1F1F5 stroke with 3.5dp corners over a fill whose alpha is 00,
        // so only the border shows. It is reapplied on every update.
        binding.ivProductIconStroke.setShapeBackground(
            backgroundColor = Color.parseColor("#00FFFFFF"),
            cornerRadius = ScreenUtils.dpToPx(3.5f).toFloat(),
            strokeWidth = ScreenUtils.dpToPx(0.5f),
            strokeColor = Color.parseColor("#F1F1F5"),
        )
        // The avatar is center-cropped with 4dp corners, set on the loader before bindView runs.
        binding.ivProductIcon.loadUrl(data.seriesAvatarUrl)
            .apply {
                setScaleType(DuScaleType.CENTER_CROP)
                controller.setCornerRadius(ScreenUtils.dpToPx(4))
            }.bindView()
        binding.tvProductName.text = data.seriesName
        binding.tvPriceDesc.text = data.avgPriceText.orEmpty()
        // Passes sizes 13 and 20, where the first view passes 16 and 18.
        binding.tvProductPrice.setPriceWithSizes(13, 20, data.avgPrice)
        // Hiding depends on avgPriceText, not on avgPrice, so a present price is still hidden when
        // its label text is null or empty.
        binding.tvProductPrice.isVisible = data.avgPriceText.isNullOrEmpty().not()
        // The rate text is built even when the view is hidden.
        binding.tvPriceRangeInfo.isVisible = data.priceChangeRate.isNullOrEmpty().not()
        binding.tvPriceRangeInfo.text = SpannedString(SpannableStringBuilder().apply {
            append(data.priceChangeRate.orEmpty())
            // For example, "3%" with arrowType 2 yields "3%", a 1dp gap, then the second arrow
            // image. Values other than 1 or 2, null included, add no icon or gap.
            when (data.arrowType) {
                1 -> {
                    appendSpacingSpan(ScreenUtils.dpToPx(1))
                    val arrowIconDrawable = CenterAlignImageSpan(
                        context,
                        2131231504
                    )
                    // The span replaces the single appended space with the arrow image.
                    append(" ", arrowIconDrawable, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                2 -> {
                    appendSpacingSpan(ScreenUtils.dpToPx(1))
                    val arrowIconDrawable = CenterAlignImageSpan(
                        context,
                        2131231502
                    )
                    append(" ", arrowIconDrawable, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        })
    }
}
