/*
 * Handles the response of an invite-code bind request made from the merchant apply success screen.
 * On success it dismisses the given dialog, records an exposure event and shows a fixed success
 * toast. On a business error it records an exposure event carrying the error message and shows
 * that message as a toast, leaving the dialog open.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.result;

import android.util.ArrayMap;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.helper.TrackMapFactory;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class InviteCodeBindCallback extends ProgressDialogCallback<Object> {
    public final CommonDialog2 dialog;

    public InviteCodeBindCallback(MerchantApplySuccessActivity merchantApplySuccessActivity, CommonDialog2 commonDialog2) {
        // true goes to the base progress-dialog callback; its effect is defined there.
        super(merchantApplySuccessActivity, true);
        this.dialog = commonDialog2;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
    public void onBzError(@Nullable SimpleErrorMsg<Object> simpleErrorMsg) {
        String noMessage = null;
        String str;
        if (simpleErrorMsg != null) {
            str = simpleErrorMsg.msg;
        } else {
            str = null;
        }
        // The error message is tracked together with a fixed source name, with an empty string
        // when there is no message.
        SensorTracker.track("trade_common_exposure", "2474", "1916",
                TrackMapFactory.createMap(8, "block_content_title", str == null ? "" : str, "source_name",
                "卖家入驻成功页"));
        // The toast gets the raw message, which may be null, unlike the tracked value above, which
        // falls back to an empty string.
        ToastUtils.showToast(simpleErrorMsg != null ? simpleErrorMsg.msg : noMessage);
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        // The dialog is dismissed only on success.
        this.dialog.dismiss();
        ArrayMap<String, Object> arrayMap = new ArrayMap<>(8);
        arrayMap.put("block_content_title", "邀请码绑定成功");
        SensorTracker.track("trade_common_exposure", "626", "1916", arrayMap);
        ToastUtils.showToast("邀请码绑定成功");
    }
}
