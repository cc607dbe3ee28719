/*
 * Handles a tap on a share item in PhotoShareDialog. On the first tap it builds the dialog's
 * ShareParams from a snapshot of the share view, taken while the product image briefly shows a
 * watermark. On every tap it then picks PNG or JPEG and uploads a click log, and it always returns
 * false.
 */
package com.torveria.duapp.modules.du_mall_common.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.torveria.duapp.common.utils.WatermarkUtilsKt;
import com.torveria.duapp.modules.share.ShareItemFilter;
import com.torveria.duapp.modules.share.ShareParams;

public final class PhotoShareListener implements ShareItemFilter {
    public final PhotoShareDialog dialog;
    public final MallPdEventListener listener;

    public PhotoShareListener(PhotoShareDialog photoShareDialog, MallPdEventListener mallPdEventListener) {
        this.dialog = photoShareDialog;
        this.listener = mallPdEventListener;
    }

    @Override
    public boolean isItemVisible(int i) {
        PhotoShareDialog dialog = this.dialog;
        if (dialog.shareParams == null) {
            ShareParams shareParams = new ShareParams();
            Bitmap bitmap = null;
            Bitmap decodeResource = BitmapFactory.decodeResource(dialog.getResources(), 2131231172);
            // The watermark is applied only when a product bitmap exists. Otherwise the snapshot
            // shows the image as it stands.
            Bitmap bitmap2 = dialog.productBitmap;
            if (bitmap2 != null) {
                Bitmap addWatermark = WatermarkUtilsKt.addWatermark(bitmap2, decodeResource, true);
                ImageView imageView = dialog.productImage;
                if (imageView != null) {
                    imageView.setImageBitmap(addWatermark);
                }
            }
            View view = dialog.shareView;
            // Uses the current laid-out size. A view that is missing or has a zero side leaves the
            // share bitmap unset.
            if (!(view == null || view.getWidth() == 0 || view.getHeight() == 0)) {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
            }
            Bitmap bitmap3 = dialog.productBitmap;
            if (bitmap3 != null) {
                ImageView imageView2 = dialog.productImage;
                if (imageView2 != null) {
                    // Restores the image without the watermark after the snapshot, so the
                    // watermark appears only in the shared bitmap.
                    imageView2.setImageBitmap(bitmap3);
                }
            }
            if (bitmap != null) {
                shareParams.bitmap = bitmap;
            }
            shareParams.clipImage = false;
            dialog.shareParams = shareParams;
        }
        // Item 4 shares as PNG and any other item as JPEG.
        if (i == 4) {
            ShareParams shareParams2 = dialog.shareParams;
            if (shareParams2 != null) {
                shareParams2.compressFormat = Bitmap.CompressFormat.PNG;
            }
        } else {
            ShareParams shareParams3 = dialog.shareParams;
            if (shareParams3 != null) {
                shareParams3.compressFormat = Bitmap.CompressFormat.JPEG;
            }
        }
        // Reports the dialog's own hasQrCode flag rather than the listener's bitmap.
        this.listener.uploadShareClickLog(i, dialog.hasQrCode);
        return false;
    }
}
