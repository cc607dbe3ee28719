/*
 * Turns a trial-calculation result into the repayment screen's list and the views around it.
 * onSuccess rebuilds the activity's itemList in a fixed order: optional top resource, top info,
 * full-repay option, installment option with its plan, optional bottom resource. It then either
 * hands the list to the adapter or starts a bank card query, and afterwards fills the agreement
 * text, the share entry and a one-time popup. It writes shared state on the activity and its view
 * model, such as the selected repayment type and term, preTrialFlag and isDataReady. onBzError
 * shows either an empty view or an error placeholder.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import api.model.SimpleErrorMsg
import app.resource.ResourceStrings
import app.span.SpannableTextBuilder
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.FinanceCommonDialogPageSource
import com.torveria.duapp.modules.financialstagesdk.helper.AlipayDeductSignDialogHelper
import com.torveria.duapp.modules.financialstagesdk.helper.FinancePopWindowDialogHelper
import com.torveria.duapp.modules.financialstagesdk.model.PreTrialResult
import com.torveria.duapp.modules.financialstagesdk.model.repay.FsRepayShareCard
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentInstallmentModel
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentItemModel
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentRepayModel
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentTopInfoItemModel
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentViewType
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback

/**
 * 试算接口回调
 */
class PreTrialResultCallback(private val activity: RepaymentActivity) : BaseNetCallback<PreTrialResult>(activity) {

