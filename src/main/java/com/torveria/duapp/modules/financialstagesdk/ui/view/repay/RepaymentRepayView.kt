/*
 * Builds the full-repayment item by inflating its layout and confirming that each required child
 * view is present before creating the view binding. The binding is kept in a public field that
 * this package's listeners read, for example to check and set cbRepay. A missing child stops the
 * build with an exception that names that child's resource.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsRepaymentRepayViewBinding

/**
 * 全款还款view
 */
class RepaymentRepayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseRepaymentItemView(context, attrs, defStyleAttr) {
    /**
     * Set only at the end of createBinding, once every lookup has succeeded. Reading it before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFsRepaymentRepayViewBinding

    /**
     * Checks eight required children in order and moves missingId forward before each lookup, so
     * it always names the child being checked. A null result exits the run block and reaches the
     * throw. Only when all eight are found is the binding stored and returned.
     */
    override fun createBinding(layoutInflater: LayoutInflater, root: ViewGroup?): ViewBinding? {
        val view = layoutInflater.inflate(2131493983, root, false)
        // id of the child view being looked up, reported when it is missing
        var missingId = R.id.cbRepay
        run {
            val cbRepay = ViewBindings.findChildViewById<CheckBox>(view, R.id.cbRepay) ?: return@run
            missingId = R.id.clBankCard
            val clBankCard = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clBankCard) ?: return@run
            missingId = R.id.clRepayClickView
            val clRepayClickView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clRepayClickView) ?: return@run
            missingId = R.id.lineRepay
            val lineRepay = ViewBindings.findChildViewById<View>(view, R.id.lineRepay) ?: return@run
            missingId = R.id.tvBankCardEnter
            ViewBindings.findChildViewById<ImageView>(view, R.id.tvBankCardEnter) ?: return@run
            missingId = R.id.tvBankCardName
            val tvBankCardName = ViewBindings.findChildViewById<TextView>(view, R.id.tvBankCardName) ?: return@run
            missingId = R.id.tvRepayAllTitle
            val tvRepayAllTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvRepayAllTitle) ?: return@run
            missingId = R.id.tvRepayAmount
            val tvRepayAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tvRepayAmount) ?: return@run
            binding = LayoutFsRepaymentRepayViewBinding.bind(view)
            return binding
        }
        // If tvRepayAmount is missing, for example, missingId still equals R.id.tvRepayAmount, and
        // the message reports its full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
