/*
 * Item view for one row of the repayment plan: it inflates its layout and looks for the four text
 * children tvDate, tvPeriodsAmount, tvPeriodsName and tvService, in that order. It binds the
 * layout only after finding all four, and otherwise throws with the name of the first one missing.
 * The base class attaches the returned root and sets its list layout params.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsRepaymentInstallmentPlanItemBinding

/**
 * 还款计划
 */
class RepaymentInstallmentPlanView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseRepaymentItemView(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutFsRepaymentInstallmentPlanItemBinding

    // 手动加载布局并绑定子View，缺少的子View以其ID报错
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding? {
        val view = inflater.inflate(2131493982, group, false)
        // Advanced before each lookup so the thrown message names the lookup that failed; with
        // tvDate and tvPeriodsAmount present but tvPeriodsName missing, it names tvPeriodsName.
        var missingId = R.id.tvDate
        val tvDate = ViewBindings.findChildViewById<TextView>(view, R.id.tvDate)
        if (tvDate != null) {
            missingId = R.id.tvPeriodsAmount
            val tvPeriodsAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tvPeriodsAmount)
            if (tvPeriodsAmount != null) {
                missingId = R.id.tvPeriodsName
                val tvPeriodsName = ViewBindings.findChildViewById<TextView>(view, R.id.tvPeriodsName)
                if (tvPeriodsName != null) {
                    missingId = R.id.tvService
                    val tvService = ViewBindings.findChildViewById<TextView>(view, R.id.tvService)
                    if (tvService != null) {
                        return LayoutFsRepaymentInstallmentPlanItemBinding.bind(view).apply {
                            // Stored during the base class init; since the lateinit field has no
                            // initializer, nothing resets it afterwards.
                            binding = this
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID into its package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
