/*
 * Runnable whose action is chosen by kind. Kind 0 invalidates a SellerCropImageView target. Any
 * other kind dismisses a BiometricPayOpenDialog target and then passes TRUE to its resultCallback.
 * The target must match the kind, or the cast throws ClassCastException.
 */
package com.torveria.duapp.modules.mall_seller.merchant.photo.crop;

import com.torveria.duapp.modules.pay.dialog.BiometricPayOpenDialog;

public final class CropActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CropActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The crop view redraws, refitting its bitmap to the crop window (nothing posts
                // this kind).
                ((SellerCropImageView) this.target).invalidate();
                return;
            default:
                BiometricPayOpenDialog biometricPayOpenDialog = (BiometricPayOpenDialog) this.target;
                biometricPayOpenDialog.dismiss();
                // The dialog is dismissed first, so the callback runs after it has closed.
                biometricPayOpenDialog.resultCallback.invoke(Boolean.TRUE);
                return;
        }
    }
}
