/*
 * Shows a bottom-anchored dialog that breaks a repayment into totals, a yearly ratio, a
 * description and one timeline row per term. onCreateImpl reads the rate model and description
 * from the arguments before any view exists, so initView can fill every view from those two
 * fields. The lifecycle overrides hand off to the weaver class, which calls back into the matching
 * *Impl method to reach the superclass. The window is set to full width and wrapped height at the
 * bottom, and is resized again on every configuration change.
 */
package com.torveria.duapp.modules.pay.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.modules.depositv2.module.manage.dialog.DialogNavClickListener
import com.torveria.duapp.modules.du_mall_common.helper.DialogSizeHelper
import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel
import com.torveria.duapp.modules.financialstagesdk.utils.FsConfigUtils
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.PayImageUrls
import com.torveria.duapp.modules.pay.databinding.ItemDialogRepaymentDetailV2Binding
import com.torveria.duapp.modules.pay.databinding.LayoutDialogRepaymentDetailV2Binding
import com.torveria.duapp.modules.pay.util.DialogWindowHelper

class RepaymentDetailDialogV2 : BaseDialogFragment() {

    /**
     * Assigned only in onCreateViewBinding; being lateinit, any read before the view is inflated
     * throws.
     */
    private lateinit var binding: LayoutDialogRepaymentDetailV2Binding

    /**
     * Stays null when the arguments lack the parcel, so every read below goes through safe calls.
     */
    private var rateModel: EPAIRateModel? = null
    /**
     * The empty default is overwritten in onCreateImpl, and becomes null there when the argument
     * is absent.
     */
    private var repayDesc: String? = ""

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Inflated with false whatever attachToRoot says, and kept so initView can reach the
        // views.
        binding = LayoutDialogRepaymentDetailV2Binding.inflate(inflater, container, false)
        return binding
    }

    override fun getThemeStyle(): Int {
        return R.style.SizeBottomDialog
    }

    override fun initView(view: View?) {
        binding.imgClose.setOnClickListener(DialogNavClickListener(this, 2))
        binding.tvAgree.setOnClickListener(RepaymentDetailDismissListener(this))

        binding.tvRepaymentAmount.text = rateModel?.totalRepayFee
        // The base fee is put into the shared amount template, with an empty string when the model
        // or the fee is missing.
        binding.tvBaseFeeValue.text = binding.tvBaseFeeValue.context.run {
            getString(
                R.string.repayment_dialog_detail_amount
            ).format(
                rateModel?.totalBaseFee ?: ""
            )
        }

        binding.tvTotalServiceFeeValue.text = binding.tvTotalServiceFeeValue.context.run {
            getString(
                R.string.repayment_dialog_detail_amount
            ).format(rateModel?.totalServiceFee)
        }
        // The doubled percent sign is a literal %, so a yearRatio of 12.5 renders as "12.5%".
        binding.tvYearRatioValue.text = "%s%%".format(rateModel?.yearRatio)
        binding.tvRepayDesc.text = repayDesc

        // Rows are cleared first so that a repeated initView does not add a second copy of the
        // term list; a null or empty list hides the container.
        binding.llStagesParent.removeAllViews()
        if (!rateModel?.termDetailDTOS.isNullOrEmpty()) {
            binding.llStagesParent.visibility = View.VISIBLE
            rateModel?.termDetailDTOS?.forEachIndexed { index, it ->
                binding.llStagesParent.let { parent ->
                    val stageItemBinding = ItemDialogRepaymentDetailV2Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    stageItemBinding.ivDot.loadUrl(PayImageUrls.REPAYMENT_DETAIL_DOT).start()

                    stageItemBinding.tvPeriods.text =
                        stageItemBinding.root.context.getString(R.string.repayment_dialog_detail_periods)
                            .format(it.currentTerm)

                    stageItemBinding.tvAmount.text = stageItemBinding.root.context
                        .getString(R.string.repayment_dialog_detail_amount)
                        .format(it.currentTotalFee)
                    stageItemBinding.tvInterest.text = stageItemBinding.root.context
                        .getString(R.string.repayment_dialog_detail_tips)
                        .format(it.currentBaseFee, it.currentRateFee)

                    // For three terms, index 0 hides its top line, index 2 hides its centre line
                    // and index 1 keeps both; with a single term the first branch wins, so only
                    // the top line is hidden.
                    if (index == INITIAL_INDEX) {
                        stageItemBinding.viewTopLine.visibility = View.GONE
                    } else if (rateModel?.termDetailDTOS?.lastIndex == index) {
                        stageItemBinding.viewCenterLine.visibility = View.GONE
                    }
                    binding.llStagesParent.addView(stageItemBinding.root)
                }
            }
        } else {
            binding.llStagesParent.visibility = View.GONE
        }

    }

    companion object {
        private const val INITIAL_INDEX = 0
    }

    override fun setupWindow() {
        super.setupWindow()
        // Runs after super so that these values replace whatever the base class set.
        dialog?.let {
            val window = it.window
            if (window != null) {
                val params = window.attributes
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.gravity = Gravity.BOTTOM
                window.attributes = params
            }
        }
        // The same resize is repeated in onConfigurationChanged, so the dialog is sized again
        // after rotation or any other window change.
        DialogWindowHelper.resizeDialog(
            requireActivity(),
            null,
            dialog, WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        DialogWindowHelper.resizeDialog(
            requireActivity(),
            null,
            dialog, WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    // Lifecycle callbacks go through the weaver, which reports their timing.
    override fun onCreate(savedInstanceState: Bundle?) {
        RepaymentDetailDialogV2_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is written only while an activity is attached and the pay config returns "1",
        // and it stores the result of DialogSizeHelper's size check.
        activity?.let { activity ->
            if (FsConfigUtils.getPayFloat() == "1") {
                outState.putBoolean(
                    "KEY_FLAG_DISMISS_ON_RESTORE",
                    DialogSizeHelper.isDialogSizeValid(activity)
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return RepaymentDetailDialogV2_boostWeave.FragmentMethodWeaver_onCreateView(
            this, inflater, container, savedInstanceState
        )
    }

    override fun onResume() {
        RepaymentDetailDialogV2_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        RepaymentDetailDialogV2_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RepaymentDetailDialogV2_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * Reached from the weaver in place of onCreate: super must run first, then restore handling,
     * then the argument reads, so both fields are set before initView runs.
     */
    fun onCreateImpl(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogWindowHelper.handleDialogRestore(activity, savedInstanceState, this)
        rateModel = arguments?.getParcelable("extra_epai_rate_model")
        repayDesc = arguments?.getString("extra_repay_desc")
    }

    /**
     * These bridges are the only path from the overrides above to the superclass callbacks.
     */
    fun onStartImpl() {
        super.onStart()
    }

    fun onCreateViewImpl(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun onResumeImpl() {
        super.onResume()
    }

    fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
