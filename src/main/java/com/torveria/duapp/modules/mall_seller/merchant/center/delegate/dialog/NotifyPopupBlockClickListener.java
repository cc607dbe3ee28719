/*
 * Click handler for the notification popup's block button. It sends a
 * trade_seller_central_block_click tracking event with the popup's content and button text,
 * removes the delegate's resume observer from the activity lifecycle, calls
 * NotifyManager.requestNotifyOnFirstOpen and then closes the dialog. It matches
 * PopupBlockClickListener apart from that NotifyManager call.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog;

import androidx.collection.ArrayMap;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.helper.TrackMapFactory;
import com.torveria.duapp.common.manager.NotifyManager;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.mall_seller.merchant.center.model.PopupFrequencyResponse;

public final class NotifyPopupBlockClickListener implements CommonDialog2.CommonDialogButtonListener {
    public final IMCNotifyDialogDelegate delegate;
    public final PopupFrequencyResponse response;

    public NotifyPopupBlockClickListener(PopupFrequencyResponse popupFrequencyResponse, IMCNotifyDialogDelegate iMCNotifyDialogDelegate) {
        this.response = popupFrequencyResponse;
        this.delegate = iMCNotifyDialogDelegate;
    }

    @Override
    public final void onClick(CommonDialog2 dialog) {
        String content = this.response.getContent();
        // Null texts are replaced by empty strings, so the tracking map holds no null values.
        if (content == null) {
            content = "";
        }
        String buttonConfirm = this.response.getButtonConfirm();
        if (buttonConfirm == null) {
            buttonConfirm = "";
        }
        ArrayMap arrayMap = TrackMapFactory.arrayMapOf(8, "block_content_title", content, "button_title", buttonConfirm);
        arrayMap.put("popup_id", "");
        arrayMap.put("popup_name", "");
        SensorTracker.track("trade_seller_central_block_click", "309", "1", arrayMap);
        // After this, the delegate's resumeObserver no longer gets lifecycle events from this
        // activity.
        this.delegate.activity.getLifecycle().removeObserver(this.delegate.resumeObserver);
        NotifyManager.INSTANCE.requestNotifyOnFirstOpen(this.delegate.activity);
        dialog.dismiss();
    }
}
