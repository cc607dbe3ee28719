/*
 * Receives the result of an album permission request and reports it to the owning ShareDialog's
 * shareCallback under SHARE_MEDIA.ALBUM. true calls onShareCancel, false calls onShareError with a
 * null second argument, and nothing happens when the dialog has no callback set.
 */
package com.torveria.duapp.modules.share;

import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;

import app.share.callback.ShareCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlbumPermissionCallback implements Function1<Boolean, Unit> {
    public final ShareDialog dialog;

    public AlbumPermissionCallback(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(Boolean isGivePermission) {
        ShareDialog dialog = this.dialog;
        if (isGivePermission) {
            ShareCallback callback = dialog.shareCallback;
            if (callback != null) {
                callback.onShareCancel(SHARE_MEDIA.ALBUM);
            }
        } else {
            ShareCallback callback = dialog.shareCallback;
            if (callback != null) {
                callback.onShareError(SHARE_MEDIA.ALBUM, null);
            }
        }
        return null;
    }
}
