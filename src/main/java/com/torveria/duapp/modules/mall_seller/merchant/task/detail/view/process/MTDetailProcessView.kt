/*
 * Hosts the task process card. On each model it hides itself when taskProgress is null; otherwise
 * it clears its children and adds exactly one process view chosen by the model's step type.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.process

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.MTDetailBaseCardView
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel
import com.torveria.duapp.modules.mall_seller.merchant.task.model.isDepositStepType
import com.torveria.duapp.modules.mall_seller.merchant.task.model.isStepType

class MTDetailProcessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MTDetailBaseCardView(
    context, attrs, defStyleAttr
) {
    override fun onChanged(value: MTDetailModel) {
        if (value.taskProgress == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        // Clearing first means repeated updates replace the child instead of stacking another one
        // each time.
        removeAllViews()

        // The deposit step is tested before the general step type, so a model matching both gets
        // the deposit view. Anything else falls back to MTDetailProcessTransactionView.
        when {
            value.isDepositStepType() -> {
                addView(MTDetailProcessDepositView(context))
            }

            value.isStepType() -> {
                addView(MTDetailProcessTransactionPhaseView(context))
            }

            else -> {
                addView(MTDetailProcessTransactionView(context))
            }
        }

    }
}
