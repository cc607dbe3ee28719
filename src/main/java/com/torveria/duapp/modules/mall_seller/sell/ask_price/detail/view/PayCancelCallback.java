/*
 * Reacts to a cancelled payment by reopening the ask-price detail page for the stored buyer
 * bidding number, through an ARouter route started from the helper's activity.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.modules.router.service.IPayService;

public final class PayCancelCallback implements IPayService.CancelListener {
    public final AskPriceHelper helper;
    public final String buyerBiddingNo;

    public PayCancelCallback(AskPriceHelper askPriceHelper, String str) {
        this.helper = askPriceHelper;
        this.buyerBiddingNo = str;
    }

    @Override
    public final void onCancel() {
        // The matchInfo extra is put explicitly as null.
        ARouter.getInstance().build("/order/askPrice/detail").withString("buyerBiddingNo", this.buyerBiddingNo).withParcelable("matchInfo", null).navigation(this.helper.activity);
    }
}
