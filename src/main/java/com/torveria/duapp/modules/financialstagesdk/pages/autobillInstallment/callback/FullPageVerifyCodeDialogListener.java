/*
 * Reacts to events from the full-page flow's verification-code dialog. On code entry, it records a
 * click and reads the view model's current AutoBillInstallmentModel. It locates the first selected
 * validity option and the first selected installment-period option, then sends the code with both
 * choices. The reply goes to a FullPageVerifyCodeSuccessCallback that holds the dialog. A resend
 * requests a new message via FullPageSendMsgCallback with showDialog true, keeping the open
 * dialog. Resume records an exposure event, and cancel, close and tag clicks do nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.callback;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.AutoBillInstallmentModel;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.InstallmentPeriodsFloor;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.InstallmentPeriodsOption;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.ValidityOption;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.ValidityPeriodFloor;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;

import app.applystatus.FinancialStageFacade;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FullPageVerifyCodeDialogListener implements FinanceBottomVerCodeDialog.Listener {
    public final AuBillInstallmentFullPageCallBack callBack;

    public FullPageVerifyCodeDialogListener(AuBillInstallmentFullPageCallBack auBillInstallmentFullPageCallBack) {
        this.callBack = auBillInstallmentFullPageCallBack;
    }

    @Override
    public final void onCodeEntered(@NotNull FinanceBottomVerCodeDialog financeBottomVerCodeDialog, @Nullable String code) {
        InstallmentPeriodsFloor installmentPeriodsFloor;
        ValidityPeriodFloor validityPeriodFloor;
        // Logged before any validation, so the click counts even if no request is sent.
        FinanceSensorPointMethod.INSTANCE.trackAppClick_1512("验证码末位", "账单自动分期", "", this.callBack.getViewModel().getFloatingFlag(), this.callBack.getViewModel().getEnterSource());
        // A null code is turned into an empty string and still submitted.
        if (code == null) {
            code = "";
        }
        // Uses the model held in LiveData at entry time. If the model, its validity floor or the
        // option list is null, the method returns without sending anything.
        AutoBillInstallmentModel validityModel = (AutoBillInstallmentModel) this.callBack.getViewModel().modelLiveData.getValue();
        Object selectedPeriod = null;
        List<ValidityOption> validityOptions = (validityModel == null || (validityPeriodFloor = validityModel.getValidityPeriodFloor()) == null) ? null : validityPeriodFloor.getValidityOptions();
        if (validityOptions != null) {
            Iterator<ValidityOption> validityIterator = validityOptions.iterator();
            Object selectedValidity = null;
            // Finds the first option flagged as selected. If the loop runs out, selectedValidity
            // is set back to null so the last option is not taken by mistake.
            while (true) {
                if (!validityIterator.hasNext()) {
                    selectedValidity = null;
                    break;
                }
                selectedValidity = validityIterator.next();
                if (((ValidityOption) selectedValidity).getSelected()) {
                    break;
                }
            }
            ValidityOption validityOption = (ValidityOption) selectedValidity;
            if (validityOption != null) {
                int validityPeriodType = validityOption.getValidityPeriodType();
                // Reads the model a second time, with the same null checks, to reach the
                // installment-period floor.
                AutoBillInstallmentModel periodsModel = (AutoBillInstallmentModel) this.callBack.getViewModel().modelLiveData.getValue();
                List<InstallmentPeriodsOption> installmentPeriodsOptions = (periodsModel == null || (installmentPeriodsFloor = periodsModel.getInstallmentPeriodsFloor()) == null) ? null : installmentPeriodsFloor.getInstallmentPeriodsOptions();
                if (installmentPeriodsOptions != null) {
                    Iterator<InstallmentPeriodsOption> periodsIterator = installmentPeriodsOptions.iterator();
                    // Takes the first selected period option; if none is selected, selectedPeriod
                    // remains null.
                    while (true) {
                        if (!periodsIterator.hasNext()) {
                            break;
                        }
                        InstallmentPeriodsOption next = periodsIterator.next();
                        if (next.getSelected()) {
                            selectedPeriod = next;
                            break;
                        }
                    }
                    InstallmentPeriodsOption installmentPeriodsOption = (InstallmentPeriodsOption) selectedPeriod;
                    // The request is sent only when a validity option and a period option are both
                    // selected; otherwise nothing happens and the dialog stays open. For example,
                    // validity flags true, false with period flags false, true send the first
                    // validity type and the second option's period.
                    if (installmentPeriodsOption != null) {
                        // Passing the dialog lets the success callback dismiss it once the reply
                        // comes back.
                        FinancialStageFacade.instance.autoBillInstallmentVerifyMsg(validityPeriodType, installmentPeriodsOption.getInstallmentPeriod(), code, new FullPageVerifyCodeSuccessCallback(financeBottomVerCodeDialog, this.callBack, this.callBack.activity));
                    }
                }
            }
        }
    }

    @Override
    public final void onResendClicked(@NotNull FinanceBottomVerCodeDialog financeBottomVerCodeDialog) {
        // true stops the send callback from opening another dialog, since this one is still
        // showing. The request is sent before the click is recorded.
        FinancialStageFacade.instance.autoBillInstallmentSendMsg(new FullPageSendMsgCallback(true, this.callBack, this.callBack.activity));
        FinanceSensorPointMethod.INSTANCE.trackAppClick_1512("重新发送", "账单自动分期", "", this.callBack.getViewModel().getFloatingFlag(), this.callBack.getViewModel().getEnterSource());
    }

    @Override
    public final void onResume() {
        // Each time the dialog resumes, an exposure event is recorded with the current floating
        // flag and enter source.
        FinanceSensorPointMethod.INSTANCE.trackCodeExposure_1512("账单自动分期", "", this.callBack.getViewModel().getFloatingFlag(), this.callBack.getViewModel().getEnterSource());
    }

    /**
     * Empty, so cancelling does nothing; close and tag clicks below are empty as well.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onCloseClicked() {
    }

    @Override
    public final void onTagClicked() {
    }
}
