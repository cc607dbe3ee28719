/*
 * Drives the minimum-repayment page from the pre-trial request. onStart and onBzError switch the
 * activity's placeholder display. onSuccess stores the result in the view model, rebuilds
 * activity.pageItems from scratch and hands them to the adapter. Repayment options are added in a
 * fixed order (repay now, installment, minimum), each gated by activity.repayType and the data
 * present. Each block sets its own type as the default when no type is selected yet. A top coupon
 * card, a share card and the bottom banner follow, and exposure tracking is bound on the first
 * success only.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import android.widget.TextView
import api.model.SimpleErrorMsg
import com.melnetec.seller.R
import com.torveria.duapp.common.exposure.DuExposureHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.du_hawk.Hawk
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.model.PreTrialResult
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinInstallmentPayTypeHawkModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinInstallmentPayTypeModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinRepayMinPayTypeModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinRepayNowPayTypeModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinTopCouponModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.utils.ColoredTextUtils
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog
import app.resource.ResourceStrings
import finance.tracking.InstallmentTracker

/**
 * Holds no state of its own; every callback reads and writes the given activity's binding,
 * viewModel and pageItems directly.
 */
class RepaymentMinRequestCallback(val activity: RepaymentMinActivity) :BaseNetCallback<PreTrialResult>(activity) {

