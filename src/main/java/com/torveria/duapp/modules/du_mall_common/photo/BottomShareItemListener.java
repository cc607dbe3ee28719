/*
 * Handles a tap on a share item in BottomListShareDialog. Item 1001 tracks a click, hands the
 * similar-product action to the dialog's dismiss action and closes the dialog. Any other item
 * builds the dialog's ShareParams once, when the content view has a size rendering it with a
 * watermarked product image into a cached bitmap. It then picks PNG or JPEG and uploads a click
 * log.
 */
package com.torveria.duapp.modules.du_mall_common.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import tracking.SensorParamsBuilder;

import com.torveria.duapp.common.utils.WatermarkUtilsKt;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.share.ShareItemFilter;
import com.torveria.duapp.modules.share.ShareParams;

import kotlin.jvm.functions.Function0;

public final class BottomShareItemListener implements ShareItemFilter {
    public final BottomListShareDialog dialog;
    public final MallPdEventListener listener;
    public final Bitmap bitmap;
    /**
     * Passed to SimilarDialogDismissListener when item 1001 closes the dialog.
     */
    public final Function0 similarAction;

    public BottomShareItemListener(MallPdEventListener mallPdEventListener, BottomListShareDialog bottomListShareDialog, Bitmap bitmap, Function0 function0) {
        this.listener = mallPdEventListener;
        this.dialog = bottomListShareDialog;
        this.bitmap = bitmap;
        this.similarAction = function0;
    }

    @Override
    public boolean isItemVisible(int i) {
        // Stays true only on the 1001 path, and every other item ends by returning false.
        boolean z2 = true;
        MallPdEventListener mallPdEventListener = this.listener;
        BottomListShareDialog bottomListShareDialog = this.dialog;
        if (i == 1001) {
            SensorTracker.track("trade_common_click", "837", "1395", SensorParamsBuilder.buildParams(8, mallPdEventListener.getPdSourceType().getSpuId(), "spu_id", "button_title", "找同款"));
            // The dismiss action is set before dismiss() so that the dialog already has it when it
            // closes.
            bottomListShareDialog.dismissAction = new SimilarDialogDismissListener(this.similarAction, mallPdEventListener);
            bottomListShareDialog.dismiss();
        } else {
            // ShareParams and qrBitmap are cached on the dialog, so the render happens only on the
            // first non-1001 tap.
            if (bottomListShareDialog.shareParams == null) {
                ShareParams shareParams = new ShareParams();
                if (bottomListShareDialog.qrBitmap == null) {
                    View view = bottomListShareDialog.getContentView();
                    if (view != null) {
                        // Measure specs of 0 are MeasureSpec.UNSPECIFIED, so the view reports its
                        // wrap-content size.
                        view.measure(0, 0);
                    }
                    View view2 = bottomListShareDialog.getContentView();
                    int measuredWidth = view2 != null ? view2.getMeasuredWidth() : 0;
                    View view3 = bottomListShareDialog.getContentView();
                    int measuredHeight = view3 != null ? view3.getMeasuredHeight() : 0;
                    // If either measured side is 0, nothing is rendered and qrBitmap stays null,
                    // so shareParams gets a null bitmap.
                    if (!(measuredWidth == 0 || measuredHeight == 0)) {
                        Bitmap decodeResource = BitmapFactory.decodeResource(bottomListShareDialog.getResources(), 2131231172);
                        Bitmap watermarked = WatermarkUtilsKt.addWatermark(this.bitmap, decodeResource, true);
                        ImageView imageView = bottomListShareDialog.productImage;
                        if (imageView != null) {
                            // The watermarked image is put in place before drawing so that the
                            // captured bitmap shows it.
                            imageView.setImageBitmap(watermarked);
                        }
                        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        View view4 = bottomListShareDialog.getContentView();
                        if (view4 != null) {
                            // layout gives the view bounds at its measured size, and draw needs
                            // these bounds when the view has not been laid out.
                            view4.layout(0, 0, measuredWidth, measuredHeight);
                        }
                        View view5 = bottomListShareDialog.getContentView();
                        if (view5 != null) {
                            view5.draw(canvas);
                        }
                        bottomListShareDialog.qrBitmap = bitmap;
                    }
                }
                shareParams.bitmap = bottomListShareDialog.qrBitmap;
                shareParams.clipImage = false;
                bottomListShareDialog.shareParams = shareParams;
            }
            if (i == 4) {
                ShareParams shareParams2 = bottomListShareDialog.shareParams;
                if (shareParams2 != null) {
                    // Item 4 shares as PNG and every other item as JPEG.
                    shareParams2.compressFormat = Bitmap.CompressFormat.PNG;
                }
            } else {
                ShareParams shareParams3 = bottomListShareDialog.shareParams;
                if (shareParams3 != null) {
                    shareParams3.compressFormat = Bitmap.CompressFormat.JPEG;
                }
            }
            if (mallPdEventListener.qrCodeBm == null) {
                z2 = false;
            }
            // The second argument reports whether the listener holds a QR code bitmap.
            mallPdEventListener.uploadShareClickLog(i, z2);
            z2 = false;
        }
        return z2;
    }
}
