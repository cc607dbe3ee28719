/*
 * Click listener with two behaviours chosen by mode. Mode 0 sends a barcode to the multi-scan
 * cover view's code-dot listener. Any other mode treats target as the coupon dialog and data as
 * its SellerCouponInfo, switches the dialog to its no-coupon choice, redraws the list and logs
 * that choice.
 */
package com.torveria.duapp.libs.seller_homes.scan.view;

import android.util.ArrayMap;
import android.view.View;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.ViewHelper;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.seller_order.module.databinding.DialogSellerOrderDetailCouponBinding;
import com.torveria.duapp.modules.seller_order.module.order_detail.dialog.SellOrderDetailCouponDialogV2;
import com.torveria.duapp.modules.seller_order.module.order_detail.model.SellerCouponInfo;

public final class ScanOrCouponClickListener implements View.OnClickListener {
    public final Object data;
    public final int mode;
    public final Object target;

    public ScanOrCouponClickListener(int mode, Object target, Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                DuScanMultiScanCoverView.OnCodeDotClickListener listener = ((DuScanMultiScanCoverView) target).codeDotClickListener;
                if (listener != null) {
                    listener.onCodeDotClick((Barcode) data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                SellOrderDetailCouponDialogV2 dialog = (SellOrderDetailCouponDialogV2) target;
                // -1 with an empty display amount records that no coupon is selected, and
                // notifyDataSetChanged makes the list redraw from that state.
                dialog.selectedCouponId = -1L;
                dialog.actualAmountShow = "";
                dialog.adapter.notifyDataSetChanged();
                DialogSellerOrderDetailCouponBinding binding = dialog.binding;
                binding.itemNotUseCoupon.setChecked(true);
                SellerCouponInfo sellerCouponInfo = (SellerCouponInfo) data;
                String string = sellerCouponInfo.getOrderNum();
                // A missing order number is sent as an empty string so the analytics map never
                // holds null for order_id.
                if (string == null) {
                    string = "";
                }
                ArrayMap map = ViewHelper.createArrayMap(8, "order_id", string, "coupon_id", "");
                // The button title is the Chinese label for not using a coupon; coupon_id stays
                // empty because none is chosen.
                map.put("button_title", "不使用优惠券");
                SensorTracker.track("activity_common_block_click", "1224", "7963", map);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
