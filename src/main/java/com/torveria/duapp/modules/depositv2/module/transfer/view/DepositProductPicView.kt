/*
 * Shows one product picture as a fixed-size tile: the constructor inflates and binds the layout,
 * and update loads the model's picUrl into the image view. DepositTransferMultiView creates these
 * tiles for its horizontal picture list.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.modules.deposit.databinding.ItemTransferMultiPicBinding
import app.display.ScreenUtils

class DepositProductPicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<DepositProductPicModel>(context, attrs, defStyleAttr) {

    val binding: ItemTransferMultiPicBinding

    init {
        // the layout is inflated and bound by hand, then added as the only child
        val view = LayoutInflater.from(context).inflate(R.layout.item_transfer_multi_pic, this, false)
        addView(view)
        val productImage = ViewBindings.findChildViewById<ProductImageLoaderView>(view, R.id.product_image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.product_image)
            )
        binding = ItemTransferMultiPicBinding(view as ConstraintLayout, productImage)
        // Fixes the tile at 102 by 90 dp, converted to pixels for this screen.
        layoutParams = FrameLayout.LayoutParams(ScreenUtils.dpToPx(102), ScreenUtils.dpToPx(90))
    }

    override fun update(data: DepositProductPicModel) {
        super.update(data)
        binding.productImage.loadUrl(data.picUrl).start()
    }
}
