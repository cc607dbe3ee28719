/*
 * Shows a SKU's fee breakdown as a vertical list of rows, one per fee entry, and reports exposure
 * events for that same list's help tags and tips. onCreate registers three observers on the given
 * lifecycle owner. The fee-detail list rebuilds the rows and sets the initial visibility. The
 * expanded-state LiveData switches visibility and starts an exposure check. Income updates reapply
 * the expanded state. The binding is assigned in createBinding, so that must run before any
 * observer fires, and both visibility observers rely on the child count that only the fee-list
 * observer fills.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.noback.model.FlowActivityTagModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.StrikethroughUtils
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidFeeListV2Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseSkuViewV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import trade.sensor.TradeSensorTracker

class BatchBidSkuFeeDetailListViewV2 @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defAttr: Int = 0
) : BatchBidBaseSkuViewV2(context, attr, defAttr) {


    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned only as a side effect of createBinding; any observer reading it earlier throws
     * because the property is lateinit.
     */
    private lateinit var binding: LayoutBatchBidFeeListV2Binding


    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        // The attachToRoot argument is ignored and false is always passed; the inflated binding is
        // stored through apply before being returned.
        return LayoutBatchBidFeeListV2Binding.inflate(inflater, group, false)
            .apply { binding = this }
    }

    override fun onExposureChanged() {
        // Works from the current snapshot of the fee list and returns without tracking anything
        // when either the SKU view model or its value is null.
        val list = skuViewModel?.poundageDetailLiveData?.value ?: return
        for (item in list) {
            // 帮助标签曝光
            if (item.helpTag != null && item.helpTag?.showFlag == true && item.helpTag?.showType == 3) {
                val expenseName = item.expenseName ?: ""
                // When the SKU view model is missing, the SKU id falls back to 0 rather than
                // skipping the event.
                val skuId = skuViewModel?.getSkuId() ?: 0L
                val map = BidParamMapBuilder.createArrayMap(8, skuId, "block_content_title", expenseName, "sku_id")
                map.put("source_name", viewModel.getSourceName())
                map.put("bid_type", viewModel.getBiddingType())
                map.put("page_type", "")
                map.put("page_version", "1")
                SensorTracker.track("trade_common_exposure", "572", "3020", map)
            }
            // tips 曝光，内容过长时带“更多”
            if (item.tip != null && !item.tip?.content.isNullOrBlank()) {
                val content = item.tip?.content ?: ""
                val skuId = skuViewModel?.getSkuId() ?: 0L
                // Worked example: a 30-character tip passes the extra label text, while a
                // 24-character tip passes an empty string.
                val length = item.tip?.content?.length ?: 0
                TradeSensorTracker.trackTipsExposure(
                    content, skuId, if (length >= 25) "\u66f4\u591a" else "",
                    viewModel.pageType
                )
            }
        }
    }

    /**
     * While the list is non-empty, the fee observer shows the view regardless of
     * guideEnabledLiveData, until the next guide or income emission reapplies the expanded state.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val feeDetailLiveData = skuViewModel?.poundageDetailLiveData
        // Each emission clears every row and builds one new item view per entry, so rows never
        // pile up across updates and no stale click listeners survive.
        feeDetailLiveData?.observe(owner) { list ->
            // 列表为空直接隐藏
            visibility = if (list.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.llFeeList.removeAllViews()

            // Activity info is read from skuBiddingInfoModel at emission time, not when the
            // observer was registered.
            val flowActivityTag = skuBiddingInfoModel?.activityInfo
            list.forEach { item ->
                val itemView = BatchBidSkuFeeDetailItemViewV2(context)
                val itemBinding = itemView.binding

                // Only expenseType 1 receives the poundage-rate tag, and only when that tag is
                // non-empty. The model item itself is mutated, so otherwise it keeps whatever
                // flowActivityTag it already held.
                if (item.expenseType == 1) {
                    if (flowActivityTag?.poundageRateTag != null
                        && flowActivityTag.poundageRateTag!!.isNotEmpty()
                    ) {
                        item.flowActivityTag = FlowActivityTagModel(
                            flowActivityTag?.poundageRateTag,
                            flowActivityTag?.poundageRatePopupMessage
                        )
                    }
                }
                // 正负号
                val minus =
                    if (item.expenseType == 1110) "+" else "-"
                ViewHelper.concatAndSetText(
                    minus, "¥",
                    PriceFormatter.formatAmountNullable(1, item.currentExpense, "0.00"),
                    itemBinding.valueText
                )
                // Type 1110 is the only type shown with a plus sign and its own colour; every
                // other type gets a minus sign and the second colour.
                itemBinding.valueText.setTextColor(
                    if (item.expenseType == 1110) {
                        0xFFFF4657.toInt()
                    } else {
                        0xFF7F7F8E.toInt()
                    }
                )

                itemBinding.noteText.text = item.expenseName ?: ""
                // These optional views are reset for every row, and the expenseMethod branch below
                // turns back on only those it needs.
                itemBinding.labelText.isVisible = false
                itemBinding.defaultText.isVisible = false
                itemBinding.actionButton.isVisible = false

                // Only methods 1, 2, 3 and 100 are handled; any other value leaves priceText at
                // its layout default and the reset views hidden.
                when (item.expenseMethod) {
                    // 金额
                    1 -> {
                        itemBinding.priceText.isVisible = false
                        // This local holds originalExpense, not currentExpense. Example: original
                        // 500 and current 400 shows defaultText as "-¥" plus formatted 500; when
                        // they are equal, defaultText stays hidden.
                        val currentExpense = item.originalExpense
                        if (currentExpense != null) {
                            val lv = currentExpense.toLong()
                            if (lv != item.currentExpense && lv >= 0) {
                                itemBinding.defaultText.isVisible = true
                                itemBinding.defaultText.text =
                                    "-¥" + PriceFormatter.formatAmountWithFlags(3, lv, null)
                            }
                        }
                    }
                    // 百分比
                    2 -> {
                        // The percent is truncated to Int. A null or negative value leaves
                        // priceText with its layout text while it stays visible.
                        val currentPercent = item.currentPercent?.toInt()
                        if (currentPercent != null && currentPercent >= 0) {
                            itemBinding.priceText.text = BatchBidSkuFeeDetailItemViewV2.formatPercent(
                                currentPercent
                            )
                            val oldPercent = item.originalPercent
                            // Example: current 5 and original 8 shows 5 in priceText and a
                            // struck-through 8 in labelText; an original of 5 or a negative
                            // original shows no label.
                            if (oldPercent != null && oldPercent != currentPercent && oldPercent >= 0) {
                                itemBinding.labelText.isVisible = true
                                itemBinding.labelText.text =
                                    BatchBidSkuFeeDetailItemViewV2.formatPercent(oldPercent)
                                itemBinding.labelText.paint
                                    .flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                            }
                        }
                    }
                    // 百分比 + 金额
                    3 -> run percentAndMoney@{
                        // The labelled run lets a negative percent exit early, which also skips
                        // the limit button set-up below. A null percent skips only the percentage
                        // part and still reaches the limit button.
                        val currentPercent = item.currentPercent?.toInt()
                        if (currentPercent != null) {
                            // 百分比无效时不再处理限额说明
                            if (currentPercent < 0) {
                                return@percentAndMoney
                            }
                            itemBinding.priceText.text =
                                BatchBidSkuFeeDetailItemViewV2.formatPercent(currentPercent)

                            // Types other than 1 compare against originalPercent as method 2 does;
                            // type 1 instead decides from the sale discount.
                            if (item.expenseType != 1) {
                                val displayPercent = item.originalPercent
                                if (displayPercent != null && displayPercent != currentPercent && displayPercent >= 0) {
                                    itemBinding.labelText.isVisible = true
                                    itemBinding.labelText.paint.flags =
                                        Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                    StrikethroughUtils.setStrikethroughText(itemBinding.labelText,
                                        BatchBidSkuFeeDetailItemViewV2.formatPercent(displayPercent))
                                }
                            } else {
                                // 折扣比例，缺省视为无折扣
                                val salePercent = item.salePercent?.toLong()?.div(10000.0) ?: 1.0
                                // salePercent is scaled by 10000. For example, 8000 gives 0.8, so
                                // a struck-through label is shown. Null or 10000 gives 1.0, and a
                                // negative salePercent gives a value below 0, so neither shows a
                                // label.
                                if (salePercent >= 0.0 && salePercent < 1.0) {
                                    // 如果活动商品百分比有效
                                    val displayPercent = if (item.activityPercent != null
                                        && item.activityPercent!! >= 0
                                        && item.activityPercent != currentPercent.toLong()) {
                                        // activityPercent wins when it is non-negative and differs
                                        // from the current percent. Example: current 5 with
                                        // activity 3 shows 3; with activity 5 it falls back to
                                        // originalPercent, or 0 when that is null.
                                        item.activityPercent!!.toInt()
                                    } else {
                                        // 展示原百分比
                                        item.originalPercent ?: 0
                                    }
                                    itemBinding.labelText.isVisible = true
                                    itemBinding.labelText.paint.flags =
                                        Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                    StrikethroughUtils.setStrikethroughText(itemBinding.labelText,
                                        BatchBidSkuFeeDetailItemViewV2.formatPercent(displayPercent))
                                }
                            }
                        }


                        // 限额说明
                        itemBinding.actionButton.isVisible =
                            !item.expenseLimitText.isNullOrBlank() && item.expenseType == 1
                        // The button is visible only for type 1 with non-blank limit text, but its
                        // text and click action are set whatever the type.
                        itemBinding.actionButton.text = item.expenseLimitText
                        itemBinding.actionButton.setDefaultClickListener(
                            RenderPercentAndMoneyType3Action(item, itemView)
                        )
                    }
                    // 隐藏百分比
                    100 -> {
                        // Method 100 hides the percentage and shows nothing in its place.
                        itemBinding.priceText.isVisible = false
                    }
                }
                // These are reset again here because the fee description and help tag blocks below
                // may each turn one of them on.
                itemBinding.iconText.isVisible = false
                itemBinding.image.isVisible = false
                itemBinding.feeText.isVisible = false
                // Only expenseType 1 with a non-null description shows feeText.
                if (item.expenseType == 1 && item.expenseDesc != null) {
                    itemBinding.feeText.isVisible = true
                    itemBinding.feeText.text = item.expenseDesc
                    // 使用更多图标
                    if (item.expenseDescUrl.isNullOrBlank()) {
                        // Without a URL, feeText gets no trailing icon and no click action; with
                        // one, it gets the icon and a RenderTagAction listener.
                        itemBinding.feeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    } else {
                        itemBinding.feeText.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            2131231388,
                            0
                        )
                        itemBinding.feeText.setDefaultClickListener(
                            RenderTagAction(item, itemView)
                        )
                    }
                }

                // 帮助标签
                item.helpTag?.let {
                    // A help tag that fails the showFlag/showType check also hides the image,
                    // although the postage image line below sets the image's visibility again
                    // afterwards.
                    itemBinding.iconText.isVisible = false
                    itemBinding.image.isVisible = false
                    if (it.showFlag == true && it.showType == 3) {
                        // 展示tags
                        itemBinding.iconText.isVisible = true
                        itemBinding.iconText.setClickListener(
                            RenderTagRuleAction(itemView, it, item)
                        )
                    }
                }

                // 展示图标
                itemBinding.image.isVisible = !item.postageImgUrl.isNullOrBlank()
                val imageOptions = itemBinding.image.load(
                    item.postageImgUrl
                )
                imageOptions.autoPlay = true
                imageOptions.start()

                // tips
                itemBinding.tipsView.isVisible = !item.tip?.content.isNullOrBlank()
                // The tip model is given the SKU id (0 when absent) and the page type from the
                // item view's own view models before being passed to tipsView.
                item.tip?.skuId = itemView.skuViewModel?.getSkuId() ?: 0L
                item.tip?.pageType = itemView.viewModel.pageType
                itemBinding.tipsView.setTipsText(item.tip)

                // The tag container shows only when the entry's flowActivityTag has a non-empty
                // poundageRateTag, either set above for type 1 or already carried on the model.
                itemBinding.container.isVisible = !item.flowActivityTag?.poundageRateTag.isNullOrEmpty()
                itemBinding.arrowIcon.text = item.flowActivityTag?.poundageRateTag
                itemBinding.container.setDefaultClickListener(
                    RenderFlowTagAction(item, itemView)
                )

                // Rows are appended in list order, so display order follows the LiveData list.
                binding.llFeeList.addView(itemView)
            }

        }

        // 监听展开状态，控制显示
        skuViewModel?.guideEnabledLiveData?.observe(owner) { aBoolean ->
                // 容器有内容时才按状态显示
                if (binding.llFeeList.childCount != 0) {
                    visibility = if (aBoolean) View.VISIBLE else View.GONE
                }
                // 展开时，触发一次曝光的检测
                if (aBoolean) {
                    viewExposureHelper.startExposure(true)
                }
            }

        // 数据更新时，按展开状态刷新显示
        skuViewModel?.incomeLiveData?.observe(owner) {
                // Any income update re-applies the expanded state, so visibility follows
                // guideEnabledLiveData, treats a null value as collapsed and keeps an empty list hidden.
                visibility = if (skuViewModel?.guideEnabledLiveData?.value == true
                    && binding.llFeeList.childCount != 0
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
    }

}
