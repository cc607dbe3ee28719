/*
 * On click, uploads a product detail block click event and then shares the dialog's bitmap to
 * WeChat. The event always carries the page code, block code and button title. It adds spu_id only
 * when that value is non-empty. Sharing is skipped when there is no bitmap or SafetyUtil rejects
 * the dialog, but the event is still uploaded.
 */
package com.torveria.duapp.modules.du_mall_common.photo;

import android.graphics.Bitmap;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.share.ShareController;
import com.torveria.duapp.modules.share.ShareParams;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

import app.safety.SafetyUtil;
import maps.MapBuilder2;

import java.util.HashMap;

// 微信分享点击监听：上报埋点后将 WeChatShareDialog 的分享图分享到微信
public final class WeChatShareClickListener implements View.OnClickListener {
    public final WeChatShareDialog dialog;

    public WeChatShareClickListener(WeChatShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String spuId = dialog.spuId;
        HashMap params = MapBuilder2.of(
            "current_page", "400000",
            "block_type", "2548"
        );
        // A null or empty spuId leaves the spu_id key out of the event.
        if (spuId != null && spuId.length() > 0) {
            params.put("spu_id", spuId);
        }
        params.put("button_title", "分享");
        PeldalioAnalyzeFactory.Companion.uploadEvent("trade_product_detail_block_click", params);

        Bitmap bitmap = dialog.shareBitmap;
        if (bitmap != null && SafetyUtil.isObjectSafe(dialog)) {
            ShareParams shareParams = new ShareParams();
            shareParams.bitmap = bitmap;
            // The controller is built from the dialog's activity, and its request must be set
            // before share is called.
            ShareController controller = ShareController.create(dialog.getActivity());
            controller.request = shareParams;
            controller.share(SHARE_MEDIA.WEIXIN);
        }

        // Reported whether or not the share was attempted.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
