/*
 * Handles taps on the biometric-pay switch row. In track-only mode it just records the click.
 * Otherwise it works out the state the switch would move to and logs an analytics click with the
 * pay type and an on/off label. Turning on runs the view's onOpenBioPay callback. Turning off
 * shows a confirmation dialog built from BioPayInfo texts and logs that dialog's exposure. The
 * switch itself is never toggled here.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.paymentassistant;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsPaymentBioPayBinding;
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsMallCommonDialog;
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogBasicModel;
import com.torveria.duapp.modules.financialstagesdk.model.paymentassistant.BioPayInfo;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 生物支付开关
 */
public final class BioPayClickListener implements View.OnClickListener {
    /**
     * When true, onClick records the click and returns without reading the switch or BioPayInfo.
     */
    public final boolean trackOnly;
    public final PaymentBioPayView bioPayView;
    public final BioPayInfo bioPayInfo;

    public BioPayClickListener(boolean trackOnly, PaymentBioPayView bioPayView, BioPayInfo bioPayInfo) {
        this.trackOnly = trackOnly;
        this.bioPayView = bioPayView;
        this.bioPayInfo = bioPayInfo;
    }

    @Override
    public final void onClick(View v) {
        if (trackOnly) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        ItemFsPaymentBioPayBinding binding = bioPayView.binding;
        // isChecked is read before anything changes, so ind is the target state. A checked switch
        // gives ind false and takes the closing branch.
        boolean ind = !binding.bioPaySwitch.isChecked();
        String typeName = bioPayInfo.getBioPayTypeName();
        if (typeName == null) {
            // Each nullable BioPayInfo text is turned into "" so that neither the tracking calls
            // nor the dialog model receive null.
            typeName = "";
        }
        FinanceSensorPointMethod.trackAppClick_4409(
                typeName,
                ind ? "开启" : "关闭"
        );

        if (ind) {
            Function0<Unit> onOpenBioPay = bioPayView.onOpenBioPay;
            if (onOpenBioPay != null) {
                // With no callback set, turning on does nothing beyond tracking.
                onOpenBioPay.invoke();
            }
        } else {
            // 关闭时弹出确认框
            String cancelTypeName = bioPayInfo.getBioPayTypeName();
            if (cancelTypeName == null) {
                cancelTypeName = "";
            }
            String leftButtonContent = bioPayInfo.getCloseWindowLeftButtonContent();
            if (leftButtonContent == null) {
                leftButtonContent = "";
            }
            String rightButtonContent = bioPayInfo.getCloseWindowRightButtonContent();
            if (rightButtonContent == null) {
                rightButtonContent = "";
            }
            Context context = bioPayView.getContext();
            String closeWindowTitle = bioPayInfo.getCloseWindowTitle();
            String closeWindowContent = bioPayInfo.getCloseWindowContent();
            // The left button gets CancelBioPayTrackAction with its text. The right button gets
            // CancelBioPayConfirmAction, which also holds the view so it can act on it.
            FsMallDialogBasicModel model = new FsMallDialogBasicModel(
                    closeWindowTitle == null ? "" : closeWindowTitle,
                    closeWindowContent == null ? "" : closeWindowContent, android.view.Gravity.CENTER, null,
                    null, leftButtonContent,
                    new CancelBioPayTrackAction(cancelTypeName, leftButtonContent),
                    rightButtonContent, null,
                    new CancelBioPayConfirmAction(cancelTypeName, rightButtonContent, bioPayView),
                    null, null, Boolean.FALSE, com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogType.NORMAL, false, false, null, null, null, true, "dialogTag");
            FsMallCommonDialog.showCommonDialog(context, model);
            // The exposure event is logged only after the dialog has been shown, using the same
            // type name as the buttons.
            FinanceSensorPointMethod.trackAppExposure_4409_8859(cancelTypeName);
        }
        // Both the on and off paths end here, so each click is tracked exactly once in either
        // mode.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
