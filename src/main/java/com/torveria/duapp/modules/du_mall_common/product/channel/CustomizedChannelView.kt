/*
 * Channel view variant that overrides getPrices to read the customized price and customized active
 * price from the channel info.
 */
package com.torveria.duapp.modules.du_mall_common.product.channel

import android.content.Context
import android.util.AttributeSet
import com.torveria.duapp.modules.du_mall_common.model.product.ChannelInfo

/**
 * Description: 定制渠道View
 */
class CustomizedChannelView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ChannelItemView(context, attrs, defStyleAttr) {

    override fun getPrices(channelInfo: ChannelInfo): Pair<Long?, Long?> {
        // Either value may be null and is passed on unchanged.
        return Pair(channelInfo.priceWithCustomized, channelInfo.activePriceWithCustomized)
    }
}
