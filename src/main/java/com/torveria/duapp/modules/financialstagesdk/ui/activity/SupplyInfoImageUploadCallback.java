package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType;
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog;
import com.torveria.duapp.modules.financialstagesdk.utils.DeviceUtils2;

import app.applystatus.FinancialStageFacade;
import upload.UploadListener;
import logging.Logger2;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Handles one ID-card image upload on the supplementary info page (index 0 the front, else the
 * back). Once both sides are up, OCR runs and SupplyInfoCallback fills the recognised ID.
 */
public final class SupplyInfoImageUploadCallback implements UploadListener {

    public final SupplyInfoActivity activity;
    public final int index;
    public final String uploadKey;

    public SupplyInfoImageUploadCallback(SupplyInfoActivity supplyInfoActivity, int i, String str) {
        this.activity = supplyInfoActivity;
        this.index = i;
        this.uploadKey = str;
    }

    @Override // upload.UploadListener
    public final void onFailed(@Nullable Throwable th) {
        FsCommonDialog loadingDialog = this.activity.getCommonDialog();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Logger2.tag("SupplyInfoActivity").d("uploadIdImage", th);
    }

    @Override // upload.UploadListener
    public final void onProgress(float f) {
    }

    @Override // upload.UploadListener
    public final void onStart() {
    }

    @Override // upload.UploadListener
    public final void onSuccess(@Nullable List<String> list) {
        FsCommonDialog loadingDialog = this.activity.getCommonDialog();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        String key = list.get(0);
        this.activity.uploadIdFragment.showImage(this.index, this.uploadKey);
        if (this.index == 0) {
            this.activity.setName(key);
        } else {
            this.activity.setIdNumber(key);
        }
        this.activity.updateSubmitEnabled();
        // OCR runs once both sides are uploaded.
        String front = this.activity.getName();
        String back = this.activity.getIdNumber();
        if (front == null || front.length() == 0 || back == null || back.length() == 0) {
            return;
        }
        FinancialStageFacade.instance.idCardOcr("face", LivenessSceneType.SCENE_TYPE_SUPPLY_INFO.getSceneType(),
                DeviceUtils2.generateUuid(), 1, front, back, "OSSKey", new SupplyInfoCallback(this.activity));
    }
}
