/*
 * Binds one SKU row: an optional image, the SKU property text and a check box. A click flips
 * isSelect on the bound model, updates the check box and passes the model to itemClick.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerSelectAllSkuItemBinding
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellSkuBuyItemModel

class SellerSelectSkuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    private val binding: LayoutSellerSelectAllSkuItemBinding =
        LayoutSellerSelectAllSkuItemBinding.inflate(LayoutInflater.from(context), this, true)

    var itemClick: ((SellSkuBuyItemModel) -> Unit)? = null

    override fun update(data: Any?) {
        // The cast throws if the data is not a SellSkuBuyItemModel.
        val model = data as SellSkuBuyItemModel
        super.update(model)
        val imageUrl = model.skuInfo.firstLevelImageUrl
        // The image is hidden when the URL is null or empty, but loadUrl is still called with it.
        binding.skuImg.isVisible = !imageUrl.isNullOrEmpty()
        binding.skuImg.loadUrl(imageUrl).start()
        // A missing priceInfo or skuProp shows empty text.
        binding.tvSkuName.text = model.priceInfo?.skuProp ?: ""
        binding.checkBox.setChecked(model.isSelect)
        // The listener is set again on each update, so a reused row toggles the model it currently
        // shows. The change goes into that model instance.
        setDefaultClickListener {
            model.isSelect = !model.isSelect
            binding.checkBox.setChecked(model.isSelect)
            itemClick?.invoke(model)
        }
    }
}
