/*
 * Renders one express product card sized to half the usable screen width, showing its prices,
 * name, discount label, selection check and estimated arrival time. Taps are reported through the
 * onProductClick callback passed to the constructor. The width is fixed in init, before any
 * binding exists, and update must receive a LogisticsProduct after createViewBinding has set
 * binding. A tap is forwarded only while the product is not selected, leaving the selection change
 * to the owner of the callback.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout


import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import com.torveria.duapp.modules.seller_order.module.databinding.ItemAppointExpressChildViewBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsProduct

import app.display.ScreenUtils

/**
 * 指定物流-单个快递产品
 */
class AppointExpressProductView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val onProductClick: ((LogisticsProduct) -> Unit)? = null
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    //宽度
    init {
        // 屏幕宽度减去 48dp 后两等分
        val itemWidth = (MallScreenGridUtils.getScreenWidthPx(requireActivity()) - ScreenUtils.dpToPx(48)) / 2

        // Example: on a 1080px screen where 48dp converts to 144px, each card is (1080 - 144) / 2
        // = 468px wide; integer division drops any odd pixel.
        layoutParams = FrameLayout.LayoutParams(itemWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        ItemAppointExpressChildViewBinding.inflate(inflater, container, false).also { binding = it }

    /**
     * Set only by createViewBinding; reading it before that throws.
     */
    lateinit var binding: ItemAppointExpressChildViewBinding

    override fun update(data: Any?) {
        with(data as LogisticsProduct) {
            super.update(data)
            if (discountAfterPrice != null) {
                //显示原价
                binding.fontText.setPriceFormatted(PriceFormatter.formatAmountWithFlags(1, discountAfterPrice,"0.00"))
                binding.thirdTextView.visibility = View.VISIBLE
                binding.thirdTextView.text = "¥" + PriceFormatter.formatAmountWithFlags(1,price,"0.00")
                // Assigning flags replaces the whole flag set, leaving only strike-through and
                // anti-aliasing on this paint.
                binding.thirdTextView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            } else {
                binding.thirdTextView.visibility = View.GONE
                binding.fontText.setPriceFormatted(PriceFormatter.formatAmountWithFlags(1, price,"0.00"))
            }
            //快递名称
            binding.firstTextView.text = productName
            //快递优惠标签
            binding.view.visibility = if (discountLabel.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The label text is set regardless; with a null or empty label, its container is
            // simply hidden.
            binding.secondTextView.text = discountLabel
            //快递是否选中状态
            binding.mallCheckBoxView.setChecked(isSelected)
            //快递预计送达时效
            binding.fourthTextView.text = estimatedArrivedTime ?: "暂无预计送达时效"
            //单个快递产品点击事件回调
            setDefaultClickListener {
                // Captures this update's data, and a tap on the already selected card is ignored,
                // so reselecting the current product never reaches onProductClick.
                if (!isSelected) onProductClick?.invoke(data)
            }
        }
    }
}
