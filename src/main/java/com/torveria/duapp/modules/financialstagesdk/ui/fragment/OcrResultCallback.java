package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.financialstagesdk.CertifyRecordFlowType;
import com.torveria.duapp.modules.financialstagesdk.model.CertInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import api.model.SimpleErrorMsg;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

/**
 * Reports the result of the OCR request to the identity page and records each outcome as a certify
 * record of the OCR flow type.
 */
public final class OcrResultCallback extends DialogLoadingCallback<CertInfo> {

    public final IdentityAuthFragment fragment;

    public OcrResultCallback(FragmentActivity fragmentActivity, IdentityAuthFragment fragment) {
        super(fragmentActivity, false);
        this.fragment = fragment;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        String recordFlowType = CertifyRecordFlowType.TYPE_OCR.getType();
        Map<String, String> eventParams = MapsKt.mapOf(
                TuplesKt.to("errorCode", String.valueOf(errorMsg != null ? Integer.valueOf(errorMsg.code) : null)),
                TuplesKt.to("errorMsg", errorMsg != null ? errorMsg.msg : null));
        IdentityAuthFragment.saveCertifyRecord(fragment, recordFlowType, "fail", eventParams);
    }

    @Override
    public void onSuccess(CertInfo data) {
        super.onSuccess(data);
        if (data != null) {
            // Stored on the fragment before filling the form, so later steps see the same
            // recognised data.
            fragment.certInfo = data;
            fragment.fillCertInfo(data);
            String recordFlowType = CertifyRecordFlowType.TYPE_OCR.getType();
            Map<String, String> eventParams = MapsKt.mapOf(
                    TuplesKt.to("ocrId", data.getOcrId())
            );
            IdentityAuthFragment.saveCertifyRecord(fragment, recordFlowType, "success", eventParams);

        }
    }
}
