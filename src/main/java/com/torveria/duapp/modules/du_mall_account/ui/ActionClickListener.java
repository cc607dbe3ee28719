/*
 * Handles a click by an int code: 0 navigates to the transfer/refund route with the activity cast
 * to PaySettingActivity, and any other value clears a SupplyInfoActivity's inputs, sets it to
 * direct-contact supply info and shows its options picker. The click is tracked for analytics
 * after either branch.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoType;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.SupplyInfoActivity;

public final class ActionClickListener implements View.OnClickListener {
    private final int type;
    private final AppCompatActivity activity;

    public ActionClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                ARouter.getInstance().build("/pay/transferRefund").navigation((PaySettingActivity) activity);
                break;
            // Unlike AccountActionClickListener, every non-zero code lands here.
            default:
                ((SupplyInfoActivity) activity).clearEditTexts();
                ((SupplyInfoActivity) activity).supplyType = SupplyInfoType.DIRECT_CONTACT.getKey();
                ((SupplyInfoActivity) activity).showOptionsPicker();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
