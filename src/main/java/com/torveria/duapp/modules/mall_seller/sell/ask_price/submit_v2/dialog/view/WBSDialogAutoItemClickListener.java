/*
 * Click handler for one property item. A click on an item that is already selected is only
 * recorded for analytics. A click on an unselected item is first passed to the item view's
 * onItemClick callback.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSPropertyItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WBSDialogAutoItemClickListener implements View.OnClickListener {
    public final WBSPropertyItemModel item;
    public final WBSDialogAutoItemView itemView;

    public WBSDialogAutoItemClickListener(WBSPropertyItemModel wBSPropertyItemModel, WBSDialogAutoItemView wBSDialogAutoItemView) {
        this.item = wBSPropertyItemModel;
        this.itemView = wBSDialogAutoItemView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WBSPropertyItemModel item = this.item;
        if (item.isSelected()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // onItemClick may be unset, in which case the click is only tracked.
            Function1<WBSPropertyItemModel, Unit> onItemClick = this.itemView.onItemClick;
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
            // Tracking runs on both branches, here after the callback returns.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
