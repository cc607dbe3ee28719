/*
 * Handles share results for a community screenshot dialog. On success it clears the callback on
 * the activity's share launcher and dismisses the dialog. On error it shows a toast. Start and
 * cancel events are ignored. Both success and error first check that the dialog fragment is still
 * alive, so results that arrive after it is gone do nothing.
 */
package com.torveria.duapp.common.utils.screenshot;

import app.share.callback.ShareCallback;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;
import com.torveria.duapp.modules.share.entity.ShareLauncher;
import com.torveria.duapp.modules.share.ShareController;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class CommunityScreenShotListener implements ShareCallback {
    public final CommunityScreenShotDialog dialog;

    public CommunityScreenShotListener(CommunityScreenShotDialog dialog) {
        this.dialog = dialog;
    }

    @Override // app.share.callback.ShareCallback
    public final void onShareStart(@Nullable SHARE_MEDIA share_media) {
    }

    @Override // app.share.callback.ShareCallback
    public final void onShareSuccess(@Nullable SHARE_MEDIA share_media) {
        if (ViewAliveKt.isFragmentAlive(dialog)) {
            // The controller comes from the dialog's activity, so the launcher cleared below is
            // the one that controller holds.
            ShareController shareController = ShareController.create(dialog.getActivity());
            ShareLauncher shareLauncher = shareController.shareEntity;
            if (shareLauncher != null) {
                // Clears the launcher's callback before dismissing, so the launcher no longer
                // points at a listener for a closed dialog.
                shareLauncher.callback = null;
            }
            dialog.dismiss();
        }
    }

    @Override // app.share.callback.ShareCallback
    public final void onShareCancel(@Nullable SHARE_MEDIA share_media) {
    }

    @Override // app.share.callback.ShareCallback
    public final void onShareError(@Nullable SHARE_MEDIA share_media, @Nullable Throwable throwable) {
        if (ViewAliveKt.isFragmentAlive(dialog)) {
            String message;
            // A null throwable or a null message becomes an empty string, so contains below never
            // gets null. An empty message then falls through to the generic failure toast.
            if (throwable == null || (message = throwable.getMessage()) == null) {
                message = "";
            }
            // A message containing this marker text is shown as it is; the match is case-sensitive
            // because ignoreCase is false. Any other error shows the fixed failure text.
            if (StringsKt.contains(message, "未安装QQ", false)) {
                ToastUtils.showToast(message);
            } else {
                ToastUtils.showToast("分享失败");
            }
        }
    }
}
