/*
 * Handles the response to opening quick pay, which PayPollingListener starts from its success
 * callback, and in every outcome moves the user on from the cashier. Errors and both kinds of
 * success response are tracked against the request body the caller supplied. Each outcome is then
 * routed by the same order of checks: gift order, jump to order detail, jump to a custom URL, and
 * otherwise the pay-success page. That page gets a JSON config built from the view model. Only a
 * response without a confId adds the sign-pay hint and message to that config. onFinish dismisses
 * the controller's loading.
 */
package com.torveria.duapp.modules.pay.ccv2;

import api.model.SimpleErrorMsg;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.ResultExtra;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.helper.PollingPayResultViewController;
import com.torveria.duapp.modules.pay.model.OpenQuickPayResultModel;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

public final class QuickPayConfCallback extends ToastErrorCallback<OpenQuickPayResultModel> {
    /**
     * Read for routing and for the config fields, so its values are taken at response time, not at
     * construction.
     */
    public final CcViewModel viewModel;
    /**
     * The JSON body logged before the request, passed as-is to every tracking call.
     */
    public final String requestBody;
    /**
     * Target of every navigation and of the loading dismissal.
     */
    public final PollingPayResultViewController controller;

    public QuickPayConfCallback(CcViewModel ccViewModel, PollingPayResultViewController pollingPayResultViewController, String str) {
        // Unlike PaySendCallback, no view model is passed to the base constructor.
        super();
        this.viewModel = ccViewModel;
        this.requestBody = str;
        this.controller = pollingPayResultViewController;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        String errorJson = GsonHelper.toJson(simpleErrorMsg);
        CcViewModel ccViewModel = this.viewModel;
        // currentPayMethodLiveData may be empty; the method code is then tracked as an empty
        // string.
        CcCurrentPayMethodModel value = (CcCurrentPayMethodModel) ccViewModel.currentPayMethodLiveData.getValue();
        PayMethodEnum currentPayMethod = value == null ? null : value.getCurrentPayMethod();
        String methodCode = currentPayMethod == null ? null : currentPayMethod.getMethodCode();
        CcUtils.trackApiError("payment/users/openQuickPayConf", errorJson, methodCode == null ? "" : methodCode, this.requestBody, this.viewModel);
        // An error does not stop the flow. Routing matches the success paths, so a failed
        // quick-pay setup still moves the user on. Gift orders are checked first, so they win even
        // when resultExtra asks for order detail or a custom URL.
        if (ccViewModel.isGiftOrder()) {
            this.controller.navigateToPaySuccess(ccViewModel.orderNo, ccViewModel.payLogNum, ccViewModel.getResultPageName(), false);
            return;
        }

        ResultExtra resultExtra = ccViewModel.resultExtra;
        if (resultExtra != null && resultExtra.isJumpToOrderDetail()) {
            // Passes null instead of the result page name, unlike the gift branch.
            this.controller.navigateToPaySuccess(ccViewModel.orderNo, ccViewModel.payLogNum, null, false);
            return;
        }
        ResultExtra resultExtra2 = ccViewModel.resultExtra;
        if (resultExtra2 != null && resultExtra2.isJumpToCustomUrl()) {
            PollingPayResultViewController pollingPayResultViewController = this.controller;
            ResultExtra resultExtra3 = ccViewModel.resultExtra;
            // Only reached when neither gift nor order-detail routing applied.
            pollingPayResultViewController.jumpToCustomRoute(resultExtra3 == null ? null : resultExtra3.getJumpPageUrl());
            return;
        }
        final PollingPayResultViewController pollingPayResultViewController2 = this.controller;
        // Five keys in a fixed order; Kotlin's mapOf keeps insertion order, so the JSON lists them
        // as written.
        final Pair[] pairArr = new Pair[5];
        pairArr[0] = TuplesKt.to("jumpToSuccessPage", ccViewModel.jumpToSuccessPage);
        CashierModel value2 = (CashierModel) ccViewModel.cashierModelLiveData.getValue();
        // Null when no cashier model has loaded; otherwise payAmount boxed as a Long.
        pairArr[1] = TuplesKt.to("orderAmount", value2 == null ? null : Long.valueOf(value2.payAmount));
        pairArr[2] = TuplesKt.to("isLargePriceOrder", ccViewModel.isLargePriceOrder());
        pairArr[3] = TuplesKt.to("sourceNameWhenPaySuccess", ccViewModel.getResultPageName());
        ResultExtra resultExtra4 = ccViewModel.resultExtra;
        pairArr[4] = TuplesKt.to("jumpPageTransParams", resultExtra4 == null ? null : resultExtra4.getJumpPageTransParams());
        String resultConfig = GsonHelper.toJson(MapsKt.mapOf(pairArr));
        // The default route, taken when no earlier check returned.
        pollingPayResultViewController2.startPaySuccessPage(ccViewModel, resultConfig);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Loading is dismissed here; none of the routing branches dismiss it themselves.
        this.controller.dismissLoading();
    }

