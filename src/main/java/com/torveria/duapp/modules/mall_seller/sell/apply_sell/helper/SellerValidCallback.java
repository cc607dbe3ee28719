/*
 * Runs the same ordered eligibility checks as BiddingValidCallback on a bidding-eligibility
 * response, but with no RN callback. It only shows dialogs, opens pages or hands the model to the
 * helper. Errors only show the message, and a null model does nothing beyond the base class's
 * handling. Its service-update and recharge dialogs use CertifyResultListener and
 * MerchantRechargeDialogListener for their positive buttons.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.helper;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.feedback.FeedBackDismissListener;
import com.torveria.duapp.modules.du_mall_common.model.mall.BiddingValidModel;
import com.torveria.duapp.modules.du_mall_common.model.mall.SellerUpcOptimizeValidModel;
import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.view.MerchantRechargeDialogListener;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.CertifyResultListener;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;
import app.router.RouterHelper;
import tracking.DataStatistics;
import app.webclient.DialogDismissHandler;

/**
 * Extends the raw callback type, so the response arrives as Object and is cast in onSuccess.
 */
public final class SellerValidCallback extends ProgressDialogCallback {
    /**
     * Written into the response's articleNumberTips before the checks run.
     */
    public final long spuId;
    /**
     * Supplies the activity for dialogs and routing, plus the auth and risk checks.
     */
    public final SellerValidHelper helper;

    public SellerValidCallback(long j, SellerValidHelper sellerValidHelper, AppCompatActivity appCompatActivity) {
        super(appCompatActivity, false);
        this.spuId = j;
        this.helper = sellerValidHelper;
    }

    /**
     * Shows the error text only; a null error passes null to the toast.
     */
    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        ToastUtils.showToast(simpleErrorMsg != null ? simpleErrorMsg.msg : null);
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast requires the response to be a BiddingValidModel or null; any other type throws
        // ClassCastException here, before the base class sees it.
        BiddingValidModel biddingValidModel = (BiddingValidModel) result;
        super.onSuccess(biddingValidModel);
        SellerUpcOptimizeValidModel sellerUpcOptimizeValidModel = biddingValidModel != null ? biddingValidModel.articleNumberTips : null;
        if (sellerUpcOptimizeValidModel != null) {
            sellerUpcOptimizeValidModel.setSpuId(this.spuId);
        }
        MaterialDialog.Builder builder;
        // Checks run in order and the first match wins: a model with isMerchant 0, userRealName 0
        // and isRecharge 1 only opens the application page.
        if (biddingValidModel != null) {
            // For merchants only the service-update notice, the auth check and the risk check
            // apply.
            if (biddingValidModel.isMerchant == 1) {
                if (!TextUtils.isEmpty(biddingValidModel.serviceUpdateTips)) {
                    builder = new MaterialDialog.Builder(this.helper.activity);
                    builder.title("\u5356\u5bb6\u670d\u52a1\u89c4\u5219\u66f4\u65b0\u901a\u77e5");
                    builder.content(biddingValidModel.serviceUpdateTips);
                    builder.positiveText("\u4fee\u6539\u5356\u5bb6\u670d\u52a1");
                    builder.onPositive(new CertifyResultListener(this.helper));
                    builder.show();
                } else if (!this.helper.showBiddingAuthDialog(biddingValidModel)) {
                    this.helper.checkIsRisk(biddingValidModel);
                }
            } else if (biddingValidModel.userRealName == 0) {
                RouterHelper.openMerchantApplyNew(this.helper.activity);
            } else if (biddingValidModel.isSettingService == 0) {
                DataStatistics.trackAccess("100101");
                builder = new MaterialDialog.Builder(this.helper.activity);
                builder.title("\u5b8c\u5584\u8eab\u4efd\u4fe1\u606f");
                builder.content(biddingValidModel.merchantTips);
                builder.positiveText("\u7acb\u5373\u5b8c\u5584");
                builder.negativeText("\u7a0d\u540e\u518d\u8bf4");
                builder.onPositive(new IdentityCompleteDialogListener(this.helper));
                builder.onNegative(new FeedBackDismissListener());
                builder.show();
            } else if (biddingValidModel.isRecharge == 1) {
                DataStatistics.trackAccess("300105");
                builder = new MaterialDialog.Builder(this.helper.activity);
                builder.content(biddingValidModel.isRechargeTip);
                builder.positiveText("\u53bb\u5145\u503c");
                builder.negativeText("\u53d6\u6d88");
                builder.onPositive(new MerchantRechargeDialogListener());
                builder.onNegative(new DialogDismissHandler());
                builder.show();
            } else if (!this.helper.showBiddingAuthDialog(biddingValidModel)) {
                this.helper.checkIsRisk(biddingValidModel);
            }
        }
    }
}
