/*
 * Handles the bill detail response for BillDetailActivity. On failure it stops the refresh layout,
 * puts the page back through showLoading and resetLayoutStyle, and writes error texts into the
 * error layout. On success it keeps the result on the activity. When the response carries a pop
 * window with operation info, it reports two market dialog nodes, routes to the pop page, and
 * reports the pop exposure and a page view. It then rebuilds the adapter's items from one header
 * item plus one item per bill detail and brings the content layout and menu back.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsFinancialBillDetailBinding;
import com.torveria.duapp.modules.financialstagesdk.helper.DialogPageContext;
import com.torveria.duapp.modules.financialstagesdk.helper.PopWindowExposureReporter;
import com.torveria.duapp.modules.financialstagesdk.helper.bm.MarketTransformNodeType;
import com.torveria.duapp.modules.financialstagesdk.model.BillDetailResult;
import com.torveria.duapp.modules.financialstagesdk.model.BillItem;
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel;
import com.torveria.duapp.modules.financialstagesdk.model.OperationInfo;
import com.torveria.duapp.modules.financialstagesdk.model.OperationInfoModel;
import com.torveria.duapp.modules.financialstagesdk.model.OutBillDetailInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.BillDetailAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import api.model.SimpleErrorMsg;
import finance.MarketDialogReporter;
import org.jetbrains.annotations.Nullable;
import app.router.RouterHelper;

public final class BillDetailCallback2 extends BaseCoreListenerCallback<BillDetailResult> {
    public final BillDetailActivity activity;

    public BillDetailCallback2(BillDetailActivity billDetailActivity, boolean isShowDialog) {
        super(billDetailActivity, isShowDialog);
        this.activity = billDetailActivity;
    }

    @Override
    public final void onFailed(@Nullable SimpleErrorMsg simpleErrorMsg) {
        BillDetailActivity billDetailActivity = this.activity;
        String message = null;
        // A(false) is called on both the failure and the success path before any other view
        // change.
        billDetailActivity.binding.smartLayout.A(false);
        super.onFailed(simpleErrorMsg);
        // Unlike the other error handlers in this package, this runs on onFailed and first
        // switches the page back through showLoading and resetLayoutStyle before the error texts
        // are filled.
        billDetailActivity.showLoading();
        billDetailActivity.resetLayoutStyle();
        ActivityFsFinancialBillDetailBinding activityFsFinancialBillDetailBinding = billDetailActivity.binding;
        View errorLayout = activityFsFinancialBillDetailBinding.errorLayout;
        if (simpleErrorMsg != null) {
            message = simpleErrorMsg.msg;
        }
        if (message == null) {
            message = "";
        }
        // isNetError from the base callback chooses fixed resource texts; otherwise the server
        // message, or "" for a null error or message, is shown.
        boolean isNetError = this.isNetError;
        TextView hintView = (TextView) errorLayout.findViewById(R.id.networkErrorHint);
        TextView buttonView = (TextView) errorLayout.findViewById(R.id.networkErrorBt);
        if (isNetError) {
            DismissDialogListener.setTwoResourceTexts(2131755581, hintView, 2131755582, buttonView);
        } else {
            FinanceTextUtils.setLabelAndValue(hintView, message, 2131755583, buttonView);
        }
    }

    @Override
    public final void onSuccess(BillDetailResult obj) {
        BillDetailResult billDetailResult = (BillDetailResult) obj;
        super.onSuccess(billDetailResult);
        BillDetailActivity billDetailActivity = this.activity;
        billDetailActivity.binding.smartLayout.A(false);
        if (billDetailResult != null) {
            // The result is stored on the activity before the list is built, and the header item
            // reads it back from the activity.
            billDetailActivity.billDetailResult = billDetailResult;
            DialogPageContext dialogPageContext = billDetailActivity.getBillDetailDialogHelper();
            FinancePopWindowModel popWindowDTO = billDetailResult.getPopWindowDTO();
            // The pop branch runs whenever the pop window and its operation info are both present.
            // A missing inner operation model still runs it, with bizType null, page URL "" and
            // the fixed scene code.
            if (popWindowDTO != null) {
                OperationInfo operationInfo = popWindowDTO.getOperationInfo();
                if (operationInfo != null) {
                    // Two market dialog reports go out in order: the exist node first, then the
                    // show node. Both use code 48, the operation's spm map as JSON and the dialog
                    // helper's page source.
                    String node = MarketTransformNodeType.NODE_EXIST_MARKET_POP.getNode();
                    OperationInfoModel operationInfoModel = operationInfo.getOperationInfo();
                    String bizType = operationInfoModel != null ? operationInfoModel.getBizType() : null;
                    String spmJson = GsonHelper.toJson(operationInfo.getOperationSpmObject());
                    String pageSource = dialogPageContext.pageSource;
                    MarketDialogReporter.reportMarketDialogTrans(48, node, spmJson, bizType, pageSource);
                    String node2 = MarketTransformNodeType.NODE_SHOW_MARKET_POP.getNode();
                    OperationInfoModel operationInfo2 = operationInfo.getOperationInfo();
                    String bizType2 = operationInfo2 != null ? operationInfo2.getBizType() : null;
                    MarketDialogReporter.reportMarketDialogTrans(48, node2, GsonHelper.toJson(operationInfo.getOperationSpmObject()), bizType2, pageSource);
                    // The routed page receives the whole pop window as JSON plus the page source;
                    // a null page URL is passed as "" rather than null.
                    Bundle bundle = new Bundle();
                    bundle.putString("popWindowStr", GsonHelper.toJson(popWindowDTO));
                    bundle.putString("pageSource", pageSource);
                    OperationInfoModel operationInfo3 = operationInfo.getOperationInfo();
                    String pageUrl = operationInfo3 != null ? operationInfo3.getPageUrl() : null;
                    if (pageUrl == null) {
                        pageUrl = "";
                    }
                    RouterHelper.navigate(dialogPageContext.activity, pageUrl, bundle, 0, null, null);
                    OperationInfoModel operationInfo4 = operationInfo.getOperationInfo();
                    String countingSceneCode;
                    // The scene code falls back to the fixed bill detail pop code when either the
                    // model or its own code is null.
                    if (operationInfo4 == null || (countingSceneCode = operationInfo4.getCountingSceneCode()) == null) {
                        countingSceneCode = "EXPOSURE_FQ_BILL_DETAIL_POP_PAGE";
                    }
                    PopWindowExposureReporter.reportPopExposure(dialogPageContext.activity, popWindowDTO, countingSceneCode);
                    // financeEntrance is used only when the spm map holds it as a String; a
                    // missing map, a missing key or another type gives "" for the page view event.
                    Map<String, Object> operationSpmObject = operationInfo.getOperationSpmObject();
                    Object financeEntrance = operationSpmObject != null ? operationSpmObject.get("financeEntrance") : null;
                    String financeEntranceStr = financeEntrance instanceof String ? (String) financeEntrance : null;
                    FinanceSensorPointMethod.trackAppPageview_3485(pageSource, financeEntranceStr != null ? financeEntranceStr : "", GsonHelper.toJson(operationInfo.getOperationSpmObject()));
                    // The missing page URL report is made after navigation has been attempted,
                    // with the same pop window and page source.
                    MarketDialogReporter.reportMissingPageUrl(popWindowDTO, pageSource);
                }
            }
            // Item order: one type 1 header item carrying the whole result, then the details in
            // server order.
            ArrayList arrayList = new ArrayList();
            arrayList.add(new BillItem(1, billDetailActivity.billDetailResult, null));
            List<OutBillDetailInfo> billDetailList = billDetailResult.getBillDetailList();
            if (!(billDetailList == null || billDetailList.isEmpty())) {
                // Each detail is changed in place to carry the activity's fund channel code before
                // it is wrapped.
                for (OutBillDetailInfo info : billDetailResult.getBillDetailList()) {
                    info.setFundChannelCode(billDetailActivity.fundChannelCode);
                    // detailType 1 maps to an item of type 3. Every other type maps to type 0.
                    if (info.getDetailType() != 1) {
                        arrayList.add(new BillItem(0, null, info));
                    } else {
                        arrayList.add(new BillItem(3, null, info));
                    }
                }
            }
            // The adapter's list is cleared and refilled in place; three details, for example,
            // leave four items.
            BillDetailAdapter billDetailAdapter = billDetailActivity.adapter;
            billDetailAdapter.billItems.clear();
            billDetailAdapter.billItems.addAll(arrayList);
            billDetailAdapter.notifyDataSetChanged();
            // After the list is swapped, the content layout and the more menu (hidden by
            // resetLayoutStyle) are shown and the toolbar and status bar backgrounds are set to
            // color 0 (transparent).
            billDetailActivity.showEmpty();
            billDetailActivity.binding.smartLayout.setVisibility(0);
            billDetailActivity.binding.menuMore.setVisibility(0);
            billDetailActivity.binding.toolbar.setBackgroundColor(0);
            billDetailActivity.binding.proxyStatusBar.setBackgroundColor(0);
        }
    }
}
