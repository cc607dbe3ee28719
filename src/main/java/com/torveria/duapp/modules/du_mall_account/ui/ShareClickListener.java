/*
 * One click listener with two behaviours, chosen by kind. Kind 0 is a pay-settings entry: based on
 * the account model's flags it starts certification, launches the set-password screen through the
 * activity's launcher, or routes to the old-password verification page. Any other kind shares a
 * title to QQ and dismisses the share dialog. Both branches then record the click for analytics.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_account.model.MaAccountDetailModel;
import com.torveria.duapp.modules.share.ShareController;
import com.torveria.duapp.modules.share.ShareDwCodeDialog;
import com.torveria.duapp.modules.share.ShareParams;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;

import app.router.RouterHelper;

public final class ShareClickListener implements View.OnClickListener {
    /**
     * The meaning of target and argument depends on this value.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * For example, (0, model, activity) drives the account branch, and (1, dialog, title) drives
     * the share branch.
     */
    public ShareClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        if (i == 0) {
            int i2 = PaySettingActivity.DEFAULT_VALUE;
            MaAccountDetailModel model = (MaAccountDetailModel) obj2;
            int certify = model.isCertify();
            PaySettingActivity paySettingActivity = (PaySettingActivity) obj;
            // Certification is checked first, so an uncertified account never reaches the password
            // steps even if a password flag is set.
            if (certify == 0) {
                paySettingActivity.startCertify(false);
            } else if (model.isSetWithdrawPassword() == 0) {
                Intent createSetTransPwdIntent = RouterHelper.createSetTransPwdIntent(paySettingActivity);
                ActivityResultLauncher<Intent> activityResultLauncher = paySettingActivity.setPwdLauncher;
                if (activityResultLauncher == null) {
                    activityResultLauncher = null;
                }
                activityResultLauncher.launch(createSetTransPwdIntent);
            } else if (model.isSetWithdrawPassword() == 1) {
                String tag = RouterHelper.TAG;
                ARouter.getInstance().build("/account/VerifyOldWithdrawPwdPage").navigation(paySettingActivity);
            }
        } else {
            String str = (String) obj;
            int i3 = ShareDwCodeDialog.DEFAULT_CODE;
            // Only the title is filled in before sharing.
            ShareParams shareParams = new ShareParams();
            shareParams.title = str;
            ShareDwCodeDialog shareDwCodeDialog = (ShareDwCodeDialog) obj2;
            shareDwCodeDialog.getClass();
            ShareController shareController = ShareController.create(shareDwCodeDialog.getActivity());
            shareController.request = shareParams;
            shareController.share(SHARE_MEDIA.QQ);
            // dismissAllowingStateLoss avoids an exception when the host's state has already been
            // saved.
            shareDwCodeDialog.dismissAllowingStateLoss();
        }
        // Runs after either branch, for every kind.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
