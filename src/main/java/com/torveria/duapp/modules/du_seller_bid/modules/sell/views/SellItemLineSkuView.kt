/*
 * Renders one SKU tile in a flexbox list, showing the SKU's property text and its selected state,
 * and sends taps to the optional callback with the bound Sku. The tile's minimum width is worked
 * out once at construction from the screen size, before any data arrives. createViewBinding stores
 * the binding that both init and update read, so init depends on it having already run.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.model.Sku
import com.torveria.duapp.modules.du_mall_common.utils.DeviceUtils2
import com.torveria.duapp.modules.du_seller_bid.databinding.ViewSellItemLineSimpleSkuBinding
import app.display.ScreenUtils

class SellItemLineSkuView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    val callback: ((Sku) -> Unit)? = null,
) : AbsModuleView<Any?>(context, set, i) {
    lateinit var binding: ViewSellItemLineSimpleSkuBinding
    init {
        // large screens use a fixed width, otherwise three items share the screen width
        val width = if (DeviceUtils2.isLargeScreenMall(requireActivity())) {
            ScreenUtils.dpToPx(100)
        } else {
            (DeviceUtils2.getScreenWidthPx(requireActivity()) - ScreenUtils.dpToPx(17)) / 3
        }
        // The 8dp taken off matches the 4dp start and end padding set below, so tile plus padding
        // comes to about the computed width; at density 3 that is 343 - 24 = 319px.
        binding.imageContainer.setMinimumWidth(width - ScreenUtils.dpToPx(8))
        // Wrap-content keeps the minimum width as a floor while letting a long SKU name widen the
        // tile.
        layoutParams = FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(
            ScreenUtils.dpToPx(4f),
            paddingTop,
            ScreenUtils.dpToPx(4f),
            paddingBottom
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        z: Boolean,
    ): ViewBinding {
        val binding: ViewSellItemLineSimpleSkuBinding = ViewSellItemLineSimpleSkuBinding.bind(
            inflater.inflate(
                R.layout.view_sell_item_line_simple_sku,
                parent, false
            )
        )
        this.binding = binding
        return binding
    }

    override fun update(data: Any?) {
        // Precondition: data must be a non-null Sku, otherwise this cast throws.
        val entity = data as Sku
        super.update(entity)
        // A null skuProp is shown as empty text, so a reused tile does not keep an earlier name.
        binding.tvSkuName.text = entity.skuProp ?: ""

        binding.imageContainer.isSelected = entity.selected
        binding.ivSelectedIcon.visibility =
            if (entity.selected) VISIBLE else GONE
        // The listener is replaced on each update, so a tap always reports the most recently bound
        // Sku.
        binding.imageContainer.setDefaultClickListener {
            callback?.invoke(entity)
        }
    }
}
