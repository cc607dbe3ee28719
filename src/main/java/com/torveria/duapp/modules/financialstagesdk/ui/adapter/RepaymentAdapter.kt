/*
 * Builds the repayment screen's list by turning each RepaymentItemModel's viewType into one of the
 * repayment view holders, each wrapping a newly constructed custom view. getItemViewType takes the
 * type from the item, and createItemHolder maps that number back to a holder by comparing it with
 * the RepaymentViewType entries. onItemExposed forwards exposure events to the holder currently
 * bound at that position. A type that matches no branch falls back to the empty holder, so a new
 * RepaymentViewType entry needs its own branch here or its rows show as empty.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import android.view.ViewGroup
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentItemModel
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentViewType
import com.torveria.duapp.modules.financialstagesdk.ui.holder.repay.RepaymentBottomResourceInfoViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.repay.RepaymentEmptyViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.repay.RepaymentInstallmentPlanViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.repay.RepaymentInstallmentViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.repay.RepaymentRepayViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.repay.RepaymentTopInfoViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.repay.RepaymentTopResourceInfoViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentBottomResourceView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentEmptyView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentInstallmentPlanView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentInstallmentView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentRepayView
import com.torveria.duapp.modules.financialstagesdk.ui.holder.repay.BaseRepaymentViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentTopInfoView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentTopResourceView

class RepaymentAdapter : DuDelegateInnerAdapter<RepaymentItemModel>() {

    override fun getItemViewType(position: Int): Int {
        // The else branch is taken only when getItem returns null or something other than a
        // RepaymentItemModel, and then the base adapter decides the type.
        return when (val item = getItem(position)) {
            is RepaymentItemModel -> {
                item.viewType
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onItemExposed(position: Int, item: RepaymentItemModel?) {
        // Null items are skipped, and the holder is found by adapter position, so a position with
        // no bound holder, a null recyclerView, or a holder that is not a BaseRepaymentViewHolder
        // gets no exposure call.
        item ?: return
        (recyclerView?.findViewHolderForAdapterPosition(position) as? BaseRepaymentViewHolder)
            ?.onExposure(position, item)
    }

    /**
     * Every holder receives a view built from the parent's context, so views are never shared
     * between rows.
     */
    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<RepaymentItemModel> {
        return when (viewType) {
            RepaymentViewType.TOP_INFO.viewType -> {
                RepaymentTopInfoViewHolder(
                    RepaymentTopInfoView(
                        parent.context
                    )
                )
            }
            RepaymentViewType.REPAY_INFO.viewType -> {
                RepaymentRepayViewHolder(RepaymentRepayView(parent.context))
            }
            RepaymentViewType.INSTALLMENT_INFO.viewType -> {
                RepaymentInstallmentViewHolder(RepaymentInstallmentView(parent.context))
            }
            RepaymentViewType.INSTALLMENT_PLAN_INFO.viewType -> {
                RepaymentInstallmentPlanViewHolder(RepaymentInstallmentPlanView(parent.context))
            }
            RepaymentViewType.TOP_RESOURCE_INFO.viewType -> {
                RepaymentTopResourceInfoViewHolder(RepaymentTopResourceView(parent.context))
            }
            RepaymentViewType.BOTTOM_RESOURCE_INFO.viewType -> {
                RepaymentBottomResourceInfoViewHolder(RepaymentBottomResourceView(parent.context))
            }
            else -> {
                // Any viewType not listed above, including the base adapter's own types, ends up
                // here as an empty row and never throws.
                RepaymentEmptyViewHolder(RepaymentEmptyView(parent.context))
            }
        }
    }
}
