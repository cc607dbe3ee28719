/*
 * Shows the latest-buy price ranges for the ask-price submit page, rebuilt on every queueLiveData
 * update. When the range list is null or empty the view hides itself. Otherwise it measures the
 * widest property, price and time texts and derives one LatestBuyRenderInfo. That same object goes
 * to a LastSoldItemView for each entry, so the rows share column positions. An exposure event
 * fires from the observer only when the SKU was switched, and from run(), the ExposureCallback
 * entry point, whenever the list is non-empty.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import androidx.lifecycle.Observer
import com.torveria.duapp.modules.mall_seller.databinding.ViewWbsPurchaseRecordBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.LatestBuyRenderInfo
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.property.LastSoldItemView
import com.torveria.duapp.modules.mall_seller.utils.PropertiesLengthComparator
import exposure.ExposureCallback
import app.display.ScreenUtils

/**
 * 最新购买区间视图
 */
class WBSPurchaseRecordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WBSBaseView(context, attrs, defStyleAttr), ExposureCallback {

    /**
     * Inflated and attached to this view, so the layout's children become this view's children.
     */
    private val binding: ViewWbsPurchaseRecordBinding =
        ViewWbsPurchaseRecordBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        viewModel.queueLiveData.observe(ViewLifecycleHelper.findLifecycleOwner(this), Observer {
            it!!
            // The sorted copy is used only for measuring; rows are added later in the list's
            // original order.
            val style = it.latelyBuyRangeList?.sortedWith(PropertiesLengthComparator<Any>())
            if (style.isNullOrEmpty()) {
                visibility = View.GONE
                return@Observer
            } else {
                visibility = View.VISIBLE
            }

            binding.tvRecentBuyTitle.text = it.latelyBuyRangeTipsText ?: ""
            binding.tvRecentBuyDesc.text = it.latelyBuyRangeTipsDesc ?: ""
            binding.recentBuyList.removeAllViews()

            // 获取可用宽度
            val alignBlockPaddingHorizontal = ScreenUtils.dpF(12)
            val alignBlockPaddingStart = ScreenUtils.dpF(38)
            // Example at density 3: if viewModel.availableWidth is 1000 px, dpF(12) is 36 and
            // dpF(38) is 114, so availableWidth = 1000 - 72 - 114 = 814 px.
            val availableWidth = (viewModel.availableWidth.toFloat() -
                    alignBlockPaddingHorizontal * 2 -
                    alignBlockPaddingStart)

            // 准备渲染信息
            val paint = Paint()

            // 测量标签宽度
            paint.textSize = SizeUtils.dp2px(10f).toFloat()
            // The width of one CJK glyph at 10dp serves as the per-character estimate for label
            // text.
            val 标签宽度 = paint.measureText("政")

            // 测量金额宽度
            paint.textSize = SizeUtils.dp2px(12f).toFloat()
            val 负号宽度 = paint.measureText("¥")
            // Each character of a price string is estimated at the width of "8", so prices are
            // sized by length and not measured glyph by glyph.
            val 数字宽度 = paint.measureText("8")

            // 遍历数据测量宽度，属性宽度只取前三条
            val 最大属性宽度 = style.foldIndexed(0f) { index, acc, property ->
                if (index >= 3) return@foldIndexed acc
                val propertyText = property.propertiesValues ?: ""
                val propertyWidth = paint.measureText(propertyText)
                if (propertyWidth > acc) propertyWidth else acc
            }
            // first holds the widest estimated price width and second records whether that widest
            // entry has a label; on a tie the earlier entry wins.
            val 最大金额宽度 = style.fold(Pair(0f, false)) { acc, property ->
                val wantBuyPrice = property.wantBuyPrice
                val moneyText = if (wantBuyPrice != null && wantBuyPrice > 1000_0000) {
                    "${StringUtils.formatDecimal((wantBuyPrice / 1_000_000.0))}${getStringRes(2131756253)}"
                } else {
                    PriceFormatter.formatMoneyNull(3, wantBuyPrice, null)
                }
                val label = property.label ?: ""
                val totalWidth =
                    负号宽度 +
                            (moneyText.length * 数字宽度) +
                            (if (label.isNotEmpty()) (ScreenUtils.dpF(10) + (label.length * 标签宽度)) else 0f)
                // Example: "1299" with a one-character label gives ¥ + 4 × digit width + 10dp + 1
                // × label-glyph width.
                if (totalWidth > acc.first) Pair(totalWidth, label.isNotEmpty()) else acc
            }

            // Picks the longest time text by character count; its pixel width is measured
            // afterwards.
            val 最大时间宽度 = style.fold(Pair("", false)) { acc, property ->
                val timeText = property.dealBuyTimeDesc ?: ""
                if (timeText.length > acc.first.length) Pair(timeText, false) else acc
            }

            val measureResult = Triple(最大属性宽度, 最大金额宽度, 最大时间宽度)

            val 时间宽度 = Paint().also {
                it.textSize = SizeUtils.dp2px(12f).toFloat()
            }.measureText(measureResult.third.first).let {
                if (measureResult.third.second) ScreenUtils.dpF(14) + it else it
            }


            // Overflow example: with maxProp 200, remaining -50, spacing 60 and no label,
            // rightMargin = (-50 + 200) + 30 - 30 = 150, so the property column shrinks by the
            // overflow.
            val 平均剩余宽度 = ScreenUtils.dpF(20).let { spacing ->
                // 固定间距
                val 固定间距 = measureResult.first + measureResult.second.first + 时间宽度 + spacing * 3
                val 平均剩余宽度 = availableWidth - 固定间距
                if (平均剩余宽度 < 0) {
                    // 没有多余的宽度，压缩属性宽度
                    val leftMarginCompression =
                        if (measureResult.second.second) 2f else spacing / 2 // 有标签时左边距为 2，否则为间距的一半
                    val completion = leftMarginCompression
                    // Clamped at 0 so a very large overflow cannot produce a negative margin.
                    val compressionPer =
                        ((平均剩余宽度 + measureResult.first) + spacing / 2 - completion).coerceAtLeast(
                            0f
                        )
                    val leftMargin = measureResult.second.first + leftMarginCompression
                    val rightMargin = compressionPer
                    val 时间左边距 = 时间宽度 + spacing / 2
                    return@let LatestBuyRenderInfo(leftMargin, rightMargin, 时间左边距)
                } else {
                    // 分摊多余的宽度
                    val leftMargin = measureResult.first.coerceAtLeast(0f)
                    // A quarter of the spare width is added after the price column plus half a
                    // spacing.
                    val rightMargin =
                        (measureResult.second.first + (spacing / 2)) + (平均剩余宽度 / 4)
                    val 时间左边距 = 时间宽度 + spacing / 2
                    LatestBuyRenderInfo(rightMargin, leftMargin, 时间左边距)
                }
            }

            // Every row gets the same render info before update(model), which keeps the columns
            // aligned across rows.
            it.latelyBuyRangeList?.forEach { model ->
                val itemView = LastSoldItemView(context)
                itemView.renderInfo = 平均剩余宽度
                binding.recentBuyList.addView(itemView)
                itemView.update(model)
            }

            val isSwitchSku =
                viewModel.isSwitchSku.value == true
            // Re-reports exposure after a SKU switch; otherwise exposure comes only through run().
            if (isSwitchSku) {
                sensorHelper?.trade_product_bid_exposure_49_15()
            }
        })
    }

    /**
     * Called by the exposure framework; an empty or missing list sends no event.
     */
    override fun run() {
        val dataList =
            viewModel.queueLiveData.value?.latelyBuyRangeList
        if (!dataList.isNullOrEmpty()) {
            sensorHelper?.trade_product_bid_exposure_49_15()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
