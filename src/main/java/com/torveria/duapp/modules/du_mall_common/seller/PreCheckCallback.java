/*
 * Handles the result of uploading pre-check photos. On failure it posts a negative
 * PreCheckResultEvent and shows a toast. On success it pairs each uploaded URL with the title of
 * the optional model at the same position. It then passes that photo list, with the host's spuId
 * and activity, to MallCommonApi.generateId through a PreCheckSubmitCallback.
 */
package com.torveria.duapp.modules.du_mall_common.seller;

import events.EventDispatcher;

import com.torveria.duapp.common.bean.IdentifyOptionalModel;
import com.torveria.duapp.common.utils.OssUploadUtils;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi;
import com.torveria.duapp.modules.du_mall_common.event.PreCheckResultEvent;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.seller.model.PreCheckPhoto;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class PreCheckCallback extends OssUploadUtils.EmptyUploadListener {
    public final SellerValidPreCheckHelper host;
    public final List<IdentifyOptionalModel> optionalModels;

    public PreCheckCallback(SellerValidPreCheckHelper host, List<IdentifyOptionalModel> list) {
        this.host = host;
        this.optionalModels = list;
    }

    @Override
    public final void onFailed(@NotNull Throwable error) {
        EventDispatcher.getDefault().post(new PreCheckResultEvent(false));
        // When the error has no message, a string resource is shown instead, so the toast never
        // gets null.
        ToastUtils.show(error.getMessage() == null ? ResourceExtensionsKt.getStringRes(2131756175) : error.getMessage());
    }

    @Override
    public final void onSuccess(@NotNull List<String> urls) {
        ArrayList<PreCheckPhoto> photos = new ArrayList<>(optionalModels.size());
        int index = 0;
        for (IdentifyOptionalModel optional : optionalModels) {
            // A null model still adds a photo, with a null title, so the photo list keeps one
            // entry per model in the same order.
            String title = optional == null ? null : optional.title;
            // URLs are matched to models by position. getOrNull yields null when fewer URLs came
            // back than there are models: with three models and two URLs, the third photo has no
            // URL.
            String url = CollectionsKt.getOrNull(urls, index);
            photos.add(new PreCheckPhoto(url, title, null));
            index++;
        }
        MallCommonApi.INSTANCE.generateId(host.spuId, new PreCheckSubmitCallback(host, photos, host.activity));
    }
}
