/*
 * Item view for one installment-term option: it inflates its layout and checks the clPeriodsRoot,
 * tvPeriods and tvTag children in that order. It then binds the layout and stores the binding,
 * which PeriodsClickListener reads to skip taps on a selected term.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsRepaymentInstallmentPeriodsBinding

/**
 * 分期期数
 */
class RepaymentInstallmentPeriodsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseRepaymentItemView(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutFsRepaymentInstallmentPeriodsBinding

    // 手动加载布局并绑定子View，缺少的子View以其ID报错
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding? {
        val view = inflater.inflate(2131493981, group, false)
        // Holds the ID of the next child to check, so the first one found missing is the one
        // named; if tvPeriods is absent, missingId is R.id.tvPeriods when the code falls through
        // to the throw.
        var missingId = R.id.clPeriodsRoot
        val clPeriodsRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clPeriodsRoot)
        if (clPeriodsRoot != null) {
            missingId = R.id.tvPeriods
            val tvPeriods = ViewBindings.findChildViewById<TextView>(view, R.id.tvPeriods)
            if (tvPeriods != null) {
                missingId = R.id.tvTag
                val tvTag = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvTag)
                if (tvTag != null) {
                    return LayoutFsRepaymentInstallmentPeriodsBinding.bind(view).apply {
                        // Assigned inside the base init; the lateinit field has no initializer, so
                        // the value is kept.
                        binding = this
                    }
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
