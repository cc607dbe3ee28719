/*
 * Shows one sales-channel suggestion, with its SKU title and formatted sale price, inside a
 * suggestion dialog and reports its exposure for analytics. update binds a
 * SuggestDialogChannelItemModel and installs a click listener holding the model and this view.
 * run, from Callback2, reads the bound data back and sends a block-exposure event. The owner must
 * assign spuId before run, otherwise 0 is reported.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.ItemDialogSellSuggestSkuBinding
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestDialogChannelItemModel
import com.torveria.duapp.common.helper.TrackMapFactory

class SellSuggestDialogChannelItemView constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : AbsModuleView<Any>(context, attrs, defStyleAttr), Callback2 {
    private lateinit var binding: ItemDialogSellSuggestSkuBinding
    @JvmField
    var spuId = 0L
    override fun createViewBinding(
        inflater: LayoutInflater, rootView: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        binding = ItemDialogSellSuggestSkuBinding.inflateSuggestSku(inflater, rootView)
        return binding
    }

    override fun update(item: Any) {
        val model = item as SuggestDialogChannelItemModel
        super.update(model)
        binding.nameText.text = model.skuTitle ?: ""
        binding.priceText.setPriceWithSizes(
            10, 18,
            PriceFormatter.formatMoneyWithFlags(
                model.salePriceFen,
                3,
                null,
                false
            )
        )
        setOnClickListener(
            SuggestChannelItemClickListener(
                model,
                this
            )
        )
    }

    override fun run() {
        // Null data falls back to an empty title, an empty channel name and a 0L sku id, so the
        // event is still sent.
        val model = data as SuggestDialogChannelItemModel?
        val title = model?.skuTitle ?: ""
        // The group position is 0-based, so adding 1 reports the first item as position 1.
        val position = getGroupPosition(this) + 1
        val channelModel = data as SuggestDialogChannelItemModel?
        val channelName = channelModel?.channelName ?: ""

        val skuModel = data as SuggestDialogChannelItemModel?
        val skuId = skuModel?.skuId ?: 0L
        val map = TrackMapFactory.createArrayMap(8, "block_content_title", title, "block_content_position", position)
        map.put("channel_name", channelName)
        map.put("sku_id", skuId)
        map.put("spu_id", spuId)
        SensorTracker.track("trade_seller_order_block_exposure", "2480", "1442", map)
    }
}
