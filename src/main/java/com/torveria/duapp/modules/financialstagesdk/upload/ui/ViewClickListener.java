/*
 * Handles two unrelated clicks chosen by type. Type 0 treats t as the ID card camera activity and
 * toggles its torch; any other type treats t as a ProductBrandModel and forwards it to that
 * model's brand listener. A t of the wrong class for its type throws ClassCastException. Both
 * branches report the click to SensorsData.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.ui;

import android.view.View;

import androidx.camera.view.CameraController;

import com.camera.service.libs.CameraService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.ProductBrandModel;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.view.SelectBrandItemView;

public final class ViewClickListener implements View.OnClickListener {
    public final Object t;
    public final int type;
    public ViewClickListener(Object t, int type) {
        this.t = t;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        switch (type){
            case 0:
                // Toggles the torch and the flash button state
                ((FsIdCardCameraActivity) t).torchOn = !((FsIdCardCameraActivity) t).torchOn;
                CameraService cameraService = ((FsIdCardCameraActivity) t).cameraView.cameraService;
                CameraController cameraController = cameraService.cameraController;
                // Without a controller, the torchOn flag and the button still flip, but the torch
                // itself does not change. The button's selected state is flipped from its own
                // value, not set from torchOn.
                if (cameraController != null) {
                    cameraController.enableTorch(((FsIdCardCameraActivity) t).torchOn);
                }
                ((FsIdCardCameraActivity) t).flashButton.setSelected(!((FsIdCardCameraActivity) t).flashButton.isSelected());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            default:
                int pos = SelectBrandItemView.DEFAULT_POS;
                SelectBrandItemView.BrandSelectListener listener = ((ProductBrandModel) t).getOnItemClickListener();
                if (listener != null) {
                    listener.onBrandSelected(((ProductBrandModel) t));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
