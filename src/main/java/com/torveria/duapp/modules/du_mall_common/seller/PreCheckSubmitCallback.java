/*
 * Second step of the pre-check chain. On success, it stores the returned string as the helper's
 * session id and reads the biz type, SKU id and scene from the valid model's take-photo DTO. It
 * submits these with the photos through MallCommonApi.preCheckSubmit and passes the response to a
 * PreCheckPollingCallback. A business error instead posts a failed PreCheckResultEvent.
 */
package com.torveria.duapp.modules.du_mall_common.seller;

import androidx.fragment.app.FragmentActivity;

import api.model.SimpleErrorMsg;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi;
import com.torveria.duapp.modules.du_mall_common.event.PreCheckResultEvent;
import com.torveria.duapp.modules.du_mall_common.model.mall.SellerUpcOptimizeValidModel;
import com.torveria.duapp.modules.du_mall_common.model.mall.TakePhotoModel;
import com.torveria.duapp.modules.du_mall_common.seller.model.PreCheckPhoto;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public final class PreCheckSubmitCallback extends ProgressDialogCallback {
    public final SellerValidPreCheckHelper helper;
    public final List<PreCheckPhoto> photos;

    public PreCheckSubmitCallback(SellerValidPreCheckHelper helper, ArrayList photos, FragmentActivity activity) {
        super(activity, false);
        this.helper = helper;
        this.photos = photos;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        EventBus.getDefault().post(new PreCheckResultEvent(false));
    }

    @Override
    public final void onSuccess(Object data) {
        String result = (String)data;
        super.onSuccess(result);
        // The session id is written to the helper before being read back for the request, so later
        // steps in the chain see the same value.
        helper.sessionId = result;
        MallCommonApi mallCommonApi = MallCommonApi.INSTANCE;
        SellerUpcOptimizeValidModel validModel = helper.validModel;
        TakePhotoModel takePhotoModel = validModel.getTakePhotoDTO();
        // Each of the three values stays null when the take-photo DTO is null, and the request is
        // still sent with those nulls.
        String bizType = null;
        if (takePhotoModel != null) {
            bizType = takePhotoModel.getBizType();
        }

        TakePhotoModel skuPhotoModel = validModel.getTakePhotoDTO();
        Long skuId = null;
        if (skuPhotoModel != null) {
            skuId = skuPhotoModel.getSkuId();
        }

        TakePhotoModel scenePhotoModel = validModel.getTakePhotoDTO();
        String preCheckScene = null;
        if (scenePhotoModel != null) {
            preCheckScene = scenePhotoModel.getPreCheckScene();
        }

        String sessionId = helper.sessionId;
        // The photos list given to the constructor is passed to the request unchanged.
        PreCheckPollingCallback pollingCallback = new PreCheckPollingCallback(helper, helper.activity);
        mallCommonApi.preCheckSubmit(bizType, skuId, preCheckScene, sessionId, photos, pollingCallback);
    }
}
