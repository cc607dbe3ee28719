/*
 * Receives the result of uploading one ID photo for CoRealNameAuthenticationFragment, identified
 * by index and key. Both failure and success first dismiss the dialog tagged
 * CoRealNameAuthenticationFragment. A failure is logged under the fragment's tag and reported as
 * mall_upload_id_image. On success, the first returned entry becomes the path for that photo slot,
 * and updateIdFragment is notified with index and key. The confirm button is enabled only when
 * isFormValid() holds.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.fragment;

import com.torveria.duapp.libs.bpm.BM;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.log2.AppLogger;
import app.dialog.DialogHelper;
import upload.UploadListener;

/**
 * 上传证件图片的回调
 */
public final class UploadIdImageCallback implements UploadListener {

    public final CoRealNameAuthenticationFragment fragment;
    public final String key;
    /**
     * 0 selects the front (emblem) slot; any other value selects the back (face) slot.
     */
    public final int index;

    public UploadIdImageCallback(
            CoRealNameAuthenticationFragment fragment,
            String key, int index) {
        this.fragment = fragment;
        this.key = key;
        this.index = index;
    }


    @Override
    public void onStart() {
    }

    @Override
    public void onFailed(@Nullable Throwable throwable) {
        CoRealNameAuthenticationFragment fragment = this.fragment;
        DialogHelper.dismissDialog(fragment.getContext(), "CoRealNameAuthenticationFragment");
        AppLogger.tag(this.fragment.tag).wtf("uploadIdImage", throwable);
        BM.mall().reportError("mall_upload_id_image", throwable);
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onSuccess(@Nullable List<String> urlList) {
        CoRealNameAuthenticationFragment fragment = this.fragment;
        DialogHelper.dismissDialog(fragment.getContext(), "CoRealNameAuthenticationFragment");
        // A null or empty list leaves the fragment state as it was; only the dialog is dismissed.
        if (urlList != null && !urlList.isEmpty()) {
            // Only the first entry is used, even when the list holds several.
            String imagePath = urlList.get(0);
            this.fragment.pendingUpload = false;
            if (this.index == 0) {
                this.fragment.emblemImagePath = imagePath;
            } else {
                this.fragment.faceImagePath = imagePath;
            }
            this.fragment.updateIdFragment.notifyCallback(this.index, this.key);
            // The upload state is cleared only on the valid path; an invalid form just keeps
            // confirm disabled.
            if (this.fragment.isFormValid()) {
                this.fragment.updateUploadState(false);
                this.fragment.updateConfirmButton(true);
            } else {
                this.fragment.updateConfirmButton(false);
            }
        }
    }
}
