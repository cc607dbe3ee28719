/*
 * Handles a tap on one coupon row in the seller order detail coupon dialog by making that coupon
 * the dialog's selection. It writes the coupon id and its display amount into the dialog, clears
 * the not-use-coupon option and redraws the list. An analytics event with order and coupon ids is
 * sent only when the tap changes the selection and the dialog has a model, so tapping the already
 * selected coupon updates state but sends nothing.
 */
package com.torveria.duapp.modules.seller_order.module.order_detail.dialog;

import android.util.ArrayMap;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.model.order.SellerCouponItemModel;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder;
import com.torveria.duapp.modules.seller_order.module.databinding.DialogSellerOrderDetailCouponBinding;
import com.torveria.duapp.modules.seller_order.module.order_detail.model.SellerCouponInfo;

public final class SellerCouponSelectListener implements View.OnClickListener {

    public final SellOrderDetailCouponDialogV2.SellerOrderDetailCouponView couponView;

    public final SellerCouponItemModel couponItem;

    public SellerCouponSelectListener(SellOrderDetailCouponDialogV2.SellerOrderDetailCouponView sellerOrderDetailCouponView, SellerCouponItemModel sellerCouponItemModel) {
        this.couponView = sellerOrderDetailCouponView;
        this.couponItem = sellerCouponItemModel;
    }

    @Override
    public final void onClick(View view) {
        SellerCouponInfo model;
        SellOrderDetailCouponDialogV2 sellOrderDetailCouponDialogV2 = this.couponView.dialog;
        SellerCouponItemModel sellerCouponItemModel = this.couponItem;
        long j = sellerCouponItemModel.couponId;
        String str = sellerCouponItemModel.actualAmountShow;
        int i = sellerCouponItemModel.actualAmount;
        // Track only when a different coupon gets selected
        if (!(sellOrderDetailCouponDialogV2.selectedCouponId == j || (model = sellOrderDetailCouponDialogV2.getModel()) == null)) {
            String orderNum = model.getOrderNum();
            // A missing order number is sent as an empty string so the event is still recorded.
            if (orderNum == null) {
                orderNum = "";
            }
            ArrayMap map = BidParamMapBuilder.createArrayMap(8, j, "order_id", orderNum, "coupon_id");
            map.put("button_title", "勾选");
            SensorTracker.track("activity_common_block_click", "1224", "7963", map);
        }
        // The dialog's fields, not the row, hold the selection, so this write is what other code
        // in the dialog sees.
        sellOrderDetailCouponDialogV2.selectedCouponId = j;
        sellOrderDetailCouponDialogV2.actualAmountShow = str;
        DialogSellerOrderDetailCouponBinding binding = sellOrderDetailCouponDialogV2.binding;
        if (binding == null) {
            binding = null;
        }
        // Unchecking the not-use-coupon item keeps it and a chosen coupon from both looking
        // selected.
        binding.itemNotUseCoupon.setChecked(false);
        // The whole list is refreshed so the previously selected row can redraw against the new
        // selected id as well as the tapped one.
        sellOrderDetailCouponDialogV2.adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
