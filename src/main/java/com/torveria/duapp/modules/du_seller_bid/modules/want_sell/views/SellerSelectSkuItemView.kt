/*
 * Renders one size option as a tile in the seller's size picker, and reports clicks and exposure
 * to the host through four nullable lambdas. update() binds a Sku: it sets the text, price, badge,
 * background and click routing. run(), from Callback2, reads the inherited data and fires the
 * matching exposure lambda. A Sku with isAdd set becomes an "add size" tile instead of a priced
 * option.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.display.ScreenUtils
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.model.Sku
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import com.torveria.duapp.modules.du_seller_bid.databinding.ItemSellerProductSkuV2Binding

class SellerSelectSkuItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any>(context, attrs, defStyleAttr), Callback2 {
    /**
     * The layout is inflated without attaching and then added as a child explicitly.
     */
    private val binding = ItemSellerProductSkuV2Binding.inflate(
        LayoutInflater.from(context), this, false
    ).also {
        addView(it.root)
    }

    /**
     * The host assigns these lambdas; any left null makes the matching click or exposure a no-op.
     */
    var addCallBack: (() -> Unit)? = null
    var itemCallBack: ((sku: Sku) -> Unit)? = null
    var exposureCallback: ((sku: Sku) -> Unit)? = null
    var addSizeExposureCallback: (() -> Unit)? = null

    /**
     * A nullable cast means null data reports nothing; the add tile fires addSizeExposureCallback,
     * and any other Sku goes to exposureCallback.
     */
    override fun run() {
        (data as Sku?)?.let {
            if (it.isAdd) {
                addSizeExposureCallback?.invoke()
            } else {
                exposureCallback?.invoke(it)
            }
        }
    }

    override fun update(data: Any) {
        val sku = data as Sku
        super.update(sku)
        // A 2dp rounded outline is reapplied on every bind.
        RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(this, ScreenUtils.dpToPx(2), null)
        if (sku.isAdd) {
            binding.groupSize.isVisible = false
            binding.groupAdd.isVisible = true
            // Both badges are hidden so a recycled tile keeps no badge from a previous Sku.
            binding.tvDiscount.gone()
            binding.imgTag.gone()
        } else {
            binding.tvTitle.text = sku.skuProp
            binding.tvTitle.textSize = sku.renderPropTextSize.toFloat()
            // If showIncome is set, incomePrice is formatted with formatAmountNullable; otherwise
            // price is formatted with formatMoneyNullable. Both results get a "¥" prefix.
            binding.tvPrice.text =
                "¥" + if (sku.showIncome) PriceFormatter.formatAmountNullable(3, sku.incomePrice, null) else
                    PriceFormatter.formatMoneyNullable(3, sku.price, null)
            binding.groupSize.isVisible = true
            binding.groupAdd.isVisible = false
            // Badges are reset first; a non-blank bidBottomText wins, otherwise the first sale
            // tag's icon shows if it has a non-empty URL (e.g. bidBottomText " " falls through to
            // the icon).
            binding.tvDiscount.gone()
            binding.imgTag.gone()
            if (sku.bidBottomText.isNullOrBlank()) {
                if (!sku.saleTags?.firstOrNull()?.iconUrl.isNullOrEmpty()) {
                    binding.imgTag.isVisible = true
                    sku.saleTags?.firstOrNull()?.let {
                        val options = binding.imgTag.loadUrl(it.iconUrl)
                        options.autoSize = true
                        options.start()
                    }
                }
            } else {
                binding.tvDiscount.isVisible = true
                binding.tvDiscount.text = sku.bidBottomText
            }
        }
        // The add tile uses the hollow background; isSelected on the container shows the picked
        // Sku.
        val item = ContextCompat.getDrawable(
            context,
            if (sku.isAdd) R.drawable.du_sell_bg_hollow else R.drawable.du_sell_item_bg
        )
        binding.clContainer.background = item
        binding.clContainer.isSelected = sku.selected
        // The listener is replaced on each bind, so a click acts on the Sku bound last.
        binding.clContainer.setDefaultClickListener {
            if (sku.isAdd) {
                addCallBack?.invoke()
            } else {
                itemCallBack?.invoke(sku)
            }
        }
    }
}
