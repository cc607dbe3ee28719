/*
 * Reads a bidding-eligibility response and sends the user to the next step before bidding. The
 * checks run in order. When isMerchant is 1, a non-empty serviceUpdateTips shows a rule-update
 * dialog; otherwise the guide-price bid page opens. For others, userRealName 0 opens the merchant
 * application, isSettingService 0 shows a completion dialog, and isRecharge 1 shows a recharge
 * dialog. Anyone else goes to the bid page. The button actions come from the helper callbacks in
 * this package.
 */
package com.torveria.duapp.modules.depositv2.module.manage.adapter.helper;

import android.content.Context;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.helper.RechargeDialogListener;
import com.torveria.duapp.modules.du_mall_common.model.mall.BiddingValidModel;
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator;

import app.log2.AppLogger;
import app.router.RouterHelper;
import tracking.DataStatistics;

public final class BiddingValidCallback
        extends ToastErrorCallback<BiddingValidModel> {

    public final Context context;
    public final Long skuId;
    public final String stockNo;
    public final String billNo;
    public final int from;
    public final String sourceTag;
    public final String sourceRef;
    public final Long extraId;

    public BiddingValidCallback(Context context, Long skuId,
                                int from, String sourceTag, String sourceRef, Long extraId) {
        super(context);
        this.context = context;
        this.skuId = skuId;
        this.stockNo = null;
        this.billNo = null;
        this.from = from;
        this.sourceTag = sourceTag;
        this.sourceRef = sourceRef;
        this.extraId = extraId;
    }

    @Override
    public final void onSuccess(BiddingValidModel depositBiddingValidModel) {
        super.onSuccess(depositBiddingValidModel);
        // The response is logged before the null check, so even a null body is logged; a null body
        // then triggers nothing else.
        AppLogger.tag("BID_DEPOSIT").error("ActionHelper/VerifySellBidding/ success:" + GsonHelper.toJson(depositBiddingValidModel));
        if (depositBiddingValidModel == null) {
            return;
        }
        // isMerchant is checked first, so a merchant never reaches the real-name, service-setting
        // or recharge checks, whatever those flags hold.
        if (depositBiddingValidModel.isMerchant == 1) {
            if (!TextUtils.isEmpty(depositBiddingValidModel.serviceUpdateTips)) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                builder.title("卖家服务规则更新通知");
                builder.content(depositBiddingValidModel.serviceUpdateTips);
                builder.positiveText("修改卖家服务");
                // The only button opens the merchant application through
                // RobustFinallyPathGetter.onClick, which passes false.
                builder.onPositive(new RobustFinallyPathGetter(context));
                builder.show();
            } else {
                AppLogger.tag("BID_DEPOSIT").error(new StringBuilder("ActionHelper/ToDepositBid/ skuId:").append(skuId).append(" stockNo:").append(stockNo).append(" billNo:").append(billNo)
                        .append(" from:").append(from).toString());
                // A null skuId is sent to the bid page as 0.
                MallRouteNavigator.openGuidePriceBid(context, skuId != null ? skuId.longValue() : 0L, stockNo, billNo, from, extraId, sourceTag, sourceRef);
            }
        } else if (depositBiddingValidModel.userRealName == 0) {
            // Reached only by non-merchants; opens the application flow directly, with no dialog.
            RouterHelper.openMerchantApplyNew(context);
        } else if (depositBiddingValidModel.isSettingService == 0) {
            DataStatistics.trackAccess("100101");
            MaterialDialog.Builder builder2 = new MaterialDialog.Builder(context);
            builder2.title("完善身份信息");
            builder2.content(depositBiddingValidModel.merchantTips);
            builder2.positiveText("立即完善");
            builder2.negativeText("稍后再说");
            // The positive button opens the merchant application with true through
            // WebViewDialogCallback; the negative button only dismisses.
            builder2.onPositive(new WebViewDialogCallback(context));
            builder2.onNegative(new DismissDialogCallback());
            builder2.show();
        } else if (depositBiddingValidModel.isRecharge == 1) {
            DataStatistics.trackAccess("300105");
            MaterialDialog.Builder builder3 = new MaterialDialog.Builder(context);
            builder3.content(depositBiddingValidModel.isRechargeTip);
            builder3.positiveText("去充值");
            builder3.negativeText("取消");
            builder3.onPositive(new RechargeDialogListener());
            // The cancel button only dismisses the dialog.
            builder3.onNegative(new TopUpCancelCallback());
            builder3.show();
        } else {
            // Same log and navigation as the merchant branch without tips; change both together.
            AppLogger.tag("BID_DEPOSIT").error(new StringBuilder("ActionHelper/ToDepositBid/ skuId:").append(skuId).append(" stockNo:").append(stockNo).append(" billNo:").append(billNo)
                    .append(" from:").append(from).toString());
            MallRouteNavigator.openGuidePriceBid(context, skuId != null ? skuId.longValue() : 0L, stockNo, billNo, from, extraId, sourceTag, sourceRef);
        }
    }
}
