/*
 * Shows a dialog that breaks an installment repayment into its total, principal, service fee and
 * yearly rate, read from an EPAIRateModel parcelable stored in the fragment arguments under
 * "model". onCreateViewBinding inflates the layout, checks that every required child view exists
 * and stores the result in the lateinit binding field. initView reads that field, so it must run
 * after the binding is built. Both the close icon and the confirm button do nothing but dismiss
 * the dialog.
 */
package com.torveria.duapp.modules.pay.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.display.ScreenUtils
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.DialogCashierInstallmentConfirmRepayDetailBinding

/**
 * @Description 确认还款明细
 */
class CashierInstallmentConfirmRepayDetailDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set only inside onCreateViewBinding; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogCashierInstallmentConfirmRepayDetailBinding

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The binding is built by hand; the view is never attached to the parent here
        val view = inflater.inflate(R.layout.dialog_cashier_installment_confirm_repay_detail, container, false)
        // id always holds the view currently being looked up, so when a lookup returns null the
        // error below names that exact view.
        var id = R.id.ftAmount
        val ftAmount = ViewBindings.findChildViewById<FontText>(view, id)
        // Each lookup is nested inside the previous success, so the first missing view skips all
        // the rest and falls through to the throw.
        if (ftAmount != null) {
            id = R.id.ivClose
            val ivClose = ViewBindings.findChildViewById<IconFontTextView>(view, id)
            if (ivClose != null) {
                id = R.id.sclDialogContent
                val sclDialogContent = ViewBindings.findChildViewById<ShapeLinearLayout>(view, id)
                if (sclDialogContent != null) {
                    id = R.id.tvCapital
                    val tvCapital = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvCapital != null) {
                        id = R.id.tvCapitalTitle
                        val tvCapitalTitle = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvCapitalTitle != null) {
                            id = R.id.tvConfirm
                            val tvConfirm = ViewBindings.findChildViewById<ShapeTextView>(view, id)
                            if (tvConfirm != null) {
                                id = R.id.tvCost
                                val tvCost = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvCost != null) {
                                    id = R.id.tvCostTitle
                                    val tvCostTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvCostTitle != null) {
                                        id = R.id.tvPayDetailTitle
                                        val tvPayDetailTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvPayDetailTitle != null) {
                                            id = R.id.tvRatio
                                            val tvRatio = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvRatio != null) {
                                                id = R.id.tvRatioTitle
                                                val tvRatioTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (tvRatioTitle != null) {
                                                    // The root is cast to ConstraintLayout, so a layout
                                                    // whose root is another type fails here with a
                                                    // ClassCastException.
                                                    return DialogCashierInstallmentConfirmRepayDetailBinding(
                                                        view as ConstraintLayout,
                                                        ftAmount, ivClose, sclDialogContent, tvCapital,
                                                        tvCapitalTitle, tvConfirm, tvCost, tvCostTitle,
                                                        tvPayDetailTitle, tvRatio, tvRatioTitle
                                                    ).apply {
                                                        // apply stores the binding in the field and still
                                                        // returns it to the caller.
                                                        binding = this
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; for example, if tvCost is missing, id is still
        // R.id.tvCost and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView(view: View?) {
        with(binding) {
            sclDialogContent.let {
                // The content width is 72% of the screen width and truncated by toInt, so a 1080
                // px screen gives 777.6, which becomes 777 px; the height wraps the content.
                val params = it.layoutParams as ViewGroup.LayoutParams
                params.width = (ScreenUtils.getScreenWidth(requireActivity()) * 0.72).toInt()
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.layoutParams = params
            }

            // If the arguments or the model are absent, every value below falls back to an empty
            // string, so the texts show only "¥" or "%".
            val epaiRateModel = arguments?.getParcelable<EPAIRateModel>("model")
            ftAmount.setPriceWithSizes(22, 32, epaiRateModel?.totalRepayFee ?: "")
            // The principal and the service fee get a "¥" prefix and the rate gets a "%" suffix;
            // for example, a yearRatio of "18" is shown as "18%".
            tvCapital.text = "¥" + (epaiRateModel?.totalBaseFee ?: "")
            tvCost.text = "¥" + (epaiRateModel?.totalServiceFee ?: "")
            tvRatio.text = (epaiRateModel?.yearRatio ?: "") + "%"

            // The close icon and the confirm button behave the same way; neither one reports a
            // result before it dismisses the dialog.
            ivClose.setDefaultClickListener {
                dismiss()
            }
            tvConfirm.setDefaultClickListener {
                dismiss()
            }
        }
    }
}
