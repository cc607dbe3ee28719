/*
 * Runs when the agreement checkbox on FsRealNameAuthActivity changes. It reports a click event
 * whose label reflects the checked state, then recomputes whether the submit button is enabled.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRealNameAuthBinding;
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RealNameAgreementAction implements Function0<Unit> {
    public final FsRealNameAuthActivity activity;

    public RealNameAgreementAction(FsRealNameAuthActivity fsRealNameAuthActivity) {
        this.activity = fsRealNameAuthActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        FsRealNameAuthActivity fsRealNameAuthActivity = this.activity;
        ActivityFsRealNameAuthBinding activityFsRealNameAuthBinding = fsRealNameAuthActivity.binding;
        if (activityFsRealNameAuthBinding == null) {
            activityFsRealNameAuthBinding = null;
        }
        // One fixed label is sent when the box is checked and the other when it is not.
        String str = activityFsRealNameAuthBinding.agreementView.getCheckBox().isChecked() ? "勾选协议" : "取消勾选";
        String financeEntrance = fsRealNameAuthActivity.financeEntrance;
        // A null entrance becomes an empty string and so does missing finance info; the floating
        // flag is passed exactly as the helper returns it.
        String str2 = financeEntrance == null ? "" : financeEntrance;
        String financeFloatingFlag = FinanceExtraInfoHelper.getFinanceFloatingFlag(fsRealNameAuthActivity.extraInfoModelJsonStr);
        String financeInfoJson = FinanceExtraInfoHelper.getFinanceInfoJson(fsRealNameAuthActivity.extraInfoModelJsonStr);
        FinanceSensorPointMethod.trackAppClick_956(str, "agreementCheckBox", str2, financeFloatingFlag, financeInfoJson != null ? financeInfoJson : "");
        // Runs after tracking, so enablement follows the current checkbox state.
        FsRealNameAuthActivity.updateSubmitEnabled(fsRealNameAuthActivity);
        // Returns Unit because Function0 requires a value.
        return Unit.INSTANCE;
    }
}
