/*
 * Handles the reply to a withdrawal risk check for MallCashExtractActivity. On a business error,
 * code 2071 loads an error dialog with the returned verify token, and 2072 with data shows a
 * notice dialog whose confirm button is a CashExtractDialogListener. Any other error that carries
 * a message is shown as a toast. On success the verify token is stored as the withdraw risk id.
 * Status 1 then asks the user to verify through a dialog, and status 2 submits the risk withdrawal
 * straight away.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import api.model.SimpleErrorMsg;

import com.torveria.duapp.common.dialog.DuCommonDialog;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_account.model.MaRiskResultModel;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;

import org.jetbrains.annotations.Nullable;

public final class CashExtractCallback extends ProgressDialogCallback<MaRiskResultModel> {
    private final MallCashExtractActivity activity;

    public CashExtractCallback(MallCashExtractActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg<MaRiskResultModel> error) {
        // 2071 (when enabled): load the extract error info; 2072: show the withdraw notice dialog
        if (RemoteConfigHelper.getBoolean("du_pay", "extraControlEnable", false) && error != null && error.code == 2071) {
            MaRiskResultModel errorInfoModel = error.data;
            String verifyToken = errorInfoModel != null ? errorInfoModel.getVerifyToken() : null;
            MallCashExtractActivityFetchErrorDialogKt.loadErrorDialog(activity, verifyToken);
        } else if (error != null && error.code == 2072 && error.data != null) {
            DuCommonDialog.Builder builder = new DuCommonDialog.Builder();
            String withdrawNotice = error.data.getWithdrawNotice();
            // A missing notice becomes an empty title rather than null.
            builder.title = withdrawNotice == null ? "" : withdrawNotice;
            String negativeText = ResourceExtensionsKt.getStringRes(2131755764);
            // The negative text goes through setNegativeStrOrDefault, while the positive text is
            // set directly.
            builder.setNegativeStrOrDefault(negativeText);

            String positiveText = ResourceExtensionsKt.getStringRes(2131756017);

            CashExtractDialogListener cashExtractDialogListener = new CashExtractDialogListener(activity, error);
            builder.setPositiveStr(positiveText);
            builder.positiveListener = cashExtractDialogListener;
            builder.build().showInActivity(activity);
        } else if (error != null && error.msg != null) {
            ToastUtils.show(error.msg);
        }

    }

    @Override
    public void onSuccess(MaRiskResultModel riskResultModel) {
        super.onSuccess(riskResultModel);
        // A null body does nothing beyond the base class handling.
        if (riskResultModel != null) {
            Integer status = riskResultModel.getVerifyStatus();
            String token = riskResultModel.getVerifyToken();
            // The token is stored before the status is read, so it is kept even when the status is
            // neither 1 nor 2.
            activity.setWithdrawRiskId(token);
            if (status != null && status == 1) {
                String title = activity.getString(2131757532);
                String message = activity.getString(2131757533);
                String cancleStr = ResourceExtensionsKt.getStringRes(2131755764);
                String confirmStr = activity.getString(2131757546);
                // The confirm action is MallCashExtractActivityShowVerifyDialog1 on this activity,
                // and the dialog is created under the tag dialogTag.
                MallDialogFactory.createDialogWithTag(activity,
                        new MallDialogBasicModel(title, message, Boolean.FALSE, 17, null, null, cancleStr, null, null, confirmStr, null,
                                new MallCashExtractActivityShowVerifyDialog1(activity), null, null, Boolean.TRUE, true,
                                MallDialogType.NORMAL, false, false, null, null, null, true, "dialogTag", null, 1000L,
                                null, null, false, true, null, false, false, false, false, false));
            } else if (status != null && status == 2) {
                // Status 2 needs no prompt; a null status or any other value leaves the screen
                // unchanged.
                activity.submitCashRiskWithdraw();
            }
        }
    }
}
