/*
 * Handles the SMS code request response for MerchantIdentificationNewFragment2. Only a transStatus
 * of 3 takes the sent path: it marks the protocol as checked, rechecks the submit button, shows
 * the channel message, and starts a 60-second countdown whose first tick is posted one second
 * later. Any other status only shows the channel message.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.SendMsgAuthenticateModel;

import org.jetbrains.annotations.Nullable;

public final class SendSmsCodeCallback extends ProgressDialogCallback<SendMsgAuthenticateModel> {
    public final MerchantIdentificationNewFragment2 fragment;

    public SendSmsCodeCallback(FragmentActivity fragmentActivity, MerchantIdentificationNewFragment2 merchantIdentificationNewFragment2) {
        super(fragmentActivity, false);
        this.fragment = merchantIdentificationNewFragment2;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
    public void onSuccess(@Nullable SendMsgAuthenticateModel sendMsgAuthenticateModel) {
        super.onSuccess(sendMsgAuthenticateModel);
        if (sendMsgAuthenticateModel != null) {
            if (sendMsgAuthenticateModel.getTransStatus() == 3) {
                MerchantIdentificationNewFragment2 merchantIdentificationNewFragment2 = this.fragment;
                // protocolChecked is set before updateSubmitButtonState so the recheck already
                // counts it.
                merchantIdentificationNewFragment2.protocolChecked = true;
                merchantIdentificationNewFragment2.updateSubmitButtonState();
                String channelResMsg = sendMsgAuthenticateModel.getChannelResMsg();
                ToastUtils.showToast(channelResMsg != null ? channelResMsg : "");
                this.fragment.setCountdownSeconds(60);
                // The delayed task is tied to the view lifecycle owner, and getViewLifecycleOwner
                // throws when there is no view. So the task is posted only while the fragment has
                // a view.
                if (this.fragment.getView() != null) {
                    LifecycleExtensionKt.postDelayed(this.fragment.getViewLifecycleOwner(), 1000L, new StartPhoneCodeTimerTask(this.fragment));
                }
            } else {
                String channelResMsg = sendMsgAuthenticateModel.getChannelResMsg();
                if (channelResMsg == null) {
                    channelResMsg = "";
                }
                ToastUtils.showToast(channelResMsg);
            }
        }
    }
}
