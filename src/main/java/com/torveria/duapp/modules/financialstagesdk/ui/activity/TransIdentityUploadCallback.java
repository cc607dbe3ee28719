/*
 * Handles the upload of one side of an ID card image for TransIdentityAuthActivity, identified by
 * index and uploadKey. Success and failure both dismiss the activity's common dialog, and a
 * failure is logged. On success the first returned value is stored in the activity's name field
 * for index 0, or in idCardNumber otherwise, and the fragment shows the image. Once both fields
 * hold non-empty values, an ID card OCR request is sent with an IdCardOcrCallback. Because the
 * fields live on the activity, OCR starts only from the upload that completes the pair.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType;
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog;
import com.torveria.duapp.modules.financialstagesdk.upload.ui.FsUploadIdFragment;
import com.torveria.duapp.modules.financialstagesdk.utils.DeviceUtils2;

import app.applystatus.FinancialStageFacade;
import upload.UploadListener;
import logging.Logger2;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class TransIdentityUploadCallback implements UploadListener {

    public final TransIdentityAuthActivity activity;
    /**
     * 0 selects the name field; any other value selects idCardNumber.
     */
    public final int index;
    /**
     * Passed to the fragment to show the uploaded image.
     */
    public final String uploadKey;

    public TransIdentityUploadCallback(TransIdentityAuthActivity transIdentityAuthActivity, int i, String str) {
        this.activity = transIdentityAuthActivity;
        this.index = i;
        this.uploadKey = str;
    }

    @Override // upload.UploadListener
    public final void onFailed(@Nullable Throwable th) {
        FsCommonDialog fsCommonDialog = this.activity.commonDialog;
        if (fsCommonDialog != null) {
            fsCommonDialog.dismiss();
        }
        Logger2.tag(this.activity.tag).d("uploadIdImage", th);
    }

    @Override // upload.UploadListener
    public final void onProgress(float f) {
    }

    @Override // upload.UploadListener
    public final void onStart() {
    }

    @Override // upload.UploadListener
    public final void onSuccess(@Nullable List<String> list) {
        FsCommonDialog fsCommonDialog = this.activity.commonDialog;
        if (fsCommonDialog != null) {
            fsCommonDialog.dismiss();
        }
        // On a null or empty list the dialog is dismissed, but nothing is stored and OCR is not
        // sent.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Only the first entry of the list is used.
        String str = list.get(0);
        FsUploadIdFragment fsUploadIdFragment = this.activity.uploadIdFragment;
        if (fsUploadIdFragment == null) {
            fsUploadIdFragment = null;
        }
        // The fragment shows the image using uploadKey, not the returned value.
        fsUploadIdFragment.showImage(this.index, this.uploadKey);
        if (this.index == 0) {
            this.activity.name = str;
        } else {
            this.activity.idCardNumber = str;
        }
        // Run OCR only once both sides of the ID card have been uploaded
        String str2 = this.activity.name;
        if (str2 == null || str2.length() == 0) {
            return;
        }
        String str3 = this.activity.idCardNumber;
        if (str3 == null || str3.length() == 0) {
            return;
        }
        FinancialStageFacade financialStageFacade = FinancialStageFacade.instance;
        TransIdentityAuthActivity transIdentityAuthActivity = this.activity;
        int sceneType = LivenessSceneType.SCENE_TYPE_TRANS.getSceneType();
        // Each OCR request gets a fresh UUID.
        String generateUuid = DeviceUtils2.generateUuid();
        String str4 = transIdentityAuthActivity.idCardNumber;
        String str5 = str4 == null ? "" : str4;
        String str6 = transIdentityAuthActivity.name;
        String str7 = str6 == null ? "" : str6;
        // name is passed before idCardNumber, and "face", 1 and "OSSKey" are fixed arguments.
        financialStageFacade.idCardOcr("face", sceneType, generateUuid, 1, str7, str5, "OSSKey", new IdCardOcrCallback(transIdentityAuthActivity));
    }
}
