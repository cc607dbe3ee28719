/*
 * Receives the result of a UPC validation request for one position of a UPCValidTipDialog. On
 * success it stamps the model with the spu id, caches it under that position and makes it the
 * dialog's current selection before refreshing the views. onFinish asks DialogHelper to dismiss
 * the dialog registered under the UPCValidTipDialogTAG tag.
 */
package com.torveria.duapp.modules.du_mall_common.seller.dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.mall.SellerUpcOptimizeValidModel;

import app.dialog.DialogHelper;

public final class UpcValidCallback extends ToastErrorCallback<SellerUpcOptimizeValidModel> {
    public final AppCompatActivity activity;
    public final Long spuId;
    public final UPCValidTipDialog dialog;
    public final int position;

    public UpcValidCallback(AppCompatActivity activity, Long spuId, UPCValidTipDialog dialog, int position) {
        super(activity);
        this.activity = activity;
        this.spuId = spuId;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        DialogHelper.dismiss(activity, "UPCValidTipDialogTAG");
    }

    @Override
    public final void onSuccess(SellerUpcOptimizeValidModel model) {
        super.onSuccess(model);
        if (model != null) {
            // A null spuId is stored as 0.
            model.setSpuId(spuId == null ? 0L : spuId);
            // The cache key is the position this callback was created with, so each request fills
            // only its own slot.
            dialog.modelCache.put(position, model);
            dialog.currentModel = model;
            dialog.selectedIndex = position;
            dialog.refreshViews();
        }
    }
}
