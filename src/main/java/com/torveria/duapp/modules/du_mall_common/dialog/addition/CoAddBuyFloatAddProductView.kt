/*
 * Renders one add-on product row in the add-buy float from a CoAdditionProductModel, showing its
 * cover, titles, spec and count, price and checkbox. A row click reports to onCountChanged with 1,
 * and a cover click reports with 2 before calling openMall on the mall service. The row's group
 * position decides which separator shows and whether the row gets bottom padding. Through
 * Callback2, run passes the bound model to onProductClick.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.addition

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutCoAddBuyAddtionProductViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.setViewPadding
import com.torveria.duapp.modules.du_mall_common.model.CoAdditionProductModel
import callback2.Callback2
import app.display.ScreenUtils
import app.router.ServiceLocator

internal class CoAddBuyFloatAddProductView @JvmOverloads constructor(
    context: Context,
    private val onCountChanged: (changDelta: Int, item: CoAdditionProductModel) -> Unit,
    private val onProductClick: (item: CoAdditionProductModel) -> Unit
) : AbsModuleView<CoAdditionProductModel>(context), Callback2 {

    /**
     * Set only in createViewBinding and read by update, so inflation must happen before any
     * update.
     */
    private lateinit var binding: LayoutCoAddBuyAddtionProductViewBinding

    override fun createViewBinding(
        inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        // attachToRoot is ignored, and the layout is always inflated unattached.
        return LayoutCoAddBuyAddtionProductViewBinding.inflate(inflater, root, false).also { binding = it }
    }

    override fun update(item: CoAdditionProductModel) {
        super.update(item)
        binding.itemCover.loadUrl(item.imgUrl).bindView()
        binding.tvMainTitle.text = item.mainProductTitle
        binding.tvMainTitle.isVisible = !item.mainProductTitle.isNullOrEmpty()
        // The divider shows only above a row that has a main title and is not first in its group.
        binding.topDividerLine.isVisible = getGroupPosition() != 0 &&
                binding.tvMainTitle.isVisible
        binding.topDashLine.isVisible = item.showTopDashLine
        binding.itemProductTitle.text = item.title
        binding.itemSpecAndCount.text = "${item.formatSize} x${item.count}"

        // Trailing zeros are trimmed from the formatted amount: "12.00" becomes "12", "12.50"
        // becomes "12.5", and "12.34" is unchanged.
        binding.itemPrice.text = "¥" +
            PriceFormatter.formatAmount(item.price, "0.00", true).let {
                if (it.endsWith(".00")) {
                    it.replace("(\\.0+)$".toRegex(), "")
                } else {
                    it.replace("(\\.\\d*?[1-9])0+$|\\.0+$".toRegex(), "$1")
                }
            }

        binding.itemCheckBox.isChecked = item.selected

        setDefaultClickListener {
            onCountChanged(1, item)
        }
        binding.contentLayout.setViewPadding(
            paddingBottom = if (getGroupPosition() == item.addProductTotalSize - 1) ScreenUtils.dpToPx(10) else 0,
        )

        binding.itemCover.setDefaultClickListener {
            onCountChanged(2, item)
            val mallService = ServiceLocator.getMallService()
            // read before opening; openMall takes no arguments
            context
            item.spuId
            item.skuId
            binding.itemCover.realUrl
            mallService.openMall()
        }
    }

    override fun run() {
        // Uses the model stored by the last update, and the !! throws if run is called before any
        // update.
        onProductClick.invoke(data!!)
    }
}
