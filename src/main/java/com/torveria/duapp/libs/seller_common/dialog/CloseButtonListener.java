/*
 * Handles the close button of a common dialog. It sends a CLOSE click for the popup and delivery
 * ids, dismisses the fragment, and then reports a click analytics event with the button title, the
 * popup name and the merchant id. Missing ids and a missing title become empty strings, and a
 * missing user gives merchant id "0".
 */
package com.torveria.duapp.libs.seller_common.dialog;

import android.view.View;

import analytics.SensorsReporter;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.libs.seller_common.api.CommonFacade;
import com.torveria.duapp.libs.seller_common.model.CommonDialogModel;
import com.torveria.duapp.libs.seller_common.model.ReachConfigExtendDto;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class CloseButtonListener implements View.OnClickListener {
    public final CommonDialogFragment fragment;
    public final CommonDialogModel model;

    public CloseButtonListener(CommonDialogFragment fragment, CommonDialogModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        CommonDialogModel item = model;
        String popupId = item.getPopupId();
        // Empty default shared by the popup id, the delivery id and the title; str is later reused
        // to hold the title.
        String str = "";
        if (popupId == null) {
            popupId = str;
        }
        String actionId = item.getDeliveryId();
        if (actionId == null) {
            actionId = str;
        }
        CommonDialogFragment commonDialogFragment = fragment;
        CommonFacade.INSTANCE.clickPopup(
                popupId, actionId, "CLOSE", new ReadPopupCallback());
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss throws
        // once the host's state has been saved.
        commonDialogFragment.dismissAllowingStateLoss();
        Pair[] pairs = new Pair[3];
        pairs[0] = TuplesKt.to("button_title", "关闭弹窗");
        ReachConfigExtendDto itemConfig = item.getReachConfigExtendDto();
        if (itemConfig != null) {
            String title = itemConfig.getTitle();
            if (title != null) {
                str = title;
            }
        }
        pairs[1] = TuplesKt.to("popup_name", str);
        UsersModel userInfo = commonDialogFragment.getUserInfo();
        String merchantId;
        if (userInfo == null) {
            merchantId = "0";
        } else {
            // The numeric merchant id becomes its decimal string, so 10086 becomes "10086".
            merchantId = Long.valueOf(userInfo.merchantId).toString();
        }
        pairs[2] = TuplesKt.to("merchant_id", merchantId);
        SensorsReporter.reportEvent("trade_merc_app_click", "3759", "9716", MapsKt.hashMapOf(pairs));
        // Lets the Sensors auto-track SDK record the view click after the custom event has been
        // reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
