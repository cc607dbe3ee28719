/*
 * Routes MallBindBankCardBridgeActivity after a bind-card path consultation. A successful response
 * passes its targetPath and mergePayAbValue to dispatchBindCardPath. A business error instead
 * launches the add-bank-card screen through bindCardLauncher, using the loan origin and the
 * activity's extraInfoModelJsonStr.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin;
import com.torveria.duapp.modules.financialstagesdk.model.ConsultBindCardPathModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import api.model.SimpleErrorMsg;
import app.bindcard.FinanceRouter;

import org.jetbrains.annotations.Nullable;

public final class MallBindBankCardCallback extends DialogLoadingCallback<ConsultBindCardPathModel> {
    public final MallBindBankCardBridgeActivity ownerActivity;

    public MallBindBankCardCallback(MallBindBankCardBridgeActivity ownerActivity) {
        super(ownerActivity, false);
        this.ownerActivity = ownerActivity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg errModel) {
        super.onBzError(errModel);
        // The fallback passes null and false for the remaining options, so an error still opens
        // the add-card flow instead of leaving the bridge idle.
        Intent intent = FinanceRouter.INSTANCE.addBankCardIntent(ownerActivity, BindCardOrigin.ORIGIN_LOAN.getOrigin(), null, false,
                ownerActivity.extraInfoModelJsonStr, false);
        ActivityResultLauncher<Intent> launcher = ownerActivity.bindCardLauncher;
        (launcher == null ? null : launcher).launch(intent);
    }

    @Override
    public final void onSuccess(ConsultBindCardPathModel t) {
        ConsultBindCardPathModel consultBindCardPathModel = (ConsultBindCardPathModel) t;
        super.onSuccess(consultBindCardPathModel);
        String targetPath = consultBindCardPathModel != null ? consultBindCardPathModel.getTargetPath() : null;
        String mergePayAbValue = consultBindCardPathModel == null ? null : consultBindCardPathModel.getMergePayAbValue();
        // A null model hands two nulls to dispatchBindCardPath, which then decides what a missing
        // path means.
        ownerActivity.dispatchBindCardPath(targetPath, mergePayAbValue);
    }
}
