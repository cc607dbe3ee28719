/*
 * Handles the credit amount detail response for AmountDetailActivity by writing straight into the
 * activity's binding and adapter. On success it shows or hides the credit tip strip. It then
 * builds a new list of two or three row models: a summary row, a bill row, and a banner row only
 * when the marketing banner carries an image URL. That list replaces the adapter's items. On a
 * business error it fills the hint and button texts inside the error layout, using fixed resource
 * texts for network errors and the server message otherwise; in both methods the super call runs
 * before any view is touched.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsAmountDetailBinding;
import com.torveria.duapp.modules.financialstagesdk.model.AmountBannerImgHawkModel;
import com.torveria.duapp.modules.financialstagesdk.model.AmountDetailBillModel;
import com.torveria.duapp.modules.financialstagesdk.model.AmountDetailSportModel;
import com.torveria.duapp.modules.financialstagesdk.model.AmountDetailSummary;
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel;
import com.torveria.duapp.modules.financialstagesdk.model.OperationInfo;
import com.torveria.duapp.modules.financialstagesdk.model.OperationInfoModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.AmountDetailAdapter;
import com.torveria.duapp.modules.financialstagesdk.utils.HawkLogUtils;

import java.util.ArrayList;

import api.model.SimpleErrorMsg;
import app.host.HostConfig;
import org.jetbrains.annotations.Nullable;

/**
 * Bound to one activity for its whole life; the isShowDialog flag is only handed to the base
 * callback's constructor.
 */
public final class AmountDetailCallback extends BaseCoreListenerCallback<AmountDetailSummary> {
    public final AmountDetailActivity activity;

    public AmountDetailCallback(AmountDetailActivity amountDetailActivity, boolean isShowDialog) {
        super(amountDetailActivity, isShowDialog);
        this.activity = amountDetailActivity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        ActivityFsAmountDetailBinding activityFsAmountDetailBinding = this.activity.binding;
        String message = null;
        View errorLayout = activityFsAmountDetailBinding.errorLayout;
        if (simpleErrorMsg != null) {
            message = simpleErrorMsg.msg;
        }
        // Both a null error and a null message become "", so setLabelAndValue never gets a null
        // message.
        if (message == null) {
            message = "";
        }
        // isNetError is state held by the base callback. When it is true the server message is
        // ignored and both views get fixed resource texts; otherwise the message goes to
        // setLabelAndValue together with one resource id and the button view.
        boolean isNetError = this.isNetError;
        // Both views are looked up inside the error layout on each error rather than kept in
        // fields.
        TextView hintView = (TextView) errorLayout.findViewById(R.id.networkErrorHint);
        TextView buttonView = (TextView) errorLayout.findViewById(R.id.networkErrorBt);
        if (isNetError) {
            DismissDialogListener.setTwoResourceTexts(2131755581, hintView, 2131755582, buttonView);
        } else {
            FinanceTextUtils.setLabelAndValue(hintView, message, 2131755583, buttonView);
        }
    }

    @Override
    public final void onSuccess(AmountDetailSummary obj) {
        AmountDetailSummary amountDetailSummaryData = (AmountDetailSummary) obj;
        super.onSuccess(amountDetailSummaryData);
        // A null body leaves the page as it was: the tip strip and the adapter are not touched.
        if (amountDetailSummaryData != null) {
            String creditTip = amountDetailSummaryData.getCreditTip();
            String imgUrl = null;
            AmountDetailActivity amountDetailActivity = this.activity;
            // A null or empty tip hides the strip (8 is View.GONE). A non-empty tip shows it (0 is
            // View.VISIBLE), sets the text and loads the trumpet icon from the https host for
            // "apk" plus a fixed resource path.
            if (creditTip != null && creditTip.length() != 0) {
                amountDetailActivity.binding.creditTipLayout.setVisibility(0);
                amountDetailActivity.binding.tvCreditTip.setText(amountDetailSummaryData.getCreditTip());
                amountDetailActivity.binding.ivTrumpet
                        .load(HostConfig.getHttpsUrl("apk")
                        + "/duApp/Android_Config/resource/mall/app/ic_trumpet_financial_amount_detail.png").start();
            } else {
                amountDetailActivity.binding.creditTipLayout.setVisibility(8);
            }
            // Rows are added in display order. First the summary row, built from the disable text,
            // the available and total credit and the enable flag. Then the bill row, built from
            // the total and used credit and the three temporary amount fields.
            ArrayList arrayList = new ArrayList();
            arrayList.add(new AmountDetailSportModel(amountDetailSummaryData.getDisableDesc(), amountDetailSummaryData.getAvailableCredit(), amountDetailSummaryData.getTotalCredit(), amountDetailSummaryData.getEnable()));
            arrayList.add(new AmountDetailBillModel(amountDetailSummaryData.getTotalCredit(), amountDetailSummaryData.getUsedCredit(), amountDetailSummaryData.getShowTempAmount(), amountDetailSummaryData.getTempAmount(), amountDetailSummaryData.getTempAmountEndDate()));
            // The image URL sits three nullable levels deep; a null at any level leaves imgUrl
            // null, so the banner row is left out.
            FinancePopWindowModel marketingBannerInfo = amountDetailSummaryData.getMarketingBannerInfo();
            if (marketingBannerInfo != null) {
                OperationInfo operationInfo = marketingBannerInfo.getOperationInfo();
                if (operationInfo != null) {
                    OperationInfoModel operationInfoModel = operationInfo.getOperationInfo();
                    if (operationInfoModel != null) {
                        imgUrl = operationInfoModel.getImgUrl();
                    }
                }
            }
            // Only a non-empty image URL adds the banner row, and the banner log is sent at that
            // point, once per successful load that has one. The row keeps both the banner model
            // and its JSON form.
            if (imgUrl != null && imgUrl.length() != 0) {
                HawkLogUtils.sendHawkLog("pages/dustage-balance-banner/index");
                arrayList.add(new AmountBannerImgHawkModel(amountDetailSummaryData.getMarketingBannerInfo(), GsonHelper.toJson(amountDetailSummaryData.getMarketingBannerInfo())));
            }
            // The adapter's own list is cleared and refilled in place and then fully redrawn. For
            // example, a response with a tip but no banner image ends with exactly two items.
            AmountDetailAdapter amountDetailAdapter = amountDetailActivity.getAdapter();
            ArrayList items = amountDetailAdapter.items;
            items.clear();
            items.addAll(arrayList);
            amountDetailAdapter.notifyDataSetChanged();
        }
    }
}
