/*
 * Receives a loaded bitmap and, after checking the context, hands it with the stored url and text
 * to ShareJockeyHandler.shareContent for sharing.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.util.Consumer;

import app.safety.SafetyUtil;

import com.torveria.duapp.common.ui.BaseActivity;
import com.torveria.duapp.modules.share.ShareParams;

/**
 * 拿到图片 bitmap 后拉起分享
 */
public final class ShareImageConsumer implements Consumer<Bitmap> {
    public final Context context;
    public final String shareTitle;
    public final ShareJockeyHandler shareHelper;
    public final String shareUrl;
    public final String shareText;

    public ShareImageConsumer(
            Context context,
            String shareTitle,
            ShareJockeyHandler shareHelper,
            String shareUrl,
            String shareText
    ) {
        this.context = context;
        this.shareTitle = shareTitle;
        this.shareHelper = shareHelper;
        this.shareUrl = shareUrl;
        this.shareText = shareText;
    }

    @Override
    public void accept(Bitmap bitmap) {
        Context context = this.context;
        // When SafetyUtil.isObjectSafe rejects the context, the bitmap is dropped and neither
        // onShow nor the share happens.
        if (!SafetyUtil.isObjectSafe(context)) {
            return;
        }
        // Only BaseActivity contexts get onShow before the share starts.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).onShow();
        }
        ShareParams shareParams = new ShareParams();
        // The bitmap is used as delivered, null included; it is not checked here.
        shareParams.bitmap = bitmap;
        shareParams.miniProgramAppId = shareTitle;
        shareParams.clipImage = false;
        shareHelper.shareContent(context, shareUrl, shareText, shareParams);
    }
}
