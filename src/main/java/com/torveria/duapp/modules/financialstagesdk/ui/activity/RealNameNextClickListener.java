/*
 * Handles the next-step button on FsRealNameAuthActivity. If the agreement is not checked, it
 * shows a toast. Otherwise it sends a click event with the entrance and two values read from the
 * extra info JSON. It then logs agreement type 100 unless the flow switch is on, and submits the
 * real-name form with FALSE. The click is passed to SensorsDataAutoTrackHelper in both cases.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.melnetec.seller.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.financialstagesdk.ProtocolType;
import com.torveria.duapp.modules.financialstagesdk.helper.AgreementController;
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;

import app.resource.ResourceStrings;

public final class RealNameNextClickListener implements View.OnClickListener {
    public final FsRealNameAuthActivity activity;

    public RealNameNextClickListener(FsRealNameAuthActivity fsRealNameAuthActivity) {
        this.activity = fsRealNameAuthActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FsRealNameAuthActivity fsRealNameAuthActivity = this.activity;
        if (!fsRealNameAuthActivity.getCheckAgreementHelper().isAgreementChecked()) {
            ToastUtils.showToast(ResourceStrings.getString(R.string.du_finance_login_no_agrement));
        } else {
            String str = fsRealNameAuthActivity.financeEntrance;
            String str2 = "";
            // A null entrance and a null finance info JSON are replaced by empty strings before
            // tracking; financeFloatingFlag is passed exactly as returned.
            if (str == null) {
                str = str2;
            }
            String financeFloatingFlag = FinanceExtraInfoHelper.getFinanceFloatingFlag(fsRealNameAuthActivity.extraInfoModelJsonStr);
            String financeInfoJson = FinanceExtraInfoHelper.getFinanceInfoJson(fsRealNameAuthActivity.extraInfoModelJsonStr);
            if (financeInfoJson != null) {
                str2 = financeInfoJson;
            }
            FinanceSensorPointMethod.trackAppClick_956("下一步", "commitButton", str, financeFloatingFlag, str2);
            // With the flow switch on, the protocol is not logged here, but submitRealName still
            // runs.
            if (!FinanceExtraInfoHelper.isFlowSwitchOn(fsRealNameAuthActivity.extraInfoModelJsonStr)) {
                fsRealNameAuthActivity.getCheckAgreementHelper().logProtocol(ProtocolType.TYPE_100.getType());
            }
            fsRealNameAuthActivity.submitRealName(Boolean.FALSE);
        }
        // Runs after both branches, so a click rejected for the unchecked agreement is still
        // tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
