/*
 * Restores the ID photos that were already uploaded into CoRealNameAuthenticationFragment.
 * onSuccess copies the front and back URLs into emblemImageUrl and faceImageUrl, turning nulls
 * into empty strings. onFinish reads those fields, so it sees the response only when onSuccess has
 * run first. When both URLs are non-empty, the photos are shown in updateIdFragment and the upload
 * state is set to pending. If either URL is missing, the upload state and the confirm button are
 * switched off.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.fragment;

import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model.OcQueryUpdateIdModel;

/**
 * 查询已上传的证件照
 */
public final class QueryIdPhotosCallback extends LoadingRequestCallback<OcQueryUpdateIdModel> {

    public final CoRealNameAuthenticationFragment fragment;


    public QueryIdPhotosCallback(CoRealNameAuthenticationFragment fragment) {
        // 第二个参数使用默认值
        super(fragment, true);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        CoRealNameAuthenticationFragment realNameFragment = this.fragment;
        // A missing front photo means there is nothing to restore, so pendingUpload is cleared and
        // confirm stays disabled.
        if (realNameFragment.emblemImageUrl == null || realNameFragment.emblemImageUrl.length() == 0) {
            CoRealNameAuthenticationFragment realNameFragment2 = this.fragment;
            realNameFragment2.pendingUpload = false;
            realNameFragment2.updateUploadState(false);
            this.fragment.updateConfirmButton(false);
            return;
        }
        CoRealNameAuthenticationFragment realNameFragment3 = this.fragment;
        // Both photos are needed; a front photo without a back photo is treated like no photos at
        // all.
        if (realNameFragment3.faceImageUrl == null || realNameFragment3.faceImageUrl.length() == 0) {
            CoRealNameAuthenticationFragment realNameFragment4 = this.fragment;
            realNameFragment4.pendingUpload = false;
            realNameFragment4.updateUploadState(false);
            this.fragment.updateConfirmButton(false);
            return;
        }
        // Index 0 is the front (emblem) slot and index 1 the back (face) slot, the same split
        // UploadIdImageCallback uses.
        this.fragment.updateIdFragment.showError(0, this.fragment.emblemImageUrl);
        this.fragment.updateIdFragment.showError(1, this.fragment.faceImageUrl);
        CoRealNameAuthenticationFragment realNameFragment5 = this.fragment;
        realNameFragment5.pendingUpload = true;
        realNameFragment5.updateUploadState(true);
    }

    @Override
    public void onSuccess(OcQueryUpdateIdModel returnModel) {
        super.onSuccess(returnModel);
        String frontUrl;
        String backUrl;
        CoRealNameAuthenticationFragment realNameFragment;
        CoRealNameAuthenticationFragment realNameFragment2 = this.fragment;
        // A null model or a null URL becomes "", which onFinish then treats as missing.
        if (returnModel == null || (frontUrl = returnModel.getFrontUrl()) == null) {
            frontUrl = "";
        }
        realNameFragment2.emblemImageUrl = frontUrl;
        CoRealNameAuthenticationFragment realNameFragment3 = this.fragment;
        if (returnModel != null) {
            String backUrl2 = returnModel.getBackUrl();
            backUrl = backUrl2 != null ? backUrl2 : "";
            realNameFragment = realNameFragment3;
        } else {
            realNameFragment = realNameFragment3;
            backUrl = "";
        }
        realNameFragment.faceImageUrl = backUrl;
    }
}
