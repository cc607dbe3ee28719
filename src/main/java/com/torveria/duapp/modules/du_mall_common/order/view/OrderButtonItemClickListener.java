/*
 * Click handler for one row in the "more" popup. It looks up the ButtonTypeV2 registered for the
 * model's button type and passes the click to that type's callback. It then dismisses the popup
 * held by the list view and reports the click to analytics.
 */
package com.torveria.duapp.modules.du_mall_common.order.view;

import android.view.View;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderButtonItemClickListener implements View.OnClickListener {
    public final Map buttonTypes;
    public final OrderButtonModel model;
    public final OrderButtonListViewV2 listView;

    public OrderButtonItemClickListener(LinkedHashMap map, OrderButtonModel orderButtonModel, OrderButtonListViewV2 orderButtonListViewV2) {
        this.buttonTypes = map;
        this.model = orderButtonModel;
        this.listView = orderButtonListViewV2;
    }

    @Override
    public final void onClick(View view) {
        OrderButtonModel orderButtonModel = this.model;
        Integer buttonType = orderButtonModel.getButtonType();
        // A type with no entry, or an entry without a callback, skips dispatch silently; the popup
        // is still dismissed below.
        ButtonTypeV2 buttonTypeV2 = (ButtonTypeV2) this.buttonTypes.get(buttonType);
        if (buttonTypeV2 != null) {
            OrderButtonCallback orderButtonCallback = buttonTypeV2.onButtonType;
            if (orderButtonCallback != null) {
                orderButtonCallback.onButtonClick(orderButtonModel);
            }
        }
        // Dismissed only after the callback returns, so the callback runs while the popup is still
        // open.
        PopupWindow morePopupWindow = this.listView.morePopupWindow;
        if (morePopupWindow != null) {
            morePopupWindow.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