    override fun onSuccess(data: PreTrialResult?) {
        super.onSuccess(data)
        // For a null result, showLoading is called and nothing below runs, so itemList and the
        // flags keep their earlier values.
        val response = data ?: run {
            activity.showLoading()
            return
        }
        activity.viewModel.preTrialResult = response
        activity.preTrialFlag = false
        // The list is cleared and isDataReady is dropped before rebuilding, so the list counts as
        // incomplete until the flag is set again near the end.
        activity.itemList.clear()
        activity.isDataReady = false

        // A resource row is added only when its icon is non-empty; the other fields alone never
        // add it.
        if (!response.topResourceInfo?.icon.isNullOrEmpty()) {
            activity.itemList.add(
                RepaymentItemModel(
                    viewType = RepaymentViewType.TOP_RESOURCE_INFO.viewType,
                    isOnlyInstallment = activity.viewModel.isOnlyInstallment,
                    topResourceInfo = response.topResourceInfo
                )
            )
        }

        //顶部信息
        activity.itemList.add(
            RepaymentItemModel(
                viewType = RepaymentViewType.TOP_INFO.viewType,
                isOnlyInstallment = activity.viewModel.isOnlyInstallment,
                topInfo = RepaymentTopInfoItemModel(
                    repayAmount = response.repayAmount,
                    installmentableAmount = response.installmentableAmount,
                    repayCouponTipDTO = response.repayCouponTipDTO,
                    repayCouponBannerInfoDTO = response.repayCouponBannerInfoDTO
                )
            )
        )

        // The full-repay row is skipped in installment-only mode. Otherwise it is selected
        // whenever installment is not, and isOnlyRepay is true when the result has no calList.
        if (!activity.viewModel.isOnlyInstallment) {
            val selectRepay = !activity.viewModel.isSelectedInstallment
            activity.itemList.add(
                RepaymentItemModel(
                    viewType = RepaymentViewType.REPAY_INFO.viewType,
                    isOnlyInstallment = activity.viewModel.isOnlyInstallment,
                    repayInfo = RepaymentRepayModel(
                        isOnlyRepay = response.calList == null,
                        isSelected = selectRepay,
                        repayAmount = response.repayAmount
                    )
                )
            )
            if (selectRepay) {
                activity.viewModel.setCurrentSelectedRepaymentType(RepaymentActivity.SelectedRepaymentType.REPAY)
            }
        }

        if (!response.calList.isNullOrEmpty()) {
            // Term priority: a term already stored in the view model wins, then the entry flagged
            // as selected, then the first entry, then 0. For example, with no stored term and
            // terms 3, 6 (selected) and 12, the term is 6.
            val selectedTerm = activity.viewModel.currentSelectedTerm.value
                ?: (response.calList?.find { item -> item.selected == true }?.terms
                    ?: response.calList?.firstOrNull()?.terms ?: 0)
            // In installment-only mode this row is always marked as selected.
            val selectedInstallment = activity.viewModel.isSelectedInstallment ||
                    activity.viewModel.isOnlyInstallment
            activity.itemList.add(RepaymentItemModel(
                viewType = RepaymentViewType.INSTALLMENT_INFO.viewType,
                isOnlyInstallment = activity.viewModel.isOnlyInstallment,
                installmentInfo = RepaymentInstallmentModel(
                    isSelected = selectedInstallment,
                    isOnlyInstallment = activity.viewModel.isOnlyInstallment,
                    installmentableAmount = response.installmentableAmount,
                    calList = response.calList,
                    currentSelectedPeriods = selectedTerm,
                    installmentBenefitDesc = response.installmentBenefitDesc)
                )
            )
            // Writing the term back means the next result keeps this term through the first choice
            // above.
            activity.viewModel.setCurrentSelectedTerm(selectedTerm)

            if (selectedInstallment) {
                activity.viewModel.setCurrentSelectedRepaymentType(RepaymentActivity.SelectedRepaymentType.INSTALLMENT)
                // 只有在还款页面展开时才添加内容（代码层面的展开）
                if (activity.viewModel.showInstallmentPlanView.value == true) {
                    // 找到选中期数对应的还款详情
                    val selectedCal = response.calList?.find { it.terms == selectedTerm }
                    // If no entry matches the term, null details are passed.
                    activity.addInstallmentPlanItems(selectedCal?.termDetails)
                }
            }

        }

        if (!response.bottomResourceInfo?.icon.isNullOrEmpty()) {
            activity.itemList.add(
                RepaymentItemModel(
                    viewType = RepaymentViewType.BOTTOM_RESOURCE_INFO.viewType,
                    isOnlyInstallment = activity.viewModel.isOnlyInstallment,
                    bottomResourceInfo = response.bottomResourceInfo
                )
            )
        }

        activity.updateRepayButtonText()
        activity.isDataReady = true

        // In installment-only or cashier mode the list is handed to the adapter here. Otherwise it
        // is not, and a bank card query with argument 0 runs instead.
        if (activity.viewModel.isOnlyInstallment || activity.viewModel.isUseCashierRepay) {
            activity.repaymentAdapter.setItems(activity.itemList)
            activity.showEmpty()
        } else {
            activity.queryBankCard(0)
        }

        activity.trackPageView()

        //支付协议
        val agreementList = response.agreements ?: emptyList()
        activity.binding.llAgreement.isVisible = agreementList.isNotEmpty()
        activity.binding.llAgreement.setOnClickListener(
            RepaymentActivity.InitAgreementClick(
                activity
            )
        )
        // The agreement texts are joined with no separator and placed after a fixed lead text in
        // repayAmountText, each part in its own color. This runs even when the list is empty and
        // the agreement row is hidden.
        val stringBuilder = StringBuilder()
        agreementList.forEach {
            stringBuilder.append(it)
        }
        val builder = SpannableTextBuilder(activity.binding.repayAmountText, true)
        builder.append(
            ResourceStrings.getString(2131755313),
            ForegroundColorSpan(ContextCompat.getColor(activity, 2131100250))
        )
        builder.append(
            stringBuilder.toString(),
            ForegroundColorSpan(ContextCompat.getColor(activity, 2131100218))
        )
        builder.apply()

        //还款分享
        val repayShareInfo: FsRepayShareCard? = response.repayShareCard
        if (repayShareInfo == null) {
            activity.binding.shareCardText.visibility = View.GONE
        } else {
            activity.binding.shareCardText.run {
                // A missing help tip falls back to a fixed resource string.
                text = repayShareInfo.helpTip ?: ResourceStrings.getString(2131755448)
                visibility = View.VISIBLE
                setOnClickListener(RepaymentActivity.ShareCardClick(activity, repayShareInfo))
            }
        }

        //弹窗
        if (!activity.isLoading) {
            // This block runs only while isLoading is false, and it sets the flag to true at the
            // end even when no popup shows, so later results skip popups until the flag is
            // cleared. The sign-free flag is checked before isCommonDialog, and when neither is
            // true nothing is shown.
            response.popWindow?.let { popWindow ->
                //支付宝代扣签约
                if (popWindow.isAliSignFree == true) {
                    val model = popWindow.alipayDeductDialogModel ?: return
                    AlipayDeductSignDialogHelper.showAlipayDeductDialog(
                        activity,
                        model,
                        RepaymentActivity.ProcessDialogSensorClick(popWindow, model),
                        RepaymentActivity.ProcessDialogSensorExposure(popWindow)
                    )
                    activity.showPopWindow(response)
                } else if (popWindow.isCommonDialog == true) {

                    FinancePopWindowDialogHelper.showCommonDialog(
                        activity.supportFragmentManager,
                        popWindow,
                        FinanceCommonDialogPageSource.FQ_REPAYMENT_PAGE.pageSource
                    )
                    activity.showPopWindow(response)
                }

            }
            activity.isLoading = true
        }

    }

    override fun onBzError(errorMsg: SimpleErrorMsg<PreTrialResult>?) {
        super.onBzError(errorMsg)
        val code = errorMsg?.code
        val message = errorMsg?.message ?: ""
        // Business code 400041 shows the server message, or an empty string if it is null, as the
        // empty content. Any other code shows the error placeholder, with texts chosen by whether
        // the failure was a network error.
        if (code == 400041) {
            activity.binding.placeholderLayout.run {
                setEmptyContent(errorMsg?.message ?: message)
                activity.showEmptyView()
            }
        } else {
            activity.showLoading()
            activity.binding.run {
                val hintView = placeholderLayout.findViewById<TextView>(R.id.networkErrorHint)
                val buttonView = placeholderLayout.findViewById<TextView>(R.id.networkErrorBt)
                if (isNetError) {
                    DismissDialogListener.setTwoResourceTexts(2131755581, hintView, 2131755582, buttonView)
                } else {
                    DismissDialogListener.setErrorText(hintView, message, 2131755583, buttonView)
                }
            }
        }
    }
}
