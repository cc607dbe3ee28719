/*
 * Reacts to share outcomes for PhotoShareDialog. When sharing to the album is cancelled, it closes
 * the dialog and opens WeChatShareDialog with the share bitmap and the product's spu id, hosted by
 * the listener's context. Error, start and success are ignored.
 */
package com.torveria.duapp.modules.du_mall_common.photo;

import android.graphics.Bitmap;

import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;

import app.share.callback.ShareCallback;

import org.jetbrains.annotations.Nullable;

public final class PhotoShareCallback implements ShareCallback {
    public final PhotoShareDialog dialog;
    public final MallPdEventListener listener;

    public PhotoShareCallback(PhotoShareDialog photoShareDialog, MallPdEventListener mallPdEventListener) {
        this.dialog = photoShareDialog;
        this.listener = mallPdEventListener;
    }

    @Override
    public void onShareCancel(@Nullable SHARE_MEDIA share_media) {
        if (share_media == SHARE_MEDIA.ALBUM) {
            this.dialog.dismiss();
            // Reads shareParams without a null check. PhotoShareListener fills it on the first
            // share item tapped, but its bitmap stays null if the share view had no size.
            Bitmap bitmap = this.dialog.shareParams.bitmap;
            MallPdEventListener mallPdEventListener = this.listener;
            WeChatShareDialog.Factory.create(bitmap, mallPdEventListener.getPdSourceType().getSpuId()).showFromActivity(mallPdEventListener.getContext());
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
