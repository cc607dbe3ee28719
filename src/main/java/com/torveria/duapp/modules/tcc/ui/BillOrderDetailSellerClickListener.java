/*
 * Opens the customer-service FAQ center in the seller role when the tied view in the bill order
 * detail screen is clicked. It passes fixed entry values and the view model's business order
 * number, then records the click for auto-tracking.
 */
package com.torveria.duapp.modules.tcc.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.constant.RoleType;
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator;

public final class BillOrderDetailSellerClickListener implements View.OnClickListener {
    public final BillOrderDetailActivity activity;

    public BillOrderDetailSellerClickListener(BillOrderDetailActivity billOrderDetailActivity) {
        this.activity = billOrderDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // The role is always Seller, whatever order is shown.
        RoleType roleType = RoleType.Seller;
        BillOrderDetailActivity billOrderDetailActivity = this.activity;
        // The order number is read from the view model at click time.
        MallRouteNavigator.openKfFaqCenter(billOrderDetailActivity, roleType, 0, "10023", billOrderDetailActivity.getViewModel().getBizOrderNo());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
