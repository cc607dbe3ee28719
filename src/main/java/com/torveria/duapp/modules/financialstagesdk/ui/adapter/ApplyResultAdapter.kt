/*
 * Builds the rows of the application-result list, where each item's class picks a custom view.
 * getItemViewType maps the item at a position to a numeric code, and createItemHolder maps that
 * code back to a newly built view wrapped in BaseCustomViewHolder. The two mappings must stay in
 * step, because a code missing from the second one throws. Rows are built in code from
 * parent.context, with no layout inflation.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import android.view.ViewGroup
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.financialstagesdk.model.ApplyBannerInfo
import com.torveria.duapp.modules.financialstagesdk.model.ApplyResultPollingNewModel
import com.torveria.duapp.modules.financialstagesdk.model.ApplyStatusOrderInfo
import com.torveria.duapp.modules.financialstagesdk.model.CreditGuidePictureConfig
import com.torveria.duapp.modules.financialstagesdk.model.FinanceStudentZoneQueryResModel
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfo
import com.torveria.duapp.modules.financialstagesdk.ui.view.LoanGuideView
import com.torveria.duapp.modules.financialstagesdk.ui.view.app_result.ApplyResultBanner
import com.torveria.duapp.modules.financialstagesdk.ui.view.app_result.ApplyResultOpening
import com.torveria.duapp.modules.financialstagesdk.ui.view.app_result.ApplyResultPollingViewNew
import com.torveria.duapp.modules.financialstagesdk.ui.view.app_result.ApplyResultStudentGraduateView
import com.torveria.duapp.modules.financialstagesdk.ui.view.app_result.ApplyResultSupplemental
import com.torveria.duapp.modules.financialstagesdk.ui.view.home.base.BaseCustomViewHolder
import listitem.ApplyListItem

class ApplyResultAdapter : DuDelegateInnerAdapter<ApplyListItem>() {

    /**
     * Checks run top to bottom, so an item matching several listed types gets the first code, and
     * unlisted items get 0. The codes are not consecutive: 2005 is absent and 2007 is tested
     * before 2006.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CreditGuidePictureConfig -> 2001
            is ApplyBannerInfo -> 2002
            is SupplyInfo -> 2003
            is ApplyStatusOrderInfo -> 2004
            is ApplyResultPollingNewModel -> 2007
            is FinanceStudentZoneQueryResModel -> 2006
            else -> 0
        }
    }

    /**
     * Each call constructs a new view for the new holder, so no view is shared between rows. Code
     * 0 and any other unlisted code fall through to error(), which throws IllegalStateException
     * with the offending code in its message.
     */
    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<ApplyListItem> {
        return when (viewType) {
            2001 -> {
                BaseCustomViewHolder(LoanGuideView(parent.context))
            }
            2002 -> {
                BaseCustomViewHolder(ApplyResultBanner(parent.context))
            }
            2003 -> {
                BaseCustomViewHolder(ApplyResultSupplemental(parent.context))
            }
            2004 -> {
                BaseCustomViewHolder(ApplyResultOpening(parent.context))
            }
            2007 -> {
                BaseCustomViewHolder(ApplyResultPollingViewNew(parent.context))
            }
            2006 -> {
                BaseCustomViewHolder(ApplyResultStudentGraduateView(parent.context))
            }
            else -> error("viewType:$viewType, 不合法")
        }
    }
}
