/*
 * Dispatches a view click to one of two targets chosen by the integer type given at construction.
 * Type 0 treats the target as an AppUpdateReminderWithWifiDialog and forwards the click to its
 * negative listener. Any other value treats it as a SellOrderDetailCouponDialogV2 and calls
 * handleClick. The target is held as a View.OnCreateContextMenuListener and cast only on click, so
 * a mismatched type and target pair throws ClassCastException at click time. Each branch reports
 * the click to SensorsDataAutoTrackHelper last.
 */
package com.torveria.duapp.common.helper.update.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.seller_order.module.order_detail.dialog.SellOrderDetailCouponDialogV2;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final View.OnCreateContextMenuListener target;

    public DialogClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int type) {
        this.type = type;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AppUpdateReminderWithWifiDialog appUpdateReminderWithWifiDialog = (AppUpdateReminderWithWifiDialog) this.target;
                int defaultValue = AppUpdateReminderWithWifiDialog.DEFAULT_VALUE;
                View.OnClickListener onClickListener = appUpdateReminderWithWifiDialog.negativeClickListener;
                if (onClickListener != null) {
                    // This branch never dismisses the dialog; the negative listener must do that
                    // if needed.
                    onClickListener.onClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Every nonzero type lands here, not only 1.
                SellOrderDetailCouponDialogV2 sellOrderDetailCouponDialogV2 = (SellOrderDetailCouponDialogV2) this.target;
                SellOrderDetailCouponDialogV2.Companion companion = SellOrderDetailCouponDialogV2.Companion;
                sellOrderDetailCouponDialogV2.handleClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
