/*
 * Reacts to a successful request whose body is a string. After the base DialogLoadingCallback
 * handling, it asks the channel view to postEvent.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

public final class ChannelRefreshCallback extends DialogLoadingCallback<String> {
    public final RepaymentAutoDeductionChannelView channelView;

    public ChannelRefreshCallback(AppCompatActivity appCompatActivity, RepaymentAutoDeductionChannelView repaymentAutoDeductionChannelView) {
        super(appCompatActivity, false);
        this.channelView = repaymentAutoDeductionChannelView;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
    public final void onSuccess(String str) {
        String str2 = str;
        super.onSuccess(str2);
        // The body is never read, so this runs on every success, even with a null string.
        this.channelView.postEvent();
    }
}
