/*
 * Renders the result of a price-raise bid as a module view. update copies the title and
 * description, attaches a dialog to the title icon, and styles the status label according to
 * resultCode. The label's rounded background is set up once in init, and each update then
 * recolours or hides it.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import com.torveria.duapp.modules.mall_seller.databinding.LayoutApdFloatPriceResultV3Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.RisePriceResultDTO
import app.display.dp2px

/**
 * 加价出价结果
 */
class APDFloatPriceResultViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<RisePriceResultDTO>(context, attrs, defStyleAttr) {

    private val binding: LayoutApdFloatPriceResultV3Binding = LayoutApdFloatPriceResultV3Binding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * This runs once, before any update. The 2dp corner setting does not depend on the data, so
     * update leaves it alone and changes only the label's colours and visibility.
     */
    init {
        RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(binding.tvFloatPriceResultStatus, 2f.dp2px(), null)
    }

    override fun update(data: RisePriceResultDTO) {
        super.update(data)
        binding.tvFloatPriceResultTitle.text = data.title
        binding.tvFloatPriceResultDesc.text = data.desc
        // The listener is replaced on every update, so the dialog model is built from the latest
        // data. Null bubble fields become empty strings rather than being skipped.
        binding.iconFloatPriceResultTitle.setDefaultClickListener {
            MallDialogFactory.createDialogWithTag(
                context, MallDialogBasicModel(
                    title = data.bubbleTitle ?: "",
                    content = data.bubbleContent ?: "",
                    positiveContent = data.bubbleButton ?: ""
                )
            )
        }
        binding.tvFloatPriceResultStatus.text = data.resultText
        // Only codes 1 and 2 show the label, each with its own text and background colour. Any
        // other code, such as 0, hides it, so the resultText set above stays hidden. Both shown
        // branches set VISIBLE explicitly because an earlier update may have hidden the label.
        when (data.resultCode) {
            1 -> {
                binding.tvFloatPriceResultStatus.visibility = View.VISIBLE
                binding.tvFloatPriceResultStatus.setTextColor(ContextCompat.getColor(context, R.color.apd_qualified))
                binding.tvFloatPriceResultStatus.setBackgroundColor(Color.parseColor("#1A01C2C3"))
            }

            2 -> {
                binding.tvFloatPriceResultStatus.visibility = View.VISIBLE
                binding.tvFloatPriceResultStatus.setTextColor(ContextCompat.getColor(context, R.color.c_FAAD14))
                binding.tvFloatPriceResultStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.c_1AFAAD14))
            }

            else -> binding.tvFloatPriceResultStatus.gone()
        }
    }
}
