/*
 * Renders one recent-sale record row from a LastSoldRecordWrapperModel. createViewBinding must run
 * first, since it assigns the lateinit binding that onChanged reads. onChanged sets text colours
 * from the highlight flag. It then fills avatar, name, properties, time or hide label, order
 * subtype and price from recentBuyInfo, and wires two click listeners that forward to the
 * constructor callbacks. Column widths from renderInfo are applied last, whether or not
 * recentBuyInfo is present.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.video.s
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.extension.isViewAlive
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_mall_common.extension.formatPrice
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.utils.orZero
import com.torveria.duapp.modules.du_seller_bid.databinding.ViewRecentSaleRecordItemBinding
import com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.model.LastSoldRecordModel
import com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.model.LastSoldRecordWrapperModel
import app.display.ScreenUtils

/**
 * 近期成交记录item
 */
class RecentSaleRecordItemView @JvmOverloads constructor(
    context: Context,
    private val hideTipsCallback: ((hideTips: String?, rowKey: String?) -> Unit)? = null,
    private val ellipsisCallback: ((view: View, ellipsisTextView: TextView, info: LastSoldRecordModel) -> Unit)? = null,
    private val highlight: Boolean = true
) : AbsModuleView<LastSoldRecordWrapperModel>(context, null, 0) {

    /**
     * Set only by createViewBinding, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewRecentSaleRecordItemBinding

    override fun onChanged(model: LastSoldRecordWrapperModel) {
        val placeHolder = binding.a.context.getDrawable(2131558570)
        binding.let {
            val textColors = listOf(it.j, it.l, it.k)
            textColors.forEach {
                // The colours are set before the null check on recentBuyInfo, so a row without buy
                // info still switches colour with highlight.
                it.setTextColor(if (highlight) Color.parseColor("#7F7F8E") else Color.parseColor("#FF14151A"))
            }
            it.i.setTextColor(if (highlight) Color.parseColor("#7F7F8E") else Color.parseColor("#AAAABB"))
            // return@let only leaves this block, so the renderInfo widths below are still applied
            // when recentBuyInfo is null.
            val recentBuyInfo = model.recentBuyInfo ?: return@let
            it.e.loadUrl(recentBuyInfo.avatar).apply {
                setPlaceholder(placeHolder)
                loadingDrawable = placeHolder
                dirty = true
            }.apply {
                // 模糊处理头像
                if (model.orderData?.vague == true) {
                    // Blur is set only when orderData.vague is exactly true; a null orderData or
                    // vague leaves the avatar unblurred.
                    blurRadius = 9
                }
            }.bindView()
            binding.j.text = recentBuyInfo.userName ?: ""
            binding.l.text = recentBuyInfo.propertiesValues ?: ""

            // A null canHideFlag counts as not hideable.
            val isHide = recentBuyInfo.canHideFlag == true
            if (isHide) {
                binding.d.visibility = View.VISIBLE
                binding.d.loadUrl(model.orderData?.hideBtnIcon ?: "").apply {
                    size = ImageSize(ScreenUtils.dp2Px(12f), ScreenUtils.dp2Px(12f))
                    dirty = true
                }.bindView()
                // In hide mode, the text that would otherwise show formatTime shows the hide
                // button text instead.
                binding.i.text = model.orderData?.hideBtnText ?: ""
            } else {
                binding.d.visibility = View.GONE
                binding.i.text = recentBuyInfo.formatTime ?: ""
            }
            // The listener is set on every bind but only calls hideTipsCallback when this bind's
            // isHide was true, passing the row's rowKey.
            binding.c.setDefaultClickListener {
                if (isHide) {
                    hideTipsCallback?.invoke(model.orderData?.hideTips, recentBuyInfo.rowKey)
                }
            }
            if (recentBuyInfo.orderSubTypeName.isNullOrEmpty()) {
                binding.h.visibility = View.GONE
            } else {
                binding.h.visibility = View.VISIBLE
                binding.h.text = recentBuyInfo.orderSubTypeName
            }
            // A null price is treated as 0, so the price is hidden.
            val price = recentBuyInfo.price ?: 0L
            if (price > 0L) {
                binding.k.visibility = View.VISIBLE
                // 大额价格缩放后拼接单位
                binding.k.text = "\u00a5" +
                    if (price > 10000000L) "${StringUtils.formatDecimal(price.toDouble() / 1000000)}${getStringRes(2131756253)}"
                    else formatPrice(price)
            } else {
                // INVISIBLE rather than GONE keeps the price column's space so the row's columns
                // stay aligned.
                binding.k.visibility = View.INVISIBLE
            }
            binding.l.setDefaultClickListener {
                getGroupPosition()
                if (isViewAlive(binding.l)) {
                    val layout = binding.l.layout
                    val lineCount = layout?.lineCount ?: 0
                    // Only the last line is checked for ellipsis; a null or not yet laid out
                    // layout gives lineCount 0 and skips the callback.
                    if (lineCount > 0 && layout!!.getEllipsisCount(lineCount - 1) > 0) {
                        ellipsisCallback?.invoke(binding.a, binding.l, recentBuyInfo)
                    }
                }
            }
            if (recentBuyInfo.changeText?.size.orZero() > 0) {
                binding.b.visibility = View.VISIBLE
                // Posted so the runnable runs after the current layout pass.
                binding.a.post(s(1, this, recentBuyInfo))
            } else {
                binding.b.visibility = View.GONE
            }
        }
        // 使用计算好的列宽
        model.renderInfo?.let {
            // Missing widths fall back to 0.
            binding.l.width = (it.sizeWidth ?: 0f).toInt()
            binding.f.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.width =  it.priceWidth?.toInt().orZero()
            }
            binding.c.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.width =  it.timeWidth?.toInt().orZero()
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        return ViewRecentSaleRecordItemBinding.inflate(inflater, parent, false).also { binding = it }
    }

}