    override fun onBzError(error: SimpleErrorMsg<PreTrialResult>?) {
        // isNetError, read below, is a BaseNetCallback property, and the base handling runs before
        // this page's own handling.
        super.onBzError(error)
        val errorCode = error?.code
        // 错误码400041时展示空页面
        if (errorCode == 400041) {
            // A null error or message falls back to an empty string; a null error has a null code,
            // so it never matches and takes the else branch.
            activity.binding.placeholderLayout.setEmptyContent(error?.message ?: "")
            activity.showEmptyView()
        } else {
            activity.showLoading()
            val placeholderView = activity.binding.placeholderLayout
            val errorMsg = error?.message ?: ""
            val hintView = placeholderView.findViewById<TextView>(R.id.networkErrorHint)
            val retryButton = placeholderView.findViewById<TextView>(R.id.networkErrorBt)
            // For a network error both views get fixed resource texts; otherwise the server
            // message is passed with the hint view and the retry button gets a resource text.
            if (isNetError) {
                DismissDialogListener.setTwoResourceTexts(2131755581, hintView, 2131755582, retryButton)
            } else {
                DismissDialogListener.setErrorText(hintView, errorMsg, 2131755583, retryButton)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        activity.showNoNetwork();
    }

    override fun onSuccess(result: PreTrialResult?) {
        super.onSuccess(result)
        // A null body makes the same showLoading call as the generic business-error path and
        // leaves pageItems and the view model untouched.
        if (result == null) {
            activity.showLoading()
            return
        }
        activity.showEmpty()

        // Resetting the list and every option flag first means a repeated request, such as after a
        // retry, neither appends duplicates nor keeps stale flags.
        activity.viewModel.preTrialResult = result
        activity.billInstallmentEnabled = false
        activity.pageItems.clear()
        //组建还款按钮列表
        activity.viewModel.repayTypeCount = 0
        activity.viewModel.hasInstallmentRepay = false
        activity.viewModel.hasRepayNowRepay = false
        activity.viewModel.hasRepayMinRepay = false
        // Repay-now is offered only when the page shows all types and is added before the other
        // options; it is marked selected when nothing is chosen yet or REPAY_NOW already is.
        if (activity.repayType == RepaymentMinActivity.ShowRepayTypeEnum.ALL.type) {
            if (activity.viewModel.currentSelectedRepaymentType.value == null ||
                activity.viewModel.currentSelectedRepaymentType.value == RepaymentMinActivity.RepaymentMinSelectedRepaymentType.REPAY_NOW){
                activity.pageItems.add(RepaymentMinRepayNowPayTypeModel(true, trialResult = result))
            } else {
                activity.pageItems.add(RepaymentMinRepayNowPayTypeModel(false, trialResult = result))
            }
            activity.viewModel.repayTypeCount++
            activity.viewModel.hasRepayNowRepay = true
            if (activity.viewModel.currentSelectedRepaymentType.value == null) {
                //当没有选中支付方式,则默认全部还款
                activity.viewModel.setCurrentSelectedRepaymentType(RepaymentMinActivity.RepaymentMinSelectedRepaymentType.REPAY_NOW)
            }
        }

        // Installment is skipped when the page is limited to the bill minimum or when calList is
        // null or empty.
        if (activity.repayType != RepaymentMinActivity.ShowRepayTypeEnum.BILL_MINIMUM.type &&
            result.calList.isNullOrEmpty().not()) {
            // The period falls back in order: the term count already selected, then the item
            // flagged selected, then the first item. Example: with 6 selected and calList terms
            // [3, 12] where 12 is flagged, 12 is picked; with no flag, 3 is picked.
            var installmentPeriod = result.calList?.find {
                it.terms == activity.viewModel.currentSelectedInstallmentPeriods.value
            }
            if (installmentPeriod == null) {
                installmentPeriod = result.calList?.find {
                    it.selected == true
                } ?: result.calList?.firstOrNull()
            }
            installmentPeriod?.let {
                // A period whose terms is null is stored as 0.
                activity.viewModel.setCurrentSelectedInstallmentPeriods(it.terms ?: 0)
            }
            // Computed from the selection as it stands before this block may set a default below.
            val selected = (activity.viewModel.currentSelectedRepaymentType.value == null ||
                    activity.viewModel.currentSelectedRepaymentType.value == RepaymentMinActivity.RepaymentMinSelectedRepaymentType.REPAY_INSTALLMENT)
            // The remote value "583_repay_installment_android" must equal "1" (default "0"). If
            // configTask is null, the result is null, which counts as off.
            val hawkAB = FinancialStageKit.config.configTask?.resolve("583_repay_installment_android", "0") == "1"
            val hawkInstallmentEnable = Hawk.getSwitch("b7309c51b0a15133320718f26204af60", "pages/stage/stage-bill-repay/index")

            FsLog.logInfo(activity.className, "addInstallmentType hawkAB = $hawkAB, hawkInstallmentEnable = $hawkInstallmentEnable")
            if (hawkInstallmentEnable.not()) {
                // This tracking fires whenever the Hawk switch is off, regardless of the A/B
                // value.
                InstallmentTracker.trackRepaymentMin(4, "installmentHawkViewError", "分期HawkView不可用")
            }
            // Only when both the A/B value and the switch are on is the Hawk-backed card used;
            // otherwise the plain installment card is added, and installmentHawkEnable records
            // which one.
            if (hawkAB && hawkInstallmentEnable) {
                FsLog.logInfo(activity.className, "addInstallmentType 分期HawkView可用")
                activity.viewModel.installmentHawkEnable = true
                activity.pageItems.add(RepaymentMinInstallmentPayTypeHawkModel(selected, result))
            } else {
                FsLog.logInfo(activity.className, "addInstallmentType 分期HawkView不可用")
                activity.viewModel.installmentHawkEnable = false
                activity.pageItems.add(RepaymentMinInstallmentPayTypeModel(selected, result))
            }
            activity.viewModel.repayTypeCount++
            activity.viewModel.hasInstallmentRepay = true
            if (activity.viewModel.currentSelectedRepaymentType.value == null) {
                //当没有选中支付方式,则默认分期还款
                activity.viewModel.setCurrentSelectedRepaymentType(RepaymentMinActivity.RepaymentMinSelectedRepaymentType.REPAY_INSTALLMENT)
                // The repay title changes only when installment becomes the default; no other
                // branch here sets it.
                activity.binding.tvRepayTitle.text = ResourceStrings.getString(2131757205);

            }
        }

        // Minimum repayment is skipped when the page is limited to bill installment or when
        // minimumRepayItem is null.
        if (activity.repayType != RepaymentMinActivity.ShowRepayTypeEnum.BILL_INSTALLMENT.type  &&
            result.minimumRepayItem != null
        ) {
            val selected = (activity.viewModel.currentSelectedRepaymentType.value == null ||
                    activity.viewModel.currentSelectedRepaymentType.value == RepaymentMinActivity.RepaymentMinSelectedRepaymentType.REPAY_MIN)
            activity.pageItems.add(RepaymentMinRepayMinPayTypeModel(selected, result))
            activity.viewModel.repayTypeCount++
            activity.viewModel.hasRepayMinRepay = true
            if (activity.viewModel.currentSelectedRepaymentType.value == null) {
                //当没有选中支付方式,则默认最低还款
                activity.viewModel.setCurrentSelectedRepaymentType(RepaymentMinActivity.RepaymentMinSelectedRepaymentType.REPAY_MIN)
            }
        }

        // Each style inserts at most one top card at index 0, after all options were added, so
        // that card sits above the options.
        if (result.isBottomCouponBanner) {
            // 新优惠券样式，优惠券展示到底部，若有已领券，展示在顶部
            if (activity.viewModel.isShowReceivedCouponInTop) {
                // 有已领优惠券，展示顶部「已领券提示」卡片
                activity.pageItems.add(0, RepaymentMinTopCouponModel(false, contentList = result.repayCouponTipDTO?.topResourceDesc))
            }
        } else {
            // 旧样式优惠券展示到顶部
            if (activity.viewModel.isSingleRepayType) {
                // 单一账单顶部直接展示优惠券列表
                val couponResourceDTO = result.repayCouponBannerInfoDTO?.operationInfo?.operationInfo
                // The card is skipped when contentList is null or empty, or when any link in the
                // DTO chain is null.
                if (!couponResourceDTO?.contentList.isNullOrEmpty()) {
                    activity.pageItems.add(
                        0, RepaymentMinTopCouponModel(
                            isGetCoupon = true,
                            contentList = couponResourceDTO?.contentList,
                            actionList = couponResourceDTO?.actionList,
                            btnText = couponResourceDTO?.btnText
                        )
                    )
                }
            } else {
                // Only the multi-option old style shows billDesc; a null or empty value hides the
                // view.
                activity.binding.tvBillDesc.text = result.billDesc ?: ""
                activity.binding.tvBillDesc.visibility = if (result.billDesc.isNullOrEmpty()) View.GONE else View.VISIBLE

                val couponResourceDTO = result.repayCouponBannerInfoDTO?.operationInfo?.operationInfo
                if (!couponResourceDTO?.contentList.isNullOrEmpty()) {
                    // 展示运营优惠券与按钮
                    activity.pageItems.add(
                        0, RepaymentMinTopCouponModel(
                            isGetCoupon = true,
                            contentList = couponResourceDTO?.contentList,
                            actionList = couponResourceDTO?.actionList,
                            btnText = couponResourceDTO?.btnText
                        )
                    )
                } else if (activity.viewModel.isShowReceivedCouponInTop) {
                    // 有已领优惠券，展示顶部「已领券提示」卡片
                    activity.pageItems.add(0, RepaymentMinTopCouponModel(false, contentList = result.repayCouponTipDTO?.topResourceDesc))
                }
            }
        }

        // 分享图片卡片
        val repayShareCard = result.repayShareCard
        // Appended after the options, so the share card comes last in the list.
        if (repayShareCard != null) {
            activity.pageItems.add(repayShareCard)
        }

        val cpnBanner = result.isBottomCouponBanner
        // The banner is hidden when the result does not use the bottom style, so a later result
        // clears a banner shown by an earlier one.
        activity.binding.layoutBottomResource.bottomContainer.visibility = if (cpnBanner) View.VISIBLE else View.GONE
        if (cpnBanner) {
            val couponResourceDTO = result.repayCouponBannerInfoDTO?.operationInfo?.operationInfo
            if (!couponResourceDTO?.imgUrl.isNullOrEmpty()) {
                // Each image loads only for a non-empty URL; otherwise the view is hidden so an
                // earlier image does not stay on screen.
                activity.binding.layoutBottomResource.ivImage.load(couponResourceDTO?.imgUrl).start()
                activity.binding.layoutBottomResource.ivImage.visibility = View.VISIBLE
            } else {
                activity.binding.layoutBottomResource.ivImage.visibility = View.GONE
            }
            if (!couponResourceDTO?.leftImgUrl.isNullOrEmpty()) {
                activity.binding.layoutBottomResource.ivLeftImage.load(couponResourceDTO?.leftImgUrl).start()
                activity.binding.layoutBottomResource.ivLeftImage.visibility = View.VISIBLE
            } else {
                activity.binding.layoutBottomResource.ivLeftImage.visibility = View.GONE
            }
            ColoredTextUtils.setColoredText(activity.binding.layoutBottomResource.tvContent, couponResourceDTO?.contentList);

            val btnText = couponResourceDTO?.btnText
            // A null or empty btnText hides the button and sets empty text.
            activity.binding.layoutBottomResource.tvButton.visibility = if (btnText.isNullOrEmpty()) View.GONE else View.VISIBLE
            activity.binding.layoutBottomResource.tvButton.text = btnText ?: ""

            val actionJson = couponResourceDTO?.actionList?.firstOrNull()
            // Only the first entry of actionList is used; when it is absent, setOnClickListener is
            // not called here.
            if (actionJson != null) {
                activity.binding.layoutBottomResource.clickArea.setOnClickListener(
                    BottomResourceClickListener1(
                        activity,
                        actionJson,
                        result
                    )
                )
            }
            activity.binding.layoutBottomResource.closeView.setOnClickListener(BottomResourceClickListener2(activity))


            //底部资源位曝光埋点
            val financeEntrance = result.repayCouponBannerInfoDTO?.operationInfo?.operationInfo?.financeEntrance ?: ""
            val pageType = activity.repayType ?: ""
            val repayCouponBannerInfo = result.repayCouponBannerInfoDTO?.operationInfo?.operationSpmObject

            FinanceSensorPointMethod.trackAppExposure_2359_8174(financeEntrance,
                pageType,
                GsonHelper.toJson(repayCouponBannerInfo), "fq_multi_repay", "bottom")

        }
        //拿到response设置到适配器中
        activity.adapter.setItems(activity.pageItems)
        // isActive limits exposure setup to the first successful result: the helper is created,
        // given to the adapter and bound to the RecyclerView once; later results only refresh
        // items.
        if (!activity.isActive) {
            val exposureHelper = DuExposureHelper(activity)
            activity.exposureHelper = exposureHelper
            activity.adapter.visibleEnabled = true
            activity.adapter.setExposureHelper(exposureHelper)
            activity.exposureHelper?.bindRecyclerView(activity.binding.recyclerView)
        }
        activity.isActive = true

        // 无可用支付方式
        if (activity.viewModel.repayTypeCount == 0) {
            InstallmentTracker.trackRepaymentMin(4, "error", "没有可用的还款方式")
        }
    }
}
