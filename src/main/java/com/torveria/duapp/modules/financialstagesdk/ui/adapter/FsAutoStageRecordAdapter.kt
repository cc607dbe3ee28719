/*
 * Renders automatic installment records as rows showing a time period, stage info and a coloured
 * status, each with a collapsible list of bill-detail rows. The expanded flag lives on the item
 * itself, so onBind restores it without animation, and taps on the row or the status area flip it
 * and call updateExpandState to animate the arrow. Bill-detail views are not bound through a
 * nested adapter: each bind clears the container and inflates one view per detail.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import android.graphics.Color
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsAutoStageRecordBinding
import com.torveria.duapp.modules.financialstagesdk.model.AutoStageRecordItem

/**
 * 自动分期记录列表适配器
 */
class FsAutoStageRecordAdapter : DuDelegateInnerAdapter<AutoStageRecordItem>() {

    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<AutoStageRecordItem> {
        // The third argument is false so the row is not attached here and RecyclerView can add it
        // to the list itself.
        val binding = ItemFsAutoStageRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AutoStageRecordViewHolder(binding)
    }

    inner class AutoStageRecordViewHolder(
        val binding: ItemFsAutoStageRecordBinding
    ) : DuViewHolder<AutoStageRecordItem>(binding.root) {

        override fun onBind(position: Int, item: AutoStageRecordItem) {
            with(binding) {
                // 设置基本信息
                tvTimePeriod.text = item.getTimePeriodText()
                tvStageInfo.text = item.getStageInfoText()
                // 设置状态
                val status = item.recordStatus
                // A missing status leaves the text empty rather than keeping text from a
                // previously bound item.
                tvStatus.text = status?.text ?: ""
                // The colour is parsed from the status colour string, so "#FF0000" becomes red. A
                // null string, or one Color.parseColor rejects by throwing, falls back to the
                // colour resource.
                tvStatus.setTextColor(
                    try {
                        val colorStr = status?.color
                        if (colorStr != null) {
                            Color.parseColor(colorStr)
                        } else {
                            ContextCompat.getColor(itemView.context, R.color.adsdk_FF181818)
                        }
                    } catch (e: Exception) {
                        ContextCompat.getColor(itemView.context, R.color.adsdk_FF181818)
                    }
                )
                // 设置展开/收起状态（无动画）
                updateExpandState(item, false)
                // 设置整个条目的点击事件，500ms 内的重复点击被忽略
                root.setOnClickListener(object : View.OnClickListener {
                    // A new listener, and so a fresh timestamp, is created on every bind, so the
                    // throttle window starts again after the holder is rebound.
                    private var lastClickTime = 0L

                    override fun onClick(v: View?) {
                        // If clicks land at 10,000 ms and 10,300 ms, the difference is 300, which
                        // is under 500, so the second is dropped. A click at 10,600 ms is
                        // accepted.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                        lastClickTime = SystemClock.elapsedRealtime()
                        // The flag is written to the model, not the view, so a recycled holder
                        // shows the right state when onBind reads it back.
                        item.isExpanded = !item.isExpanded
                        updateExpandState(item, true) // 点击时启用动画
                    }
                })
                // 设置状态区域的点击事件，500ms 内的重复点击被忽略
                layoutStatus.setOnClickListener(object : View.OnClickListener {
                    // This listener has its own timestamp, so a row tap and a status tap are
                    // throttled separately from each other.
                    private var lastClickTime = 0L

                    override fun onClick(v: View?) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                        lastClickTime = SystemClock.elapsedRealtime()
                        item.isExpanded = !item.isExpanded
                        updateExpandState(item, true) // 点击时启用动画
                    }
                })
                // 动态添加账单详情
                layoutBillDetails.removeAllViews()
                // Null details add no rows. The removeAllViews call above keeps rows from an
                // earlier item from piling up in a reused holder.
                item.details?.forEach { billDetail ->
                    val billView = LayoutInflater.from(root.context)
                        .inflate(R.layout.item_fs_auto_stage_bill_detail, layoutBillDetails, false)
                    // The lookup throws a NullPointerException naming the resource if the inflated
                    // layout lacks the view.
                    val tvBillMonth = ViewBindings.findChildViewById<TextView>(billView, R.id.tvBillMonth)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + billView.resources.getResourceName(R.id.tvBillMonth)
                        )
                    val tvBillStatus = ViewBindings.findChildViewById<TextView>(billView, R.id.tvBillStatus)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + billView.resources.getResourceName(R.id.tvBillStatus)
                        )
                    tvBillMonth.text = billDetail.getBillMonthText()
                    tvBillStatus.text = billDetail.getStatusText()
                    // The cast needs the detail layout's root to be a ConstraintLayout.
                    layoutBillDetails.addView(billView as ConstraintLayout)
                }
            }
        }

        /**
         * 更新展开/收起状态
         * @param item 数据项
         * @param animate 是否启用动画
         */
        fun updateExpandState(item: AutoStageRecordItem, animate: Boolean) {
            // This is called both from onBind (animate false) and from clicks (animate true), so
            // it must set every view from item.isExpanded alone.
            with(binding) {
                // 设置账单详情区域可见性
                layoutBillDetails.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
                // 设置分割线可见性
                divider.visibility = if (item.isExpanded && (item.details?.isNotEmpty() == true)) {
                    // The divider needs the item to be expanded and to have at least one detail.
                    // An expanded item with an empty list shows an empty details area and no
                    // divider.
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // 设置箭头旋转
                if (animate) {
                    // The arrow animates to 90 degrees when expanded and back to 0 over 200 ms.
                    ivExpandArrow.animate()
                        .rotation(if (item.isExpanded) 90f else 0f)
                        .setDuration(200)
                        .start()
                } else {
                    // On bind the rotation is set directly, so a recycled row shows the right
                    // angle at once and does not replay an animation.
                    ivExpandArrow.rotation = if (item.isExpanded) 90f else 0f
                }
            }
        }
    }
}
