/*
 * Shows a bottom-anchored dialog with a repayment breakdown: total repayment, base fee, total
 * service fee, yearly ratio and a description. onCreate reads the rate model and description from
 * the fragment arguments. onCreateViewBinding inflates the layout and builds the binding by
 * looking up each child by id. initView then fills the views from those fields and makes both the
 * agree and close controls dismiss the dialog. setupWindow and onConfigurationChanged size the
 * window through DialogWindowHelper, and onSaveInstanceState may store a flag in the saved state,
 * which onCreate passes to DialogWindowHelper.handleDialogRestore.
 */
package com.torveria.duapp.modules.pay.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.modules.du_mall_common.helper.DialogSizeHelper
import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel
import com.torveria.duapp.modules.financialstagesdk.utils.FsConfigUtils
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.LayoutDialogRepaymentDetailBinding
import com.torveria.duapp.modules.pay.util.DialogWindowHelper

/**
 * @Description 还款详情弹窗
 */
class RepaymentDetailDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Filled from the arguments in onCreate and read only in initView, so the views show whatever
     * the arguments held.
     */
    private var rateModel: EPAIRateModel? = null
    /**
     * The empty default is overwritten in onCreate and becomes null when the arguments have no
     * "repayDesc" entry.
     */
    private var repayDesc: String? = ""

    /**
     * Assigned only by onCreateViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutDialogRepaymentDetailBinding

    override fun getThemeStyle(): Int {
        return R.style.SizeBottomDialog
    }

    /**
     * Must run after onCreateViewBinding has assigned binding, because every view used here comes
     * from it.
     */
    override fun initView(view: View?) {
        binding.apply {
            tvAgree.setOnClickListener { dismissAllowingStateLoss() }
            imgClose.setOnClickListener { dismissAllowingStateLoss() }
            tvRepaymentAmount.text = rateModel?.totalRepayFee
            // A null base fee falls back to an empty string, so the text reads just "¥".
            tvBaseFeeValue.text = "¥%s".format(rateModel?.totalBaseFee ?: "")
            tvTotalServiceFeeValue.text = "¥%s".format(rateModel?.totalServiceFee)
            // The doubled percent sign prints a literal "%", so a yearRatio of "12.5" is shown as
            // "12.5%".
            tvYearRatioValue.text = "%s%%".format(rateModel?.yearRatio)
            tvRepayDesc.text = repayDesc
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(R.layout.layout_dialog_repayment_detail, container, false)
        // Tracks the id of the child currently looked up, reported if it is missing
        var missingId = R.id.imgClose
        // Each lookup leaves the run block on a null result, and missingId still holds the id that
        // failed.
        run {
            val imgClose = ViewBindings.findChildViewById<IconFontTextView>(view, missingId) ?: return@run
            missingId = R.id.tvAgree
            val tvAgree = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvAmountYuan
            val tvAmountYuan = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvBaseFeeTitle
            val tvBaseFeeTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvBaseFeeValue
            val tvBaseFeeValue = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvRepayDesc
            val tvRepayDesc = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvRepaymentAmount
            val tvRepaymentAmount = ViewBindings.findChildViewById<FontText>(view, missingId) ?: return@run
            missingId = R.id.tvRepaymentAmountTitle
            val tvRepaymentAmountTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvTotalServiceFeeTitle
            val tvTotalServiceFeeTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvTotalServiceFeeValue
            val tvTotalServiceFeeValue = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvYearRatioTitle
            val tvYearRatioTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvYearRatioValue
            val tvYearRatioValue = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.view_divider
            val viewDivider = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.view_divider_bottom
            val viewDividerBottom = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            // The cast assumes the layout root is a ShapeConstraintLayout; any other root throws
            // ClassCastException here.
            binding = LayoutDialogRepaymentDetailBinding(
                view as ShapeConstraintLayout,
                imgClose, tvAgree, tvAmountYuan, tvBaseFeeTitle, tvBaseFeeValue, tvRepayDesc,
                tvRepaymentAmount, tvRepaymentAmountTitle, tvTitle, tvTotalServiceFeeTitle,
                tvTotalServiceFeeValue, tvYearRatioTitle, tvYearRatioValue, viewDivider, viewDividerBottom
            )
            // Returning from inside run exits the whole method, so the throw below is reached only
            // when a lookup failed.
            return binding
        }
        // getResourceName turns the failed id into its full resource name for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The restore handling runs with the saved state before the arguments are read.
        DialogWindowHelper.handleDialogRestore(activity, savedInstanceState, this)
        // The caller must put the model under the exact key "EPAIRateModel", or rateModel stays
        // null and the amount fields show no model data.
        rateModel = arguments?.getParcelable("EPAIRateModel")
        repayDesc = arguments?.getString("repayDesc")
    }

    override fun setupWindow() {
        super.setupWindow()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // The attributes are edited and then assigned back to the window, because that
                // assignment is what applies the new size and gravity.
                val windowParams = window.attributes
                windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
                windowParams.gravity = Gravity.BOTTOM
                window.attributes = windowParams
            }
        }

        // Runs even when the dialog or its window is null; it passes the current dialog reference
        // with a wrap-content height.
        DialogWindowHelper.resizeDialog(requireActivity(), null, dialog, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Resizes the dialog again after a configuration change, using the same arguments as
        // setupWindow.
        DialogWindowHelper.resizeDialog(requireActivity(), null, dialog, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val activity = activity
        // The flag is written only when the fragment is attached to an activity and the pay-float
        // config returns exactly "1". Otherwise the key is absent from the saved state.
        if (activity != null && FsConfigUtils.getPayFloat() == "1") {
            outState.putBoolean("KEY_FLAG_DISMISS_ON_RESTORE", DialogSizeHelper.isDialogSizeValid(activity))
        }
    }
}
