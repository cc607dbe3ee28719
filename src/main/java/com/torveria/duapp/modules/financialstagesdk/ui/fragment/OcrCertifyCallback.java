/*
 * Request callback for the ID card OCR step. On success it stores the returned certificate info on
 * the identity fragment, fills the form from it, and records a successful OCR certify entry with
 * its ocrId. A business error records a failed entry with the error code and message.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.financialstagesdk.CertifyRecordFlowType;
import com.torveria.duapp.modules.financialstagesdk.model.CertInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class OcrCertifyCallback extends DialogLoadingCallback<CertInfo> {
    public final IdentityAuthFragment fragment;

    public OcrCertifyCallback(FragmentActivity fragmentActivity, IdentityAuthFragment identityAuthFragment) {
        super(fragmentActivity, false);
        this.fragment = identityAuthFragment;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // With a null error, the code is recorded as the string "null" by String.valueOf and the
        // message is recorded as null.
        this.fragment.saveCertifyRecord(CertifyRecordFlowType.TYPE_OCR.getType(), "fail", MapsKt.mapOf(TuplesKt.to("errorCode", String.valueOf(simpleErrorMsg != null ? Integer.valueOf(simpleErrorMsg.code) : null)), TuplesKt.to("errorMsg", simpleErrorMsg != null ? simpleErrorMsg.msg : null)));
    }

    @Override
    public void onSuccess(CertInfo obj) {
        CertInfo certInfo = (CertInfo) obj;
        super.onSuccess(certInfo);
        // A null payload passes through the base onSuccess but leaves the fragment state unchanged
        // and records nothing.
        if (certInfo != null) {
            IdentityAuthFragment identityAuthFragment = this.fragment;
            identityAuthFragment.certInfo = certInfo;
            identityAuthFragment.fillCertInfo(certInfo);
            identityAuthFragment.saveCertifyRecord(CertifyRecordFlowType.TYPE_OCR.getType(), "success", MapsKt.mapOf(TuplesKt.to("ocrId", certInfo.getOcrId())));
        }
    }
}
