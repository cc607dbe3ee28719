/*
 * Routes the two choices of the real-name channel dialog: the mobile channel calls
 * goToMobileVerify and the face channel calls startAuth on the activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import com.torveria.duapp.modules.financialstagesdk.ui.dialog.RealNameChannelDialog;

public final class ChannelDialogListener implements RealNameChannelDialog.ChannelClickListener {
    public final RealNameAuthenticationActivityV2 activity;

    public ChannelDialogListener(RealNameAuthenticationActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onMobileChannelClick() {
        this.activity.goToMobileVerify();
    }

    @Override
    public final void onFaceChannelClick() {
        this.activity.startAuth();
    }
}
