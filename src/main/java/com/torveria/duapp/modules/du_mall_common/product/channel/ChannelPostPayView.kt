/*
 * Renders a post-pay channel row: update writes the model title into a text view, and onMeasure
 * hides the tips image when the price text is narrower than the tips area plus a margin. binding
 * is set in createViewBinding and read by both other methods, so createViewBinding must run first.
 */
package com.torveria.duapp.modules.du_mall_common.product.channel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.libs.du_mall_trace_library.layout_cost_time.annotation.LayoutCostTime
import com.torveria.duapp.modules.du_mall_common.databinding.ItemProductBuyChannelPostPayBinding
import app.display.ScreenUtils

/**
 * @Description: 先购后付渠道
 */
@LayoutCostTime
class ChannelPostPayView protected constructor() : AbsModuleView<ChannelPostPayModel>(null) {

    lateinit var binding: ItemProductBuyChannelPostPayBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = ItemProductBuyChannelPostPayBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(data: ChannelPostPayModel) {
        super.update(data)
        // A null title clears the text rather than leaving stale content.
        binding.itemOffTimeText.text = data.title ?: ""
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        binding.run {
            val tvPriceW = tvPrice.measuredWidth
            val layChannelTipsW = layChannelTips.measuredWidth + itemOffTimeText.measuredWidth
            //判断价格区域是否能够容纳表情价模块+Margin
            if (tvPriceW > layChannelTipsW + ScreenUtils.dpToPx(10)) {
                imgChannelTips.visibility = View.VISIBLE
            } else {
                imgChannelTips.visibility = View.GONE
            }
        }
    }
}
