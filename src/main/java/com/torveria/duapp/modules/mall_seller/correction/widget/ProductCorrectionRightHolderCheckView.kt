/*
 * Builds the single-column item views of a correction check view, one per selected model, each
 * showing a right-holder button name and an icon that opens a tip popup. The popup's width ratio
 * depends on the model's code.
 */
package com.torveria.duapp.modules.mall_seller.correction.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.model.correction.BaseSelectedModel
import com.torveria.duapp.modules.du_mall_common.model.correction.RightHolderButtonModel
import com.torveria.duapp.modules.mall_seller.correction.ProductTipPopupHelper
import com.torveria.duapp.modules.mall_seller.databinding.SellerViewProductCorrectionRightHolderCheckBinding
import app.display.ScreenUtils

class ProductCorrectionRightHolderCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductCorrectionBaseCheckView(context, attrs, defStyleAttr) {

    /**
     * Any BaseSelectedModel is accepted; if it is not a RightHolderButtonModel, the title is empty
     * and the popup gets a null code and tip.
     */
    override fun createItemView(select: BaseSelectedModel): ConstraintLayout {
        val get = select as? RightHolderButtonModel
        // Inflated without a parent, so layout params come from wherever the returned root is
        // later added.
        val binding = SellerViewProductCorrectionRightHolderCheckBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.seller_view_product_correction_right_holder_check, null)
        )
        binding.titleView.text = get?.buttonName ?: ""
        binding.icon.setDefaultClickListener {
            // Popup width ratio depends on the button code
            val widthRatio = when (get?.code) {
                "106" -> 0.55f
                "107" -> 0.9f
                else -> 0.5f
            }
            // The click is on the icon, but the popup anchors to binding.image.
            ProductTipPopupHelper.showTipPopup(context, binding.image, true, get?.tip, widthRatio)
        }
        return binding.root
    }

    init {
        setColumnCount(1)
        horizontalMargin = ScreenUtils.dpToPx(6.5f)
        verticalMargin = ScreenUtils.dpToPx(8)
    }
}
