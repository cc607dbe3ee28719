/*
 * Turns the response of a bidding-eligibility check for one product into a single next step and
 * reports the outcome to the helper's RN callback. An error response cancels and shows the
 * message. A successful model is tested in a fixed order: merchant flag, real-name flag, service
 * setup, recharge, then the helper's auth check. The first match wins. Only a null model confirms.
 * Every other path cancels, except the non-merchant fall-through to checkIsRisk, which calls
 * neither.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.helper;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.model.mall.BiddingValidModel;
import com.torveria.duapp.modules.du_mall_common.model.mall.SellerUpcOptimizeValidModel;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;
import app.router.RouterHelper;
import tracking.DataStatistics;

public final class BiddingValidCallback extends ProgressDialogCallback<BiddingValidModel> {
    /**
     * Product id written onto the response's articleNumberTips before any branch runs.
     */
    public final long spuId;
    /**
     * Supplies the activity for dialogs and routing, the nullable RN callback that receives
     * confirm or cancel, and the auth and risk checks.
     */
    public final RNSellerValidHelper helper;

    /**
     * The activity given here only feeds the progress-dialog base class; dialogs opened later use
     * helper.activity.
     */
    public BiddingValidCallback(long j, RNSellerValidHelper sellerValidHelper, FragmentActivity fragmentActivity) {
        super(fragmentActivity, false);
        this.spuId = j;
        this.helper = sellerValidHelper;
    }

    /**
     * Cancels before the toast, so the RN side is released even when the error has no message; a
     * null error passes null to the toast.
     */
    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        RNSellerValidHelper.RNSellerValidCallback rNSellerValidCallback = this.helper.callback;
        if (rNSellerValidCallback != null) {
            rNSellerValidCallback.onCancel();
        }
        ToastUtils.showToast(simpleErrorMsg != null ? simpleErrorMsg.msg : null);
    }

    @Override
    public final void onSuccess(BiddingValidModel biddingValidModel) {
        super.onSuccess(biddingValidModel);
        SellerUpcOptimizeValidModel sellerUpcOptimizeValidModel = null;
        if (biddingValidModel != null) {
            sellerUpcOptimizeValidModel = biddingValidModel.articleNumberTips;
        }
        // Runs before branching, so the tips already hold the spuId when the helper's checks
        // receive the model.
        if (sellerUpcOptimizeValidModel != null) {
            sellerUpcOptimizeValidModel.setSpuId(this.spuId);
        }
        MaterialDialog.Builder builder;
        RNSellerValidHelper.RNSellerValidCallback rNSellerValidCallback;
        // A null body counts as passing every check: the RN side is told to confirm and nothing is
        // shown.
        if (biddingValidModel == null) {
            rNSellerValidCallback = this.helper.callback;
            if (rNSellerValidCallback != null) {
                rNSellerValidCallback.onConfirm();
            }
        } else if (biddingValidModel.isMerchant == 1) {
            if (!TextUtils.isEmpty(biddingValidModel.serviceUpdateTips)) {
                builder = new MaterialDialog.Builder(this.helper.activity);
                builder.title("\u5356\u5bb6\u670d\u52a1\u89c4\u5219\u66f4\u65b0\u901a\u77e5");
                builder.content(biddingValidModel.serviceUpdateTips);
                builder.positiveText("\u4fee\u6539\u5356\u5bb6\u670d\u52a1");
                builder.onPositive(new ServiceUpdateDialogListener(this.helper));
                builder.show();
            } else if (this.helper.showBiddingAuthDialog(biddingValidModel)) {
                rNSellerValidCallback = this.helper.callback;
                if (rNSellerValidCallback != null) {
                    rNSellerValidCallback.onCancel();
                }
                return;
            } else {
                this.helper.checkIsRisk(biddingValidModel);
            }
            // Reached after the update dialog or after checkIsRisk, so every merchant path ends
            // with onCancel.
            rNSellerValidCallback = this.helper.callback;
            if (rNSellerValidCallback != null) {
                rNSellerValidCallback.onCancel();
            }
        } else if (biddingValidModel.userRealName == 0) {
            RouterHelper.openMerchantApplyNew(this.helper.activity);
            rNSellerValidCallback = this.helper.callback;
            if (rNSellerValidCallback != null) {
                rNSellerValidCallback.onCancel();
            }
        } else if (biddingValidModel.isSettingService == 0) {
            DataStatistics.trackAccess("100101");
            builder = new MaterialDialog.Builder(this.helper.activity);
            builder.title("\u5b8c\u5584\u8eab\u4efd\u4fe1\u606f");
            builder.content(biddingValidModel.merchantTips);
            builder.positiveText("\u7acb\u5373\u5b8c\u5584");
            builder.negativeText("\u7a0d\u540e\u518d\u8bf4");
            builder.onPositive(new IdentityCompleteDialogListener(this.helper));
            builder.onNegative(new com.torveria.duapp.modules.du_mall_common.feedback.FeedBackDismissListener());
            builder.show();
            rNSellerValidCallback = this.helper.callback;
            if (rNSellerValidCallback != null) {
                rNSellerValidCallback.onCancel();
            }
        } else if (biddingValidModel.isRecharge == 1) {
            DataStatistics.trackAccess("300105");
            builder = new MaterialDialog.Builder(this.helper.activity);
            builder.content(biddingValidModel.isRechargeTip);
            builder.positiveText("\u53bb\u5145\u503c");
            builder.negativeText("\u53d6\u6d88");
            builder.onPositive(new RechargeDialogListener());
            builder.onNegative(new app.webclient.DialogDismissHandler());
            builder.show();
            rNSellerValidCallback = this.helper.callback;
            if (rNSellerValidCallback != null) {
                rNSellerValidCallback.onCancel();
            }
        } else if (this.helper.showBiddingAuthDialog(biddingValidModel)) {
            rNSellerValidCallback = this.helper.callback;
            if (rNSellerValidCallback != null) {
                rNSellerValidCallback.onCancel();
            }
        } else {
            this.helper.checkIsRisk(biddingValidModel);
        }
    }
}
