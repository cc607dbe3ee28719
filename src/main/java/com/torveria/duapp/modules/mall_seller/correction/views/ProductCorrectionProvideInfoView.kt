/*
 * Binds three editable fields (product name, sell price and article number) to a
 * ProductCorrectionProvideInfoModel. On each bind, onChanged swaps a fresh watcher built from the
 * new model onto each EditText and fills the field from the model's name, sellPrice and
 * articleNumber values. onDetachedFromWindow removes the watchers and clears data. The watcher
 * fields are the only hold on the attached listeners, so each one must be removed before it is
 * replaced.
 */
package com.torveria.duapp.modules.mall_seller.correction.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionProvideInfoModel
import com.torveria.duapp.modules.mall_seller.databinding.SellerItemProductCorrectionProvideInfoBinding

class ProductCorrectionProvideInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<ProductCorrectionProvideInfoModel>(
    context,
    attrs,
    defStyleAttr
) {
    lateinit var binding: SellerItemProductCorrectionProvideInfoBinding

    /**
     * Kept so that the exact instance can be removed later; a watcher left attached would keep
     * receiving edits meant for a newer model.
     */
    private var nameWatcher: ProvideInfoNameWatcher? = null
    private var priceWatcher: ProvideInfoSellPriceWatcher? = null
    private var numberWatcher: ProvideInfoArticleNumberWatcher? = null

    /**
     * Detaching unhooks all three watchers and drops the model, so nothing is tied to this view
     * until the next onChanged.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.edtProductName.removeTextChangedListener(nameWatcher)
        binding.edtProductPrice.removeTextChangedListener(priceWatcher)
        binding.edtProductNumber.removeTextChangedListener(numberWatcher)
        nameWatcher = null
        priceWatcher = null
        numberWatcher = null
        data = null
    }

    override fun onChanged(t: ProductCorrectionProvideInfoModel) {
        // Removing the previous watcher first stops the setText below from pushing this model's
        // text into the previous model when the view is reused.
        binding.edtProductName.removeTextChangedListener(nameWatcher)
        nameWatcher =
            ProvideInfoNameWatcher(t)
        binding.edtProductName.addTextChangedListener(nameWatcher)
        // Set after the watcher is attached, so the model's own value also passes through the new
        // watcher.
        binding.edtProductName.setText(t.name.value)

        binding.edtProductPrice.removeTextChangedListener(priceWatcher)
        priceWatcher =
            ProvideInfoSellPriceWatcher(t)
        binding.edtProductPrice.addTextChangedListener(priceWatcher)
        binding.edtProductPrice.setText(t.sellPrice.value)

        binding.edtProductNumber.removeTextChangedListener(numberWatcher)
        numberWatcher =
            ProvideInfoArticleNumberWatcher(t)
        binding.edtProductNumber.addTextChangedListener(numberWatcher)
        binding.edtProductNumber.setText(t.articleNumber.value)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding =
            SellerItemProductCorrectionProvideInfoBinding.bind(
                inflater.inflate(
                    R.layout.seller_item_product_correction_provide_info,
                    parent,
                    false
                )
            )
        return binding
    }
}
