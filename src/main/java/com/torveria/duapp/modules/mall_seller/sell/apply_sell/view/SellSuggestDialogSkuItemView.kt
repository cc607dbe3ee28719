/*
 * Shows one suggested SKU in the sell-suggestion dialog, with its property text, suggested price
 * and last-seven-days average price, and reports its exposure. update binds a
 * SuggestDialogSkuItemModel and installs a click listener holding this view and the model. run,
 * from Callback2, reads the bound data back and sends a block-exposure event carrying the
 * position, the sku id and spuId, which the owner sets beforehand.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.libs.achilles.ui.SwitchClickListener
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.ItemDialogSellSuggestSkuBinding
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestDialogSkuItemModel
import com.torveria.duapp.common.helper.TrackMapFactory

class SellSuggestDialogSkuItemView constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : AbsModuleView<Any>(context, attrs, defStyleAttr), Callback2 {

    companion object {
        const val DEFAULT_VALUE = 0
    }
    private lateinit var binding: ItemDialogSellSuggestSkuBinding
    var spuId = 0L
    override fun createViewBinding(
        inflater: LayoutInflater, rootView: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        binding = ItemDialogSellSuggestSkuBinding.inflateSuggestSku(inflater, rootView)
        return binding
    }

    override fun update(item: Any) {
        val model = item as SuggestDialogSkuItemModel
        super.update(model)
        binding.nameText.text = model.prop ?: ""
        binding.priceText.setPriceWithSizes(
            10, 18,
            PriceFormatter.formatMoneyWithFlags(
                model.suggestPrice,
                3,
                null,
                false
            )
        )
        // The average-price line is made visible on every bind, whatever its earlier state.
        binding.currentPriceText.visibility = View.VISIBLE
        // The average label, a yen sign and the formatted average price are combined into
        // currentPriceText. A null label contributes an empty string.
        ViewHelper.concatAndSetText(
            model.lastSevenDaysAveragePriceText ?: "", " ¥",
            PriceFormatter.formatMoneyWithFlags(model.lastSevenDaysAveragePrice, 3, null, false),
            binding.currentPriceText
        )
        // Because currentPriceText was set VISIBLE just above, this resolves to START on every
        // bind.
        binding.nameText.gravity =
            if (binding.currentPriceText.visibility == View.VISIBLE) Gravity.START else Gravity.CENTER_VERTICAL
        setOnClickListener(
            SwitchClickListener(
                1, this, model
            )
        )
    }

    override fun run() {
        // Null data yields an empty prop and a 0L sku id, so the event still fires. As in the
        // channel item, the reported position is the 0-based group index plus 1.
        val prop = (data as SuggestDialogSkuItemModel?)?.prop ?: ""
        val position = getGroupPosition(this) + 1
        val skuModel = data as SuggestDialogSkuItemModel?
        val skuId = skuModel?.skuId ?: 0L
        val map = TrackMapFactory.createArrayMap(8, "block_content_title", prop, "block_content_position", position)
        map.put("sku_id", skuId)
        map.put("spu_id", spuId)
        SensorTracker.track("trade_seller_order_block_exposure", "2479", "1442", map)
    }
}
