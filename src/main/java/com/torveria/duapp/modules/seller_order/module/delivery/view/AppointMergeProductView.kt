/*
 * Shows one merged product's SKU picture as a square tile. The tile's side depends on `itemSize`,
 * the item count passed in at construction. `init` fixes the square layout size once, and `update`
 * loads the picture into the bound image view. Changing `itemSize` later does not resize an
 * existing tile.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.seller_order.module.databinding.ItemAppointMergeProductViewBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.MergeProductModel

class AppointMergeProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var itemSize: Int
) : AbsModuleView<MergeProductModel>(context, attrs, defStyleAttr) {

    /**
     * Set in `createViewBinding` and read by `update`.
     */
    private lateinit var binding: ItemAppointMergeProductViewBinding

    init {
        // Fewer than 3 items gives 96dp tiles; 3 or more gives 72dp. For example, `itemSize` 2
        // gives 96dp and 5 gives 72dp.
        val size = if (itemSize < 3) ScreenUtils.dpToPx(96) else ScreenUtils.dpToPx(72)
        layoutParams = FrameLayout.LayoutParams(size, size)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        return ItemAppointMergeProductViewBinding.inflate(inflater, parent, false).apply { binding = this }
    }

    override fun update(model: MergeProductModel) {
        super.update(model)
        // The load request is built first and only begins when `start()` is called.
        binding.secondImageLoaderView.load(model.skuPic).start()
    }

}
