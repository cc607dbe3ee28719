/*
 * Handles taps on the biometric-pay help icon. It always logs a click with the pay type name and a
 * question-mark label. When BioPayInfo has non-empty tips content, it also shows a one-button
 * dialog titled with the type name and logs that dialog's exposure. A null or empty tips text
 * leads to tracking only.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.paymentassistant;

import android.content.Context;
import android.view.View;

import app.resource.ResourceStrings;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsMallCommonDialog;
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogBasicModel;
import com.torveria.duapp.modules.financialstagesdk.model.paymentassistant.BioPayInfo;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;

public final class BioPayTipsClickListener implements View.OnClickListener {
    public final BioPayInfo bioPayInfo;
    /**
     * Used only for its Context, which hosts the dialog.
     */
    public final PaymentBioPayView bioPayView;

    public BioPayTipsClickListener(BioPayInfo bioPayInfo, PaymentBioPayView bioPayView) {
        this.bioPayInfo = bioPayInfo;
        this.bioPayView = bioPayView;
    }

    @Override
    public final void onClick(View v) {
        String typeName = bioPayInfo.getBioPayTypeName();
        if (typeName == null) {
            typeName = "";
        }
        FinanceSensorPointMethod.trackAppClick_4409(
                typeName,
                "问号"
        );
        String tipsContent = bioPayInfo.getTipsContent();
        if (tipsContent == null) {
            tipsContent = "";
        }
        // 有提示内容时才弹窗
        if (tipsContent.length() != 0) {
            Context context = bioPayView.getContext();
            String dialogTitle = bioPayInfo.getBioPayTypeName();
            // The title falls back to "" when the type name is null, so the dialog can appear with
            // an empty title.
            FsMallDialogBasicModel model = new FsMallDialogBasicModel(dialogTitle == null ? "" : dialogTitle,
                    tipsContent, android.view.Gravity.CENTER, null, null, null, null, ResourceStrings.getString(2131755512), null,
                    (host, buttonView) -> kotlin.Unit.INSTANCE, null, null, Boolean.TRUE, com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogType.NORMAL, false, false, null, null, null, true,
                    "dialogTag");
            FsMallCommonDialog.showCommonDialog(context, model);
            String exposureTypeName = bioPayInfo.getBioPayTypeName();
            // The type name is read again here and null-guarded independently of the title above.
            FinanceSensorPointMethod.exposureBioPayTipsDialog(exposureTypeName != null ? exposureTypeName : "");
        }
        // Reached whether or not the dialog was shown, so every tap is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
