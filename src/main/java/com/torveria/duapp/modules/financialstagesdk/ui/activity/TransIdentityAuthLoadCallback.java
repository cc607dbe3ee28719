/*
 * Builds the face authentication intent and launches it through the activity's result launcher
 * once the request succeeds. The intent takes the OCR id from certInfo, the ID number typed in the
 * input, the transfer scene type, and the activity's entrance, source and extra info. The String
 * response itself is not read. Errors go only to the base DialogLoadingCallback handling.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsTransIdentityAuthBinding;
import com.torveria.duapp.modules.financialstagesdk.model.CertInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import app.bindcard.FinanceRouter;

/**
 * After the OCR-finish request (TransIdentityClickListener) succeeds, launches the transfer
 * identity flow. Its result returns through the activity's result launcher.
 */
public final class TransIdentityAuthLoadCallback extends DialogLoadingCallback<String> {

    /**
     * Supplies every intent argument and owns the launcher that receives the result.
     */
    public final TransIdentityAuthActivity activity;

    public TransIdentityAuthLoadCallback(TransIdentityAuthActivity transIdentityAuthActivity) {
        super(transIdentityAuthActivity, false);
        this.activity = transIdentityAuthActivity;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
    public final void onSuccess(String str) {
        super.onSuccess(str);
        String str2;
        TransIdentityAuthActivity transIdentityAuthActivity = this.activity;
        ActivityResultLauncher<Intent> activityResultLauncher = transIdentityAuthActivity.activityResultLauncher;
        LivenessSceneType livenessSceneType = LivenessSceneType.SCENE_TYPE_TRANS;
        // The scene type is passed as its decimal string; for example, 2 would become "2".
        String valueOf = String.valueOf(livenessSceneType.getSceneType());
        CertInfo certInfo = transIdentityAuthActivity.certInfo;
        // A missing certInfo or a null OCR id is sent as an empty string.
        if (certInfo == null || (str2 = certInfo.getOcrId()) == null) {
            str2 = "";
        }
        ActivityFsTransIdentityAuthBinding activityFsTransIdentityAuthBinding = transIdentityAuthActivity.binding;
        if (activityFsTransIdentityAuthBinding == null) {
            activityFsTransIdentityAuthBinding = null;
        }
        // The ID number is read from the input at response time, so it reflects what is typed when
        // the request returns.
        String content = activityFsTransIdentityAuthBinding.idNumberInput.getContent();
        String str4 = transIdentityAuthActivity.transSource;
        String str5 = transIdentityAuthActivity.financeEntrance;
        String str6 = transIdentityAuthActivity.extraInfo;
        // Boolean.TRUE and the final false are flags of routeAuthFaceIntent, and null is passed
        // for the other optional slots.
        activityResultLauncher.launch(FinanceRouter.routeAuthFaceIntent(transIdentityAuthActivity, str2, content, null, valueOf, null, str5, null, Boolean.TRUE, str4, str6, null, null, false));
    }
}
