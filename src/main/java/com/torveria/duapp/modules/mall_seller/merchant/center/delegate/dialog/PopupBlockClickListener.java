/*
 * Click handler for a block popup button: it sends a trade_seller_central_block_click tracking
 * event with the popup's content and button text, removes the delegate's resume observer from the
 * activity lifecycle and closes the dialog. It matches NotifyPopupBlockClickListener but makes no
 * NotifyManager call.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog;

import androidx.collection.ArrayMap;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.helper.TrackMapFactory;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.mall_seller.merchant.center.model.PopupFrequencyResponse;

public final class PopupBlockClickListener implements CommonDialog2.CommonDialogButtonListener {
    public final IMCNotifyDialogDelegate delegate;
    public final PopupFrequencyResponse response;

    public PopupBlockClickListener(PopupFrequencyResponse popupFrequencyResponse, IMCNotifyDialogDelegate iMCNotifyDialogDelegate) {
        this.response = popupFrequencyResponse;
        this.delegate = iMCNotifyDialogDelegate;
    }

    @Override
    public final void onClick(CommonDialog2 dialog) {
        String content = this.response.getContent();
        // Null texts are replaced by empty strings before they go into the tracking map.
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
        // Removed before dismissing, so the delegate's resumeObserver no longer gets lifecycle
        // events from this activity.
        this.delegate.activity.getLifecycle().removeObserver(this.delegate.resumeObserver);
        dialog.dismiss();
    }
}
