package com.torveria.duapp.libs.seller_rn.dubridge;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.ReadableMap;
import com.torveria.duapp.modules.rn.utils.ReadableUtils;
import com.torveria.duapp.modules.router.model.SellerValidTakePhotoModel;
import com.torveria.duapp.modules.router.service.seller.ISellerService;

import app.router.RouterHelper;
import app.router.ServiceLocator;

/**
 * Picks the photo step from the navigator's activitySource. Sources other than 2 and 6 do nothing.
 */
public final class SellerValidTakePhotoTask implements Runnable {
    public final SellerSearchNavigator navigator;
    public final AppCompatActivity activity;
    public final ReadableMap params;

    public SellerValidTakePhotoTask(SellerSearchNavigator sellerSearchNavigator, AppCompatActivity appCompatActivity, ReadableMap readableMap) {
        this.navigator = sellerSearchNavigator;
        this.activity = appCompatActivity;
        this.params = readableMap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The navigator is read when the task runs, so changes made after it is posted still
        // apply.
        SellerSearchNavigator sellerSearchNavigator = this.navigator;
        int activitySource = sellerSearchNavigator.activitySource;
        AppCompatActivity appCompatActivity = this.activity;
        if (activitySource == 2) {
            RouterHelper.openScanCode(appCompatActivity, 1088, true);
        } else if (activitySource == 6) {
            ISellerService iSellerService = (ISellerService) ServiceLocator.getService(ISellerService.class);
            long skuId = sellerSearchNavigator.skuId;
            ReadableMap readableMap = this.params;
            // The skuId argument comes from the navigator. The model's skuId is read from params
            // as a double and truncated to long. With null params, every model field is null.
            iSellerService.startSellerValidTakePhoto(appCompatActivity, skuId, new SellerValidTakePhotoModel(readableMap != null ? Long.valueOf((long) ReadableUtils.getDoubleSafe(readableMap, "skuId")) : null, readableMap != null ? ReadableUtils.getStringSafe(readableMap, "bizType") : null, readableMap != null ? ReadableUtils.getStringSafe(readableMap, "preCheckScene") : null, readableMap != null ? ReadableUtils.getStringSafe(readableMap, "requestId") : null));
        }
    }
}
