/*
 * Renders a panel of want-buy range rows and deal record rows from a RecentWantBuyRecordInfo
 * model. Each update call sets the header titles and clears both row containers. It then shows or
 * hides the headers, the divider and the whole view depending on which of the two lists holds
 * data, and rewires the two hint icons to open tip bubbles. Rows are built in one of three
 * layouts: queue rows plus record rows when both lists have data, V2 queue rows when only the
 * want-buy list has data, and V2 record rows with avatars otherwise.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import ui.bubble.HintBubblePopup
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.utils.ClickUtils
import com.torveria.duapp.modules.du_mall_common.widget.bubble.BubbleAlignGravity
import com.torveria.duapp.modules.du_mall_common.widget.bubble.BubbleDirection
import com.torveria.duapp.modules.mall_seller.databinding.LayoutApdQueueListBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.RecentWantBuyRecordInfo
import app.display.ScreenUtils
import moduleview.ModuleViewCallback

class APDQueueListViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<RecentWantBuyRecordInfo>(context, attrs, defStyleAttr), ModuleViewCallback {

    /**
     * The binding is inflated with attach set to true, so the layout's views become children of
     * this module view as soon as it is constructed.
     */
    val queueListBinding =
        LayoutApdQueueListBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is a no-op, so all content changes come through update.
     */
    override fun onModuleViewCallback() {}

    override fun update(model: RecentWantBuyRecordInfo) {
        super.update(model)

        queueListBinding.headerText1.text = "当前还价排队"
        queueListBinding.headerText2.text = "还价成交记录"

        val latelyBuyRangeTipsText = model.latelyBuyRangeTipsText
        // The priority icon is shown only when its tip text is non-empty, since that text is what
        // its bubble displays.
        queueListBinding.priorityIcon.isVisible = latelyBuyRangeTipsText.isNullOrEmpty().not()

        val wantBuyRangeList = model.wantBuyRangeList
        val dealBuyRangeList = model.dealBuyRangeList

        queueListBinding.headerPart1.isVisible = wantBuyRangeList.isNullOrEmpty().not()
        queueListBinding.headerPart2.isVisible = dealBuyRangeList.isNullOrEmpty().not()
        // The divider is shown only when both sections are visible, so it never sits above or
        // below an empty part.
        queueListBinding.divider.isVisible =
            wantBuyRangeList.isNullOrEmpty()
                .not() && dealBuyRangeList.isNullOrEmpty()
                .not()

        // If both lists are null or empty, the whole module is hidden, and the branches below add
        // no rows.
        isVisible = wantBuyRangeList.isNullOrEmpty().not() || dealBuyRangeList.isNullOrEmpty().not()
        // Each update replaces the click listeners, and each listener captures the current model,
        // so the bubbles always show the tips from the latest update.
        queueListBinding.lv3Icon.setDefaultClickListener {
            HintBubblePopup(context).show(
                BubbleDirection.BOTTOM,
                BubbleAlignGravity.CENTER_ALIGN_CENTER_H,
                model.wantBuyRangeTipsText.orEmpty(),
                queueListBinding.lv3Icon,
                ScreenUtils.dpToPx(3.5f)
            )
        }
        queueListBinding.priorityIcon.setDefaultClickListener {
            HintBubblePopup(context).show(
                BubbleDirection.BOTTOM,
                BubbleAlignGravity.CENTER_ALIGN_CENTER_H,
                model.latelyBuyRangeTipsText.orEmpty(),
                queueListBinding.priorityIcon,
                ScreenUtils.dpToPx(3.5f)
            )
        }

        val firstItemContainer = queueListBinding.layoutLv3
        // Both containers are cleared before they are rebuilt, so calling update more than once
        // does not stack duplicate rows.
        firstItemContainer.removeAllViews()
        val secondItemContainer = queueListBinding.layoutPriority
        secondItemContainer.removeAllViews()
        if (wantBuyRangeList.isNullOrEmpty().not()) {
            // Highest want-buy count among the queue ranges, handed to each item
            val findMax = wantBuyRangeList?.maxByOrNull {
                it.wantBuyNum ?: 0
            }
            // For example, with counts 5, null and 12, the maximum is 12. A null count is treated
            // as 0, so a list with only null counts gives 0.
            val value = findMax?.wantBuyNum ?: 0

            // This branch runs when the deal list also has data: queue rows go into layoutLv3 and
            // record rows go into layoutPriority.
            if (dealBuyRangeList.isNullOrEmpty().not()) {
                wantBuyRangeList?.forEach {
                    val new = APDQueueItemView(context)
                    new.binding.tvPrice.text = "" + PriceFormatter.formatMoneyNullable(
                        3,
                        it.wantBuyPrice,
                        null
                    )
                    new.binding.tvNum.text = "${it.wantBuyNum}"
                    val label = it.label
                    new.binding.tvLabel.text = label
                    new.binding.tvLabel.isVisible = label.isNullOrEmpty().not()
                    // The runnable receives the row, its range item and the shared maximum, and it
                    // is posted on the row's bar view rather than run inline.
                    val range = QueueItemWidthRunnable(
                        new,
                        it,
                        value
                    )
                    ClickUtils.postSafely(new.binding.barView, range)

                    firstItemContainer.addView(new)
                }

                dealBuyRangeList?.forEach {
                    val new = APDRecordItemView(context)
                    new.recordItemBinding.tvPrice.text = "" + PriceFormatter.formatMoneyNullable(
                        3,
                        it.wantBuyPrice,
                        null
                    )
                    new.recordItemBinding.tvTime.text = it.dealBuyTimeDesc
                    val label = it.label.orEmpty()
                    // If the label is null or empty, matchCostTimeLabel is used instead. For
                    // example, a label of "" with a match label "x" shows "x". If both are empty,
                    // the label view is hidden.
                    val label2 = label.ifEmpty { it.matchCostTimeLabel}
                    new.recordItemBinding.tvLabel.text = label2
                    new.recordItemBinding.tvLabel.isVisible = label2.isNullOrEmpty().not()
                    secondItemContainer.addView(new)
                }
            } else {
                // With no deal records, the V2 queue rows are used, with the same price, count,
                // label and bar handling as above.
                wantBuyRangeList?.forEach {
                    val new = APDQueueItemViewV2(context)
                    new.binding.tvPrice.text = "" + PriceFormatter.formatMoneyNullable(
                        3,
                        it.wantBuyPrice,
                        null
                    )
                    new.binding.tvNum.text = "${it.wantBuyNum}"
                    val label = it.label
                    new.binding.tvLabel.text = label
                    new.binding.tvLabel.isVisible = label.isNullOrEmpty().not()
                    val range = QueueItemV2WidthRunnable(
                        new,
                        it,
                        value
                    )
                    ClickUtils.postSafely(new.binding.barView, range)

                    firstItemContainer.addView(new)
                }
            }
        } else {
            // This branch runs when the want-buy list is empty. Only V2 deal rows, with avatar,
            // user name and time, are built, and a null deal list adds nothing.
            dealBuyRangeList?.forEach {
                val new = APDRecordItemViewV2(context)
                new.recordItemV2Binding.tvPrice.text = "" + PriceFormatter.formatMoneyNullable(
                    3,
                    it.wantBuyPrice,
                    null
                )
                val avatar = new.recordItemV2Binding.ivIcon
                // loadUrl returns an options object, which is enabled and then bound to the avatar
                // view.
                val options = avatar.loadUrl(it.icon)
                options.enabled = true
                options.bindView()
                new.recordItemV2Binding.tvUserName.text = it.userName.orEmpty()
                new.recordItemV2Binding.tvTime.text = it.dealBuyTimeDesc.orEmpty()
                val label = it.label.orEmpty()
                // The same label fallback to matchCostTimeLabel is applied as for the first record
                // layout.
                val label2 = label.ifEmpty { it.matchCostTimeLabel}
                new.recordItemV2Binding.tvLabel.text = label2
                new.recordItemV2Binding.tvLabel.isVisible = label2.isNullOrEmpty().not()
                secondItemContainer.addView(new)
            }
        }
    }
}
