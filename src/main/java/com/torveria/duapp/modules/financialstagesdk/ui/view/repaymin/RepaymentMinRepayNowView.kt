/*
 * Renders the "repay now" option of the minimum-repayment screen from a trial result and reports
 * its clicks and exposure to analytics. update fills in the amount, tips, coupon row, checkbox and
 * partial-repay link from data.trialResult, and makes a tap on the whole card select REPAY_NOW in
 * the shared viewModel. onEvent sends one batch of exposure events, then stays silent until
 * onPagePause re-arms it. Its coupon and partial-repay events depend on the visibility that the
 * last update set. Taps on the partial-repay link are tracked and then passed on to
 * onClickRepayPartial.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.databinding.ViewFsRepaymentMinRepayNowBinding
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinRepayNowPayTypeModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentMinActivity.RepaymentMinSelectedRepaymentType
import com.torveria.duapp.modules.financialstagesdk.utils.ColoredTextUtils
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import tracker.RepaymentTracer

class RepaymentMinRepayNowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RepaymentMinBaseView<RepaymentMinRepayNowPayTypeModel>(context, attrs, defStyleAttr) {

    /**
     * Runs after the partial-repay click is tracked; while it is null a tap is only tracked.
     */
    var onClickRepayPartial: (() -> Unit)? = null
    /**
     * Starts true so the first onEvent reports exposure; onEvent clears it and onPagePause sets it
     * back, giving at most one exposure batch between pauses.
     */
    private var needsExposure = true

    override fun update(data: RepaymentMinRepayNowPayTypeModel) {
        super.update(data)
        // Without a trial result only the base update runs, and the card keeps its previous
        // listener, texts and visibility.
        val trialResult = data.trialResult ?: return
        binding.root.setDefaultClickListener {
            FinanceSensorPointMethod.trackClickPaymentInfo(1,
                binding.tvRepayAmount.text?.toString() ?: "", "1")
            // Setting the type only when it differs avoids emitting the same selection again to
            // its observers.
            if (viewModel.currentSelectedRepaymentType.value != RepaymentMinSelectedRepaymentType.REPAY_NOW) {
                viewModel.setCurrentSelectedRepaymentType(RepaymentMinSelectedRepaymentType.REPAY_NOW)
            }
        }
        // 是否是单一还款
        val isSingleRepay = viewModel.isSingleRepayType
        // With a single repay type there is nothing to choose, so the checkbox is hidden and the
        // bill description is shown in its place when it is non-empty.
        if (isSingleRepay) {
            binding.cbRepay.visibility = View.GONE
            binding.groupTopTips.visibility =
                if (trialResult.billDesc.isNullOrEmpty().not()) View.VISIBLE else View.GONE
            binding.tvTopTips.text = trialResult.billDesc
        } else {
            binding.cbRepay.visibility = View.VISIBLE
        }
        // 顶部未展示已领取优惠券时，在此展示可用优惠券
        if (viewModel.isShowReceivedCouponInTop.not()) {
            val couponTip = trialResult.repayCouponTipDTO
            val contentList = couponTip?.contentList
            // The row appears only when the coupon tip has at least one content entry; a null tip
            // or an empty list hides it.
            if (contentList.isNullOrEmpty().not()) {
                binding.groupNextRepayDiscount.visibility = View.VISIBLE
                ColoredTextUtils.setColoredText(binding.tvNextRepayDiscount, contentList)
            } else {
                binding.groupNextRepayDiscount.visibility = View.GONE
            }
        } else {
            binding.groupNextRepayDiscount.visibility = View.GONE
        }
        binding.cbRepay.isChecked = data.isSelected
        // A null formatted amount is shown as an empty price.
        binding.tvRepayAmount.setPriceWithUnit(FsStringUtils.formatMoney(trialResult.repayAmount) ?: "")
        binding.tvRepayTips.text = trialResult.remainingRepayDay
        binding.tvRepayTips.visibility =
            if (trialResult.remainingRepayDay.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        // Shown only when couldModifyMinimumRepayAmount is exactly true; a missing
        // minimumRepayItem hides the link.
        binding.tvRepayPartial.visibility =
            if (trialResult.minimumRepayItem?.couldModifyMinimumRepayAmount == true) View.VISIBLE else View.GONE
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // attachToParent is ignored and false is always passed; the binding is kept for the
        // lookups in update and onEvent.
        return ViewFsRepaymentMinRepayNowBinding.inflate(layoutInflater, parent, false)
            .also { binding = it }
    }

    override fun onPagePause() {
        needsExposure = true
    }

    override fun onEvent(type: Int, data: RepaymentMinRepayNowPayTypeModel) {
        if (needsExposure) {
            needsExposure = false
            // The amount comes from viewModel.preTrialResult, not from the event data.
            FinanceSensorPointMethod.trackExposurePaymentInfo(
                1, binding.tvRepayNow.text?.toString() ?: "",
                viewModel.preTrialResult?.let { FsStringUtils.formatMoney(it.repayAmount) } ?: "",
                viewModel.exposurePageSource(),
                "all"
            )
            RepaymentTracer.trackRepaymentPreInfoExposure(6, "repayExposure", null)
            // These checks read the visibility left by the last update, so update must run before
            // onEvent for the events to match what is shown.
            if (binding.groupNextRepayDiscount.visibility == View.VISIBLE) {
                FinanceSensorPointMethod.trackExposureCouponToUse(
                    viewModel.repayType ?: "",
                    GsonHelper.toJson(
                        mapOf(
                            "couponId" to viewModel.preTrialResult?.repayCouponTipDTO?.couponId,
                            "couponName" to viewModel.preTrialResult?.repayCouponTipDTO?.couponName
                        )
                    )
                )
            }
            if (binding.tvRepayPartial.visibility == View.VISIBLE) {
                FinanceSensorPointMethod.trackPartialRepayReveal("\u8fd8\u90e8\u5206", "all")
            }
        }
    }

    /**
     * Assigned only in createViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewFsRepaymentMinRepayNowBinding

    init {
        // This initializer needs createViewBinding to have already run, otherwise the binding
        // access throws.
        binding.tvRepayPartial.setDefaultClickListener {
            FinanceSensorPointMethod.trackClickPartialRepay("\u8fd8\u90e8\u5206", "all")
            onClickRepayPartial?.invoke()
        }
    }
}
