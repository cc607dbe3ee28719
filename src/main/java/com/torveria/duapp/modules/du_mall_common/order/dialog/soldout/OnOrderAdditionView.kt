/*
 * Renders one SKU row of an order from an OnSkuInfoModel passed to onChanged. The cover, price,
 * title and a property-and-quantity summary come from the model. Sold items get a dimmed cover and
 * a sold label, and customized items hide the summary. Lettering lines are rebuilt as small
 * TextViews on each bind, and the message line appears only when it has text.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.soldout

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutOnOrderAdditionViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.order.model.OnSkuInfoModel

class OnOrderAdditionView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutOnOrderAdditionViewBinding

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        return LayoutOnOrderAdditionViewBinding.inflate(inflater, parent, false).also {
            binding = it
        }
    }

    override fun onChanged(o: Any?) {
        val model = o as OnSkuInfoModel
        binding.apply {
            val coverOptions = itemCover.loadUrl(model.skuPic)
            coverOptions.applyErrorDrawable(DrawableScale.OneToOne)
            coverOptions.bindView()
            // A sold item's cover drops to 40% opacity alongside the visible sold label.
            itemCover.alpha = if (model.isSold()) 0.4f else 1f
            tvSold.isVisible = model.isSold()

            // The price gets a yuan sign prefix and is formatted to two decimals.
            itemPrice.text = "\u00a5" + PriceFormatter.formatMoneyWithFlags(model.skuPrice, 2, null, false)
            itemProductTitle.text = model.skuTitle
            // For skuProp "Red" and quantity 2, the text is Red, then the resource string, then
            // x2. A null skuProp leaves just the string and the count.
            val summaryFormat = "%s${getStringRes(2131756382)}x%s"
            itemSummary.text = String.format(summaryFormat, model.skuProp ?: "", model.skuQuantity)

            itemSummary.isVisible = !model.isCustomized()

            // Clearing first stops lettering rows from piling up when the view is rebound.
            llLettering.removeAllViews()
            val letterProps = model.letterProps

            letterProps?.forEach {
                val textView = TextView(context)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F)
                textView.setTextColor(ContextCompat.getColor(context, 2131100072))
                textView.text = it
                llLettering.addView(textView)
            }
            // 展示提交信息
            messageInfo.isVisible = model.messageInfo?.length ?: 0 > 0
            messageInfo.text = model.messageInfo
        }
    }
}