    @Override
    public void onSuccess(OpenQuickPayResultModel openQuickPayResultModel) {
        super.onSuccess(openQuickPayResultModel);
        // A null model and an empty confId both take the else branch.
        String confId = openQuickPayResultModel == null ? null : openQuickPayResultModel.getConfId();
        // A non-empty confId is tracked through trackApiError and routed with the five-key config.
        // A null or "" confId is tracked through trackApiBizFailure, and its config gains the two
        // sign-pay fields.
        if (confId != null && confId.length() != 0) {
            String resultJson = GsonHelper.toJson(openQuickPayResultModel);
            CcCurrentPayMethodModel value = (CcCurrentPayMethodModel) this.viewModel.currentPayMethodLiveData.getValue();
            PayMethodEnum currentPayMethod = value == null ? null : value.getCurrentPayMethod();
            String methodCode = currentPayMethod == null ? null : currentPayMethod.getMethodCode();
            // Records the full response JSON as the tracked text.
            CcUtils.trackApiError("payment/users/openQuickPayConf", resultJson, methodCode == null ? "" : methodCode, this.requestBody, this.viewModel);
            // Same order of routing checks as in onBzError, with gift orders taking precedence.
            if (this.viewModel.isGiftOrder()) {
                this.controller.navigateToPaySuccess(this.viewModel.orderNo, this.viewModel.payLogNum, this.viewModel.getResultPageName(), false);
                return;
            }


            //  去订单详情
            ResultExtra resultExtra = this.viewModel.resultExtra;
            if (resultExtra != null && resultExtra.isJumpToOrderDetail()) {
                this.controller.navigateToPaySuccess(this.viewModel.orderNo, this.viewModel.payLogNum, null, false);
                return;
            }
            // 去自定义页面
            ResultExtra resultExtra2 = this.viewModel.resultExtra;
            if (resultExtra2 != null && resultExtra2.isJumpToCustomUrl()) {
                PollingPayResultViewController pollingPayResultViewController = this.controller;
                ResultExtra resultExtra3 = this.viewModel.resultExtra;
                pollingPayResultViewController.jumpToCustomRoute(resultExtra3 == null ? null : resultExtra3.getJumpPageUrl());
                return;
            }
            final PollingPayResultViewController pollingPayResultViewController2 = this.controller;
            final CcViewModel ccViewModel = this.viewModel;
            final Pair[] pairArr = new Pair[5];
            // Same five keys, in the same order, as the error path.
            pairArr[0] = TuplesKt.to("jumpToSuccessPage", ccViewModel.jumpToSuccessPage);
            CashierModel value2 = (CashierModel) ccViewModel.cashierModelLiveData.getValue();
            pairArr[1] = TuplesKt.to("orderAmount", value2 == null ? null : Long.valueOf(value2.payAmount));
            pairArr[2] = TuplesKt.to("isLargePriceOrder", ccViewModel.isLargePriceOrder());
            pairArr[3] = TuplesKt.to("sourceNameWhenPaySuccess", ccViewModel.getResultPageName());
            ResultExtra resultExtra4 = ccViewModel.resultExtra;
            pairArr[4] = TuplesKt.to("jumpPageTransParams", resultExtra4 == null ? null : resultExtra4.getJumpPageTransParams());
            String resultConfig = GsonHelper.toJson(MapsKt.mapOf(pairArr));

            pollingPayResultViewController2.startPaySuccessPage(ccViewModel, resultConfig);
        } else {
            // Reached when the response is null or lacks a confId.
            String resultJson = GsonHelper.toJson(openQuickPayResultModel);
            CcCurrentPayMethodModel value = (CcCurrentPayMethodModel) this.viewModel.currentPayMethodLiveData.getValue();
            PayMethodEnum currentPayMethod = value == null ? null : value.getCurrentPayMethod();
            String methodCode = currentPayMethod == null ? null : currentPayMethod.getMethodCode();
            // Recorded as a business failure rather than through trackApiError.
            CcUtils.trackApiBizFailure("payment/users/openQuickPayConf", resultJson, methodCode == null ? "" : methodCode, this.requestBody, this.viewModel);
            if (this.viewModel.isGiftOrder()) {
                this.controller.navigateToPaySuccess(this.viewModel.orderNo, this.viewModel.payLogNum, this.viewModel.getResultPageName(), false);
                return;
            }


            //  去订单详情
            ResultExtra resultExtra = this.viewModel.resultExtra;
            if (resultExtra != null && resultExtra.isJumpToOrderDetail()) {
                this.controller.navigateToPaySuccess(this.viewModel.orderNo, this.viewModel.payLogNum, null, false);
                return;
            }
            // 去自定义页面
            ResultExtra resultExtra2 = this.viewModel.resultExtra;
            if (resultExtra2 != null && resultExtra2.isJumpToCustomUrl()) {
                PollingPayResultViewController pollingPayResultViewController = this.controller;
                ResultExtra resultExtra3 = this.viewModel.resultExtra;
                pollingPayResultViewController.jumpToCustomRoute(resultExtra3 == null ? null : resultExtra3.getJumpPageUrl());
                return;
            }
            final PollingPayResultViewController pollingPayResultViewController2 = this.controller;
            final CcViewModel ccViewModel = this.viewModel;
            // Seven keys: the two sign-pay fields come first, then the same five as elsewhere in a
            // different order. Code reading the config by key is unaffected by the order.
            final Pair[] pairArr = new Pair[7];
            String resContent = openQuickPayResultModel == null ? null : openQuickPayResultModel.getResContent();
            // resContent and resDescribe default to empty strings, including when the whole model
            // is null, so the result page always gets both keys as strings.
            pairArr[0] = TuplesKt.to("signPayHint", resContent == null ? "" : resContent);
            String resDescribe = openQuickPayResultModel == null ? null : openQuickPayResultModel.getResDescribe();
            pairArr[1] = TuplesKt.to("signPayMsg", resDescribe == null ? "" : resDescribe);
            CashierModel value2 = (CashierModel) ccViewModel.cashierModelLiveData.getValue();
            pairArr[2] = TuplesKt.to("orderAmount", value2 == null ? null : Long.valueOf(value2.payAmount));
            pairArr[3] = TuplesKt.to("jumpToSuccessPage", ccViewModel.jumpToSuccessPage);
            pairArr[4] = TuplesKt.to("isLargePriceOrder", ccViewModel.isLargePriceOrder());
            pairArr[5] = TuplesKt.to("sourceNameWhenPaySuccess", ccViewModel.getResultPageName());
            ResultExtra resultExtra4 = ccViewModel.resultExtra;
            pairArr[6] = TuplesKt.to("jumpPageTransParams", resultExtra4 == null ? null : resultExtra4.getJumpPageTransParams());
            String resultConfig = GsonHelper.toJson(MapsKt.mapOf(pairArr));

            // Only this config carries signPayHint and signPayMsg.
            pollingPayResultViewController2.startPaySuccessPage(ccViewModel, resultConfig);
        }


    }
}
