/*
 * Handles a tap on a bottom list dialog item by saving the image at imageUrl and then closing the
 * dialog. A remote config flag picks the path. One path saves a watermarked copy through
 * MallWatermarkUtil. The other loads the image at screen size, passes the bitmap to
 * SaveOnlyImageBitmapHandler and sends failures to SaveOnlyImageErrorLogger.
 */
package com.torveria.duapp.modules.du_mall_common.photo;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.dialog.BottomListDialog;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.duimageloaderview.DuImage;
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize;
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils;
import com.torveria.duapp.modules.du_mall_common.utils.MallWatermarkUtil;

import app.display.ScreenUtils;

import kotlin.Pair;
import kotlin.TuplesKt;

// 保存图片点击监听，并在处理完成后关闭 BottomListDialog
public final class PhotoSaveAction extends BottomListDialog.NoOpItemClickListener {
    public final FragmentActivity activity;
    public final String imageUrl;
    public final BottomListDialog dialog;

    public PhotoSaveAction(FragmentActivity activity, String imageUrl, BottomListDialog dialog) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {
        // The clicked position is ignored. The flag defaults to true, so the watermarked save is
        // used unless remote config sets it to false.
        boolean saveWithWatermark = RemoteConfigHelper.getBoolean(
            "productDetails",
            "v558_detail_new_save_img",
            true
        );
        
        if (saveWithWatermark) {
            // 带水印的新保存方式
            MallWatermarkUtil.INSTANCE.saveWatermarkImage(activity, imageUrl);
        } else {
            // 普通保存方式：按屏幕尺寸下载原图后保存
            // Measuring the screen fills ScreenUtils' width and height (as MallWatermarkUtil does).
            MallScreenGridUtils.INSTANCE.getScreenWidthPx(activity);
            // Both values are read after the measuring call, so a 1080x2340 screen gives
            // ImageSize(1080, 2340).
            Pair pair = TuplesKt.to(ScreenUtils.screenWidth, ScreenUtils.screenHeight);
            DuRequestOptions options = DuImage.load(imageUrl);
            // The activity is passed as the lifecycle owner of this request.
            options.setLifecycleOwner(activity);
            options.size = new ImageSize(((Number) pair.getFirst()).intValue(),
                    ((Number) pair.getSecond()).intValue());
            options.bitmapCallback = new SaveOnlyImageBitmapHandler(activity);
            options.failureCallback = SaveOnlyImageErrorLogger.INSTANCE;
            // The load is started only after both callbacks are set, so its result reaches them.
            options.load();
        }
        
        // Runs on both branches right after the save or load call returns, without waiting for the
        // result.
        dialog.dismiss();
    }
}
