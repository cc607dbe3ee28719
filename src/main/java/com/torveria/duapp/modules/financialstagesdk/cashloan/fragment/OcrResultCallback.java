/*
 * Receives the OCR result for the ID auth fragment. A non-null result is stored on the fragment,
 * shown through fillCertInfo and recorded as a successful OCR step with its OCR id. A business
 * error shows the error message as a toast and records a failed OCR step with the error code and
 * message.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.fragment;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.financialstagesdk.CertifyRecordFlowType;
import com.torveria.duapp.modules.financialstagesdk.model.CertInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;
import api.model.SimpleErrorMsg;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

public final class OcrResultCallback extends DialogLoadingCallback<CertInfo> {
    public final ClConsumerIdAuthFragment fragment;

    public OcrResultCallback(ClConsumerIdAuthFragment clConsumerIdAuthFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity, false);
        this.fragment = clConsumerIdAuthFragment;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
    public final void onSuccess(CertInfo certInfo) {
        super.onSuccess(certInfo);
        // A null result does nothing beyond the base callback, so no record is written.
        if (certInfo != null) {
            // Stored before fillCertInfo runs.
            this.fragment.certInfo = certInfo;
            this.fragment.fillCertInfo(certInfo);
            this.fragment.saveCertifyFlowRecord(CertifyRecordFlowType.TYPE_OCR.getType(), "success", MapsKt.mapOf(TuplesKt.to("ocrId", certInfo.getOcrId())));
        }
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        String msg = simpleErrorMsg != null ? simpleErrorMsg.msg : null;
        // A missing message shows an empty toast instead of passing null.
        ToastUtils.showToast(msg == null ? "" : msg);
        ClConsumerIdAuthFragment clConsumerIdAuthFragment = this.fragment;
        String type = CertifyRecordFlowType.TYPE_OCR.getType();
        // With no error object, the code becomes the string "null" and the message is null,
        // because String.valueOf of a null Integer gives "null".
        Map map = MapsKt.mapOf(TuplesKt.to("errorCode", String.valueOf(simpleErrorMsg != null ? Integer.valueOf(simpleErrorMsg.code) : null)),
                TuplesKt.to("errorMsg", simpleErrorMsg != null ? simpleErrorMsg.msg : null));
        clConsumerIdAuthFragment.saveCertifyFlowRecord(type, "fail", map);
    }
}
