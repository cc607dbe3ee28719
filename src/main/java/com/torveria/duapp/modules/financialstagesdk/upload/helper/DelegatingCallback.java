/*
 * Adapts one stored target to three callback interfaces, and each method casts it to a different
 * type. accept passes its argument to a Function1. A dialog button click opens the merchant entry
 * intro page from a SellerValidHelper's activity. Load-more asks a NearestLockerDialog's view
 * model for data.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.helper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.modules.du_mall_common.constant.MerchantConstants;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.helper.SellerValidHelper;
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.NearestLockerDialog;

import app.log2.AppLogger;
import app.loadmore.LoadMorePresenter;
import app.router.RouterHelper;
import common.function.ThrowingConsumer;

import kotlin.jvm.functions.Function1;

public final class DelegatingCallback implements ThrowingConsumer, MaterialDialog.SingleButtonCallback, LoadMorePresenter.OnLoadMoreListener {
    /**
     * Its runtime type must match the method that will be called, since any other type makes that
     * method's cast throw ClassCastException.
     */
    public final Object target;

    public DelegatingCallback(Object function1) {
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        ((Function1) this.target).invoke(obj);
    }

    @Override
    public final void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        RouterHelper.openBrowser(((SellerValidHelper) this.target).activity, MerchantConstants.merchantEnterIntroUrl);
    }

    @Override
    public final void onLoadMore() {
        NearestLockerDialog nearestLockerDialog = (NearestLockerDialog) this.target;
        AppLogger.tag("NearestLockerDialog").error("do LoadMore!");
        nearestLockerDialog.getViewModel().fetchData(false);
    }
}
