/*
 * Picks which prize card, if any, fits a task detail model and hosts it as its only child, hiding
 * itself when no card applies.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.prize

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.MTDetailBaseCardView
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel
import com.torveria.duapp.modules.mall_seller.merchant.task.model.isDepositStepType
import com.torveria.duapp.modules.mall_seller.merchant.task.model.isStepType

class MTDetailPrizeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    MTDetailBaseCardView(context, attrs, defStyleAttr) {


    override fun onChanged(t: MTDetailModel) {
        val data = t as MTDetailModel
        // Clears the previous card so repeated updates never stack children.
        removeAllViews()
        data.let {
            // Branches are tried in order, so a deposit step type wins over a step type. A step
            // type with a null stepTaskRight gets no card even when prizeList is set, so that
            // model leaves this view GONE.
            when {
                data.isDepositStepType() -> {
                    if (it.taskRight != null) MTDetailPrizeDepositView(context) else null
                }

                data.isStepType() -> {
                    if (it.taskRight?.stepTaskRight != null) MTDetailPrizeTransactionPhaseView(context) else null
                }

                else -> when {
                    it.prizeList != null -> MTDetailPrizeTransactionView(context)

                    else -> null
                }
            }
        }.also {
            if (it != null) {
                visibility = View.VISIBLE
                addView(it)
            } else {
                visibility = View.GONE
            }
        }
    }
}
