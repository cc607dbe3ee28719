/*
 * Shows one SKU as a selectable tile with its property text, a yuan price, and a line under the
 * price holding either a bottom text or a sale-tag icon. update marks the tile selected or not and
 * shows either the income price or the selling price. Taps on the info layout pass the same Sku to
 * itemCallBack.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.model.Sku
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import com.torveria.duapp.modules.du_seller_bid.databinding.ItemBidSelectSkuBinding
import app.display.ScreenUtils

@SuppressLint("ViewConstructor")
class BidSelectSkuItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any>(context, attrs, defStyleAttr) {


    private val binding =
        ItemBidSelectSkuBinding.inflate(LayoutInflater.from(context), this, true)


    override fun update(data: Any) {
        // data must be a Sku. Any other type throws ClassCastException before any view is touched.
        val sku = data as Sku
        super.update(data)
        // Rounds the tile's outline with a 2dp radius on every update.
        RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(this, ScreenUtils.dpToPx(2), null)
        binding.tvTitle.text = sku.skuProp
        binding.tvTitle.setTextSize(sku.renderPropTextSize)
        // Selection is shown through the view's selected state, which a ViewGroup also passes to
        // its children.
        binding.infoLayout.setSelected(sku.selected)
        val pricePreValue = "¥"
        // 总价 部分
        val priceValue: String? = if (sku.showIncome) {
            // When showIncome is true, the income price is formatted as an amount. Otherwise the
            // selling price is formatted as money.
            PriceFormatter.formatAmountNullable(
                3, sku.incomePrice, null
            )
        } else {
            PriceFormatter.formatMoneyNullable(
                3, sku.price, null
            )
        }
        binding.tvPrice.text = "$pricePreValue$priceValue"
        // Both the text and the icon are hidden first, so a later update does not leave an earlier
        // SKU's text or icon showing.
        binding.tvDiscount.gone()
        binding.imgTag.gone()
        val preSellAgingDesc = sku.bidBottomText
        // The bottom text takes priority. A blank or null text falls back to the first sale tag's
        // icon, and if that URL is also empty, both stay hidden.
        if (preSellAgingDesc.isNullOrBlank()) {
            val iconDesc = sku.saleTags?.firstOrNull()?.iconUrl
            if (!iconDesc.isNullOrEmpty()) {
                binding.imgTag.setVisibility(View.VISIBLE)
                val imageOptions = binding.imgTag.loadUrl(iconDesc)
                // The image is requested at 320 by 120 before bindView starts the load.
                imageOptions.size = ImageSize(320, 120)
                imageOptions.bindView()
            }
        } else {
            binding.tvDiscount.setVisibility(View.VISIBLE)
            binding.tvDiscount.setText(sku.bidBottomText)
        }
        // The listener is replaced on each update and captures the current sku.
        binding.infoLayout.setClickListener {
            itemCallBack?.invoke(sku)
        }

    }

    var itemCallBack: ((Sku) -> Unit)? = null


}
