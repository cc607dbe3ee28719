/*
 * Handles the ID-card OCR response for TccAggregateIdentityView. A business error becomes a toast.
 * A non-null CertInfo is applied to the AggregateIdentityModel item through
 * UpdateIdentifyWhenOcrFinishCallback. A null result changes nothing.
 */
package com.torveria.duapp.modules.tcc.view;

import com.torveria.duapp.common.ui.BaseActivity;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.financialstagesdk.model.CertInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;
import com.torveria.duapp.modules.tcc.model.AggregateIdentityModel;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class IdCardOcrCallback extends DialogLoadingCallback<CertInfo> {
    public final TccAggregateIdentityView identityView;

    public IdCardOcrCallback(TccAggregateIdentityView tccAggregateIdentityView, BaseActivity baseActivity) {
        super(baseActivity, false);
        this.identityView = tccAggregateIdentityView;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // The message falls back to "" when either the error object or its msg is null, so
        // showToast always receives a non-null string.
        String str = null;
        if (simpleErrorMsg != null) {
            str = simpleErrorMsg.msg;
        }
        if (str == null) {
            str = "";
        }
        ToastUtils.showToast(str);
    }

    @Override
    public void onSuccess(CertInfo certInfo) {
        super.onSuccess(certInfo);
        // Only a non-null certificate reaches the view. The base onSuccess has already run either
        // way.
        if (certInfo != null) {
            int defaultValue = TccAggregateIdentityView.DEFAULT_VALUE;
			TccAggregateIdentityView tccAggregateIdentityView = this.identityView;
			tccAggregateIdentityView.updateItemByClass(AggregateIdentityModel.class, false, new UpdateIdentifyWhenOcrFinishCallback(tccAggregateIdentityView, certInfo));
        }
    }
}
