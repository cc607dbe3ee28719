/*
 * Handles the request that updates the certificate name on CoRealNameAuthenticationFragment.
 * onStart shows the fragment's progress, and a business error dismisses the dialog tagged
 * CoRealNameAuthenticationFragment. On success, if isSafety() holds, the name from the submitted
 * OcUpdateIdModel is written to the fragment and to its current CC model, and verifyBuyer then
 * runs.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.fragment;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model.OcUpdateIdModel;
import com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model.OrderUpdateIdForCCModel;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;
import app.dialog.DialogHelper;

/**
 * 更新证件姓名, 成功会继续校验买家信息
 */
public final class UpdateCertificateNameCallback extends ToastErrorCallback<Unit> {

    public final CoRealNameAuthenticationFragment fragment;
    /**
     * Keeps the submitted data because the response body is Unit; the new name can only be read
     * from here.
     */
    public final OcUpdateIdModel updateIdModel;

    public UpdateCertificateNameCallback(CoRealNameAuthenticationFragment fragment,
                                         OcUpdateIdModel updateIdModel) {
        super(fragment);
        this.fragment = fragment;
        this.updateIdModel = updateIdModel;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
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
    public void onSuccess(Unit unit) {
        super.onSuccess(unit);
        // When isSafety() is false, nothing on the fragment is touched, including verifyBuyer.
        if (isSafety()) {
            String certificateName = updateIdModel.getCertificateName();
            CoRealNameAuthenticationFragment realNameFragment = this.fragment;
            // A null name skips both name updates, but verifyBuyer still runs.
            if (certificateName != null) {
                realNameFragment.setReceiverName(certificateName);
                OrderUpdateIdForCCModel model = realNameFragment.getCurrentCCModel();
                if (model != null) {
                    model.setReceiverName(certificateName);
                }
            }
            this.fragment.verifyBuyer();
        }
    }
}
