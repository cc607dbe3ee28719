/*
 * Handles the result of an ID-verification request for CoRealNameAuthenticationFragment. onStart
 * shows progress, and onFinish dismisses the dialog tagged CoRealNameAuthenticationFragment. On
 * success, a status of 0 opens a dialog that shows the failure reason and offers to submit again.
 * Any other status, or a missing one, stores the returned id on the current CC model and passes
 * that model to onCloseCallback. A null response does nothing beyond the base handling.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.lifecycle.Lifecycle;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType;
import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model.OcUpdateIdModel;
import com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model.OrderUpdateIdForCCModel;

import kotlin.jvm.functions.Function1;

import app.dialog.DialogHelper;

/**
 * 提交 code, 去校验认证数据是否有效, 如果校验失败, 会提示用户是否重新上报
 */
public final class UpdateIdResultCallback extends ToastErrorCallback<OcUpdateIdModel> {

    public final CoRealNameAuthenticationFragment fragment;

    public UpdateIdResultCallback(CoRealNameAuthenticationFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        CoRealNameAuthenticationFragment fragment = this.fragment;
        DialogHelper.dismissDialog(fragment.getContext(), "CoRealNameAuthenticationFragment");
    }

    @Override
    public void onStart() {
        super.onStart();
        CoRealNameAuthenticationFragment fragment = this.fragment;
        fragment.showProgress();
    }

    @Override
    public void onSuccess(OcUpdateIdModel returnModel) {
        String reason;
        super.onSuccess(returnModel);
        if (returnModel != null) {
            Integer status = returnModel.getStatus();
            CoRealNameAuthenticationFragment realNameFragment = this.fragment;
            // A null status follows the same path as a non-zero one, so the result is accepted.
            if (status == null || status.intValue() != 0) {
                String returnCode = returnModel.getId();
                if (returnCode == null) {
                    returnCode = "";
                }
                // Only a non-empty id is parsed, and it is expected to be decimal digits, for
                // example "1024" becomes 1024L.
                if (!TextUtils.isEmpty(returnCode)) {
                    CoRealNameAuthenticationFragment realNameFragment2 = this.fragment;
                    OrderUpdateIdForCCModel model = realNameFragment2.getCurrentCCModel();
                    if (model != null) {
                        model.setReceiverIdentityId(Long.parseLong(returnCode));
                    }
                }
                // If no close callback is set, the updated model is not handed anywhere else.
                Function1 onCloseCallback = realNameFragment.onCloseCallback;
                if (onCloseCallback != null) {
                    onCloseCallback.invoke(this.fragment.getCurrentCCModel());
                }
            } else {
                CoRealNameAuthenticationFragment realNameFragment3 = this.fragment;
                reason = returnModel.getReason();
                // An empty or null reason falls back to a default string resource.
                if (reason == null || reason.length() == 0) {
                    reason = ResourceExtensionsKt.getStringRes(2131756193);
                }
                int failType = returnModel.getFailType();
                // Fail type 2 selects its own negative-button label; every other fail type shares
                // the second label.
                String negativeStringRes = failType == 2 ? ResourceExtensionsKt.getStringRes(2131756483) : ResourceExtensionsKt.getStringRes(2131756236);
                Context context = realNameFragment3.getContext();
                // getContext() is null once the fragment is detached, and in that case no dialog
                // is shown.
                if (context != null) {
                    // The reason and the chosen label go into the dialog model together with the
                    // close-tracking and confirm-click handlers, and the dialog is shown under the
                    // tag "dialogTag".
                    CommonDialog dialog = MallDialogFactory.createDialog(context, new MallDialogBasicModel(null, reason, Boolean.FALSE, Gravity.CENTER,
                            null, null, null, null, null, negativeStringRes, new ReloadDialogCloseTrack(realNameFragment3, reason),
                            new ReloadDialogConfirmClick(realNameFragment3, reason, negativeStringRes, returnModel), null, null, Boolean.TRUE, true,
                            MallDialogType.NORMAL, true, false, null, null, null, true, "dialogTag", null, 1000L, null, null, false, true, null,
                            false, false, false, false, false)).show("dialogTag");
                    // The exposure is reported once, when the dialog is first shown.
                    LifecycleExtensionKt.doOnEventOnce(dialog, Lifecycle.Event.ON_RESUME, new ReloadDialogExposeTrack(dialog, realNameFragment3, reason));
                }
            }
        }
    }
}
