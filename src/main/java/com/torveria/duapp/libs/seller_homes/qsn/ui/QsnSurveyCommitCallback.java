/*
 * Handles the web page's survey-committed message. It logs the payload, shows a toast from a
 * string resource, runs the dialog's dismiss callback if one is set, and then hides the dialog
 * with an animation. The map is returned unchanged as the reply.
 */
package com.torveria.duapp.libs.seller_homes.qsn.ui;

import android.content.Context;

import app.log2.AppLogger;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.seller_homes.common.extension.ResourceExtensionKt;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QsnSurveyCommitCallback implements JockeyRequestHandler {
    public final QsnDetailH5Dialog dialog;

    public QsnSurveyCommitCallback(QsnDetailH5Dialog qsnDetailH5Dialog) {
        this.dialog = qsnDetailH5Dialog;
    }

    @Override // com.torveria.duapp.libs.web.JockeyRequestHandler
    public final Map handleRequest(Context context, Map map) {
        AppLogger.tag("QsnLogger").error("surveyCommited: " + map);
        ToastUtils.showToast(ResourceExtensionKt.getString(2131756778));
        QsnDetailBaseDialog qsnDetailBaseDialog = this.dialog;
        // The dismiss callback runs before the hide animation starts, so listeners hear of the
        // dismissal before the dialog visibly leaves.
        Function0<Unit> function0 = qsnDetailBaseDialog.dismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
        qsnDetailBaseDialog.hideWithAnimation();
        return map;
    }
}
