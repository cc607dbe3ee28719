/*
 * A click listener whose action depends on a type code. Type 0 invokes a Function0 target. Any
 * other type shows a common dialog on a CashAccountSettingActivity target. The click is passed to
 * the analytics auto-track helper after either action.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.dialog.commondialog.CommonDialogs;
import com.torveria.duapp.modules.du_mall_account.ui.CashAccountCallback;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.ui.CashAccountSettingActivity;

import kotlin.jvm.functions.Function0;

public final class UnbindClickListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    public UnbindClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((Function0) this.target).invoke();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                CashAccountSettingActivity cashAccountSettingActivity = (CashAccountSettingActivity) this.target;
                // Three of the dialog's texts come from string resources and the body is a fixed
                // string; GravityCompat.START and false are passed as further dialog options.
                String stringRes = ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_168);
                String stringRes2 = ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_35);
                // A CashAccountCallback is created against the activity and passed to the dialog
                // along with the dismiss-only listener as its two button handlers.
                CashAccountCallback cashAccountCallback = new CashAccountCallback(cashAccountSettingActivity);
                CommonDialogs.showDialog(cashAccountSettingActivity, stringRes, "解绑后如需提现可在支付设置-余额账户提现设置中重新绑定", 2, stringRes2, ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_138), GravityCompat.START, false, cashAccountCallback, new CommonDialog2.CommonDialogButtonListener() {
                    // The cancel button only closes the dialog.
                    @Override
                    public void onButtonClick(CommonDialog2 dialog) {
                        dialog.dismiss();
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
