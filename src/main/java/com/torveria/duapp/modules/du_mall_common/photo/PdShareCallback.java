/*
 * Reacts to share outcomes for PdShareDialog. When sharing to the album is cancelled, it closes
 * the dialog and, if the dialog's share params hold a bitmap, opens WeChatShareDialog with it from
 * the stored activity. Error, start and success are ignored.
 */
package com.torveria.duapp.modules.du_mall_common.photo;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.share.ShareParams;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;

import app.share.callback.ShareCallback;

import org.jetbrains.annotations.Nullable;

public final class PdShareCallback implements ShareCallback {
    /**
     * The host for WeChatShareDialog, captured at construction rather than read from the dialog.
     */
    public final FragmentActivity activity;
    public final PdShareDialog dialog;
    public final MallPdEventListener listener;

    public PdShareCallback(PdShareDialog pdShareDialog, MallPdEventListener mallPdEventListener, FragmentActivity fragmentActivity) {
        this.dialog = pdShareDialog;
        this.listener = mallPdEventListener;
        this.activity = fragmentActivity;
    }

    @Override
    public void onShareCancel(@Nullable SHARE_MEDIA share_media) {
        Bitmap bitmap;
        if (share_media == SHARE_MEDIA.ALBUM) {
            this.dialog.dismiss();
            ShareParams shareParams2 = this.dialog.shareConfig;
            // Without share params or a bitmap the dialog is still dismissed, but no follow-up
            // dialog opens.
            if (shareParams2 != null && (bitmap = shareParams2.bitmap) != null) {
                long spuId = this.listener.getPdSourceType().getSpuId();
                WeChatShareDialog.Factory.create(bitmap, spuId).showFromActivity(this.activity);
            }
        }
    }

    @Override
    public void onShareError(@Nullable SHARE_MEDIA share_media, @Nullable Throwable th2) {
    }

    @Override
    public void onShareStart(@Nullable SHARE_MEDIA share_media) {
    }

    @Override
    public void onShareSuccess(@Nullable SHARE_MEDIA share_media) {
    }
}
