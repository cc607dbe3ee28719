/*
 * Handles the survey-committed request from the H5 dialog's page. It logs the data, shows a toast
 * with the qsn_thanks_for_surveying string, and runs the dialog's close callback if one is set.
 * Only then does it dismiss the dialog with animation and return the data unchanged.
 */
package com.torveria.duapp.modules.qsn_common.ui;

import android.content.Context;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.qsn_common.R;

import app.log2.AppLogger;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurveyCommittedCallback implements JockeyRequestHandler {
    public final QsnDetailH5Dialog dialog;

    public SurveyCommittedCallback(QsnDetailH5Dialog qsnDetailH5Dialog) {
        this.dialog = qsnDetailH5Dialog;
    }

    @Override
    public final Map handleRequest(Context context, Map data) {
        AppLogger.tag("QsnLogger").log("surveyCommited: " + data);
        ToastUtils.showToast(ResourceExtensionsKt.getStringRes(R.string.qsn_thanks_for_surveying));
        // The H5 dialog is handled through its QsnDetailBaseDialog type, which supplies both the
        // close callback and the animated dismissal.
        QsnDetailBaseDialog baseDialog = this.dialog;
        Function0<Unit> onCloseCallback = baseDialog.getOnCloseCallback();
        // With no close callback set, the step is skipped and the dialog is still dismissed.
        if (onCloseCallback != null) {
            onCloseCallback.invoke();
        }
        baseDialog.dismissWithAnimation();
        return data;
    }
}
