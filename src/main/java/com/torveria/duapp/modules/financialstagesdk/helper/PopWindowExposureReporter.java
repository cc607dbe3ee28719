/*
 * Reports a popup exposure only when the model, its operation info and the inner operation info
 * are all present and the inner counting flag is true. The strategy id is taken from the
 * operation's spm map when that entry is a String. The request's response goes to a
 * DelegatingCallback with no delegate, configured without toasts.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import android.app.Activity;

import app.applystatus.FinancialStageFacade;
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel;
import com.torveria.duapp.modules.financialstagesdk.model.OperationInfo;
import com.torveria.duapp.modules.financialstagesdk.model.OperationInfoModel;

import java.util.Map;

public final class PopWindowExposureReporter {

    public static void reportPopExposure(Activity activity, FinancePopWindowModel model, String pageName) {
        if (model != null) {
            OperationInfo operationInfo = model.getOperationInfo();
            if (operationInfo != null) {
                OperationInfoModel innerOperationInfo = operationInfo.getOperationInfo();
                // A counting flag that is anything other than true skips the report entirely.
                if (innerOperationInfo != null && true == innerOperationInfo.getCountingFlag()) {
                    final String operationId = model.getOperationId();
                    final String strategyId;
                    Map<String, Object> spm = model.getOperationInfo().getOperationSpmObject();
                    // A missing map or a missing key both yield a null strategy id.
                    final Object strategyIdTmp =  null != spm? spm.get("strategyId") : null;
                    // Non-string values are dropped, so an entry such as strategyId mapped to the
                    // number 42 is sent as null.
                    strategyId = strategyIdTmp instanceof String ? (String) strategyIdTmp : null;
                    FinancialStageFacade.INSTANCE
                            .popupExposure(pageName, operationId, strategyId, new DelegatingCallback(activity, null).withoutToast());
                }
            }
        }
    }
}
