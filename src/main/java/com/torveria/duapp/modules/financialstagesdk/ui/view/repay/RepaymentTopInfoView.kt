/*
 * Shows the repayment page's top block: the bill amount, an instalment hint, and an optional
 * coupon strip that is either a plain tip or a clickable banner. createBinding inflates and checks
 * the layout and sets binding, which bindData and trackExposure read afterwards. bindData fills
 * the amounts and then calls setRepayCoupon, which picks the strip's mode, reports exposure and
 * logs inconsistent coupon data. A banner click opens a page and sets pendingRefresh, so the next
 * onResumeAction reloads repayment data through the view model instead of reporting exposure
 * again.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repay

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsRepaymentTopInfoBinding
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentTopInfoItemModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsFontText
import com.torveria.duapp.modules.financialstagesdk.utils.ColoredTextUtils
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import app.resource.ResourceStrings

class RepaymentTopInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseRepaymentItemView(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutFsRepaymentTopInfoBinding

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding? {
        val view = inflater.inflate(2131493984, parent, false)
        // id of the child being looked up, reported if it is missing
        var id = R.id.bottomLineView
        val bottomLineView = ViewBindings.findChildViewById<View>(view, R.id.bottomLineView)
        if (bottomLineView != null) {
            id = R.id.bottomSpaceView
            val bottomSpaceView = ViewBindings.findChildViewById<View>(view, R.id.bottomSpaceView)
            if (bottomSpaceView != null) {
                id = R.id.clRepayCoupon
                val clRepayCoupon = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clRepayCoupon)
                if (clRepayCoupon != null) {
                    id = R.id.tvBillAmount
                    val tvBillAmount = ViewBindings.findChildViewById<FsFontText>(view, R.id.tvBillAmount)
                    if (tvBillAmount != null) {
                        id = R.id.tvRepayCouponContent
                        val tvRepayCouponContent =
                            ViewBindings.findChildViewById<TextView>(view, R.id.tvRepayCouponContent)
                        if (tvRepayCouponContent != null) {
                            id = R.id.tvRepayCouponEnter
                            val tvRepayCouponEnter =
                                ViewBindings.findChildViewById<ImageView>(view, R.id.tvRepayCouponEnter)
                            if (tvRepayCouponEnter != null) {
                                id = R.id.tvRepayCouponTitle
                                val tvRepayCouponTitle =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.tvRepayCouponTitle)
                                if (tvRepayCouponTitle != null) {
                                    id = R.id.tvTopInstalmentAmountHint
                                    val tvTopInstalmentAmountHint =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.tvTopInstalmentAmountHint)
                                    if (tvTopInstalmentAmountHint != null) {
                                        id = R.id.tvTopRepaymentAmountTitle
                                        val tvTopRepaymentAmountTitle =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.tvTopRepaymentAmountTitle)
                                        if (tvTopRepaymentAmountTitle != null) {
                                            // Only reached when all nine required children exist;
                                            // binding is assigned only here, so because it is
                                            // lateinit, reading it before this runs throws.
                                            binding = LayoutFsRepaymentTopInfoBinding.bind(view)
                                            return binding
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here with id still holding that child's id; e.g. if
        // tvBillAmount is absent the message names tvBillAmount, not the views checked before it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**是否需要刷新*/
    var pendingRefresh = false


    /**
     * The first resume after a banner click asks the view model to reload repayment data and
     * clears the flag; every other resume reports exposure instead.
     */
    override fun onResumeAction() {
        if (pendingRefresh) {
            viewModel.setRefreshRepayment(true)
            pendingRefresh = false
        } else {
            trackExposure(false)
        }
    }


    /**
     * Reports the coupon strip to analytics only while it is visible, so it must run after
     * setRepayCoupon has set visibility. isClick true sends a banner click; false sends an
     * exposure for the tip if one exists, otherwise for the banner if it has operation info, else
     * nothing. The data comes from the view model's preTrialResult, not from the model passed to
     * bindData.
     */
    fun trackExposure(isClick: Boolean){
        if(binding.clRepayCoupon.isVisible){
            // Repay type label: a null calList gives normal (an empty list does not), otherwise
            // pure instalment or combined repayment depending on isOnlyInstallment.
            val typeStr = when{
                viewModel.preTrialResult?.calList == null -> "normal"

                viewModel.isOnlyInstallment -> "pureInstallment"
                else -> "CombinationRepay"
            }
            if(isClick){
                FinanceSensorPointMethod.trackAppClick_2359_8174(
                    "loan-43",
                    typeStr,
                    GsonHelper.toJson(viewModel.preTrialResult?.repayCouponBannerInfoDTO?.operationInfo?.operationSpmObject),
                    "",
                    ""
                )
            }else{
                // Only checks that the tip object exists, not that its content is non-empty, so
                // exposure can name a tip that setRepayCoupon did not display.
                if(viewModel.preTrialResult?.repayCouponTipDTO!=null){
                    FinanceSensorPointMethod.trackAppExposure_2359_8176(
                        typeStr,
                        GsonHelper.toJson(mapOf("couponId" to viewModel.preTrialResult?.repayCouponTipDTO?.couponId,
                            "couponName" to viewModel.preTrialResult?.repayCouponTipDTO?.couponName))
                    )
                }else if(viewModel.preTrialResult?.repayCouponBannerInfoDTO?.operationInfo?.operationInfo!=null){
                    FinanceSensorPointMethod.trackAppExposure_2359_8174(
                        "loan-43",
                        typeStr,
                        GsonHelper.toJson(viewModel.preTrialResult?.repayCouponBannerInfoDTO?.operationInfo?.operationSpmObject),
                        "",
                        ""
                    )
                }
            }

        }
    }

    fun bindData(model: RepaymentTopInfoItemModel) {
        binding.tvBillAmount.setAmountText(
            31,
            44,
            FsStringUtils.formatMoney(model.repayAmount)
        )
        // Hidden when nothing can be put on instalment, e.g. installmentableAmount 0; the text
        // below is still set either way.
        binding.tvTopInstalmentAmountHint.isVisible = model.installmentableAmount > 0L
        ViewHelper.concatAndSetText(
            ResourceStrings.getString(2131755636),
            FsStringUtils.formatMoney(model.installmentableAmount),
            ResourceStrings.getString(2131755635),
            binding.tvTopInstalmentAmountHint
        )
        setRepayCoupon(model)
    }

    private fun setRepayCoupon(model: RepaymentTopInfoItemModel){

        // The divider under the block is hidden in instalment-only mode.
        binding.bottomLineView.isVisible = !viewModel.isOnlyInstallment

        // A tip with at least one content entry takes priority over the banner; a null tip or a
        // null or empty contentList falls through to the banner check.
        if((model.repayCouponTipDTO?.contentList?.isEmpty()==false)){
            //展示repayCouponTipDTO
            binding.clRepayCoupon.isVisible = true
            binding.tvRepayCouponEnter.isVisible = false

            ColoredTextUtils.setColoredText(binding.tvRepayCouponContent,model.repayCouponTipDTO?.contentList)
            // Clearing the listener matters because the view may have been bound earlier in banner
            // mode and would otherwise stay clickable.
            binding.clRepayCoupon.setOnClickListener(null)
        }else if((model.repayCouponBannerInfoDTO?.operationInfo?.operationInfo?.contentList?.isEmpty()==false)){
            //展示RepayCouponBanner
            val operationInfoModel = model.repayCouponBannerInfoDTO?.operationInfo?.operationInfo
            binding.clRepayCoupon.isVisible = true
            binding.tvRepayCouponEnter.isVisible = true
            ColoredTextUtils.setColoredText(binding.tvRepayCouponContent,operationInfoModel?.contentList)

            // The listener captures operationInfoModel from this bind, so a click opens the URL
            // from this binding even if the model changes later.
            binding.clRepayCoupon.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    // Clicks within 500 ms of the last accepted click are dropped; lastClickTime
                    // lives in this listener instance, so each rebind starts fresh. Every exit
                    // path still calls trackViewOnClick.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    // A missing first action or page URL passes an empty string; the page open is
                    // still attempted and the report below records the empty URL.
                    FinancialStageKit.config.networkTask?.openPage(
                        context as AppCompatActivity,
                        operationInfoModel?.actionList?.firstOrNull()?.pageUrl.orEmpty()
                    )
                    // Set so that returning to this screen makes onResumeAction reload repayment
                    // data instead of reporting exposure.
                    pendingRefresh = true
                    trackExposure(true)
                    if (operationInfoModel?.actionList?.firstOrNull()?.pageUrl.isNullOrEmpty()) {
                        val preTrialResult = GsonHelper.toJson(viewModel.preTrialResult)
                        FinancialStageKit.config.soLoadTask?.onSuccess(
                            "finance_repay_coupon_error",
                            mapOf(
                                "String1" to "还款页",
                                "String2" to "跳转借钱URL为空",
                                "String3" to preTrialResult
                            )
                        )
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }else{
            // Hidden when neither source has content, so the trackExposure call below reports
            // nothing.
            binding.clRepayCoupon.isVisible = false
        }


        // Runs after visibility is decided, since trackExposure does nothing for a hidden strip.
        trackExposure(false)

        // Data-consistency reports: a tip object with no content is reported and returns early, so
        // in that case the banner check below is skipped.
        if (model.repayCouponTipDTO != null && model.repayCouponTipDTO?.contentList.isNullOrEmpty() == true) {
            val preTrialResult = GsonHelper.toJson(viewModel.preTrialResult)
            FinancialStageKit.config.soLoadTask?.onSuccess(
                "finance_repay_coupon_error",
                mapOf(
                    "String1" to "还款页",
                    "String2" to "已领券但券为空",
                    "String3" to preTrialResult
                )
            )
            return
        }
        // A banner object whose nested content list is missing or empty is reported; this can fire
        // even when a tip was shown.
        if (model.repayCouponBannerInfoDTO != null && model.repayCouponBannerInfoDTO?.operationInfo?.operationInfo?.contentList.isNullOrEmpty()) {
            val preTrialResult = GsonHelper.toJson(viewModel.preTrialResult)
            FinancialStageKit.config.soLoadTask?.onSuccess(
                "finance_repay_coupon_error",
                mapOf(
                    "String1" to "还款页",
                    "String2" to "未领券但券为空",
                    "String3" to preTrialResult
                )
            )
        }
    }
}
