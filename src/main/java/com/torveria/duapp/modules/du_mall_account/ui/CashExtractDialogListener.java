/*
 * Confirm-button listener for the withdraw notice dialog that CashExtractCallback shows on a 2072
 * error. On click it opens the error's withdraw action link and passes the activity's scene type
 * and the error's verify token in a Bundle.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;

import api.model.SimpleErrorMsg;
import app.router.RouterHelper;

import com.torveria.duapp.common.dialog.DuCommonDialog;
import com.torveria.duapp.modules.du_mall_account.model.MaRiskResultModel;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

public final class CashExtractDialogListener implements DuCommonDialog.DialogListener {

    private final MallCashExtractActivity activity;
    private final SimpleErrorMsg<MaRiskResultModel> error;

    public CashExtractDialogListener(MallCashExtractActivity activity, SimpleErrorMsg<MaRiskResultModel> error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void onClick(@NotNull DialogFragment dialogFragment) {
        // error.data is read without a null check; in the shown code CashExtractCallback builds
        // this listener only when data is non-null.
        RouterHelper.openUrlWithBundle(activity, error.data.getWithdrawActionHref(),
                BundleKt.bundleOf(TuplesKt.to("sceneType", activity.getSceneType()),
                        TuplesKt.to("verifyToken", error.data.getVerifyToken())));
    }
}
