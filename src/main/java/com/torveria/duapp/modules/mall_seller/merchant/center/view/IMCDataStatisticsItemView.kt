/*
 * Draws one tile of the data statistics area from a DataCenterModel, with model.type choosing what
 * goes in the data slot. Type 2 shows info as text and enlarges the highlightText part inside it.
 * Type 1 shows an icon from iconUrl, and any other type shows neither. Every type then sets the
 * title and a click that opens redirectUrl and logs the tile's title and info. run, the exposure
 * callback, logs the title read from the view's data property.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.text.style.RelativeSizeSpan
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import exposure.ExposureCallback
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.utils.SpannableTextBuilder
import com.torveria.duapp.modules.du_mall_common.extension.resetImage
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcDataStatisticsItemBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.DataCenterModel
import app.router.RouterHelper

class IMCDataStatisticsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr), ExposureCallback {

    private val binding = LayoutImcDataStatisticsItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    init {
        addView(binding.root)
    }

    override fun update(data: Any?) {
        val model = data as DataCenterModel
        super.update(model)
        val type = model.type
        // Type 2 shows text in the data slot.
        if (type == 2) {
            binding.ivData.resetImage()
            binding.tvData.setVisibility(View.VISIBLE)
            // 使用高亮文本
            val highlightText = model.highlightText
            val info = model.info
            // If info or highlightText is blank, tvData is not touched here and keeps its earlier
            // text.
            if (!info.isNullOrBlank() && !highlightText.isNullOrBlank()) {
                // Escaped so regex metacharacters in the highlight are matched literally.
                val quotedHighlight = Regex.escape(highlightText)
                // Lookahead and lookbehind split at both edges of each match without removing it,
                // e.g. info "Sales 128 today" with highlight "128" gives ["Sales ", "128", "
                // today"].
                val splitInfo = info.split(Regex("(?=${quotedHighlight})|(?<=${quotedHighlight})"))
                // Exactly three pieces means one occurrence in the middle; a highlight found
                // twice, as "1" in "a1b1c", gives five pieces and falls back to plain text.
                if (splitInfo.size == 3) {
                    // RelativeSizeSpan multiplies the base size: 12/10 = 1.2 for the outer parts
                    // and 16/10 = 1.6 for the highlight, i.e. 12 and 16 against a base of 10.
                    val textSize = 10F
                    SpannableTextBuilder(binding.tvData, true)
                        .apply {
                            this.textSize = textSize
                            appendSpan(
                                splitInfo[0],
                                RelativeSizeSpan(12 / textSize)
                            )
                            appendSpan(splitInfo[1], RelativeSizeSpan(16 / textSize))
                            appendSpan(
                                splitInfo[2],
                                RelativeSizeSpan(12 / textSize)
                            )
                            // Inside the apply block, the no-argument apply() resolves to the
                            // builder's own member and runs after all three spans are appended.
                            apply()
                        }
                } else {
                    binding.tvData.text = info
                }
            }

        } else if (model.type == 1) {
            // INVISIBLE keeps the text's layout space while the icon shows.
            binding.ivData.setVisibility(View.VISIBLE)
            binding.tvData.setVisibility(View.INVISIBLE)
            binding.ivData.loadUrl(model.iconUrl)
                .bindView()

        } else {
            // Any other type leaves the data slot empty, and tvData still holds its space.
            binding.ivData.resetImage()
            binding.tvData.setVisibility(View.INVISIBLE)
        }

        binding.tvTitle.setText(model.title)
        // Reset on every update, so a recycled tile never keeps a title icon.
        binding.tvTitle.showIcon = false

        // Navigation runs before tracking, and both use the model from this update.
        setDefaultClickListener(this) {
            RouterHelper.openUrlWithBundle(context, model.redirectUrl, null)

            SensorTracker.track("trade_seller_central_block_click",
                "309",
                "1308",
                ViewHelper.createArrayMap(8,
                    "block_content_title", model.title.orEmpty(),
                    "block_sub_title", model.info.orEmpty())
            )
        }
    }

    override fun run() {
        // The nullable cast makes null data log an empty title instead of throwing.
        val title = (data as DataCenterModel?)?.title
        SensorTracker.track("trade_seller_central_block_exposure", "309", "1308",
            ArrayMap<String, Any>(8).apply { put("block_content_title", title ?: "") }
        )
    }
}
