/*
 * Plays two roles, depending on which interface is called. As a ShareActionCallback it treats
 * target as a ShareDialog and carries out the channel the user tapped; as a ThrowingConsumer it
 * treats target as a Function1 and forwards the value. onShareAction maps each action code to a
 * social share, a link copy or an image save, and each of these first asks the dialog's
 * interceptShare whether to stop. A target of the wrong type for the interface being called throws
 * ClassCastException.
 */
package com.torveria.duapp.libs.seller_rn.dubridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.share.AlbumPermissionCallback;
import com.torveria.duapp.modules.share.ShareActionCallback;
import com.torveria.duapp.modules.share.ShareDialog;
import com.torveria.duapp.modules.share.ShareGlobals;
import com.torveria.duapp.modules.share.ShareItemFilter;
import com.torveria.duapp.modules.share.ShareParams;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;
import com.torveria.duapp.modules.share.util.RxPermissionsHelper;
import com.torveria.duapp.modules.share.util.SavePicRunnable;

import common.function.ThrowingConsumer;

import kotlin.jvm.functions.Function1;

public final class ShareChannelListener implements ThrowingConsumer, ShareActionCallback {
    /**
     * Holds either a ShareDialog or a Function1, and its type is checked only by the cast in each
     * method.
     */
    public final Object target;

    public ShareChannelListener(Object obj) {
        this.target = obj;
    }

    @Override // com.torveria.duapp.modules.share.ShareActionCallback
    public void onShareAction(int i) {
        ShareDialog shareDialog = (ShareDialog) this.target;
        // Codes map as 1 WEIXIN, 2 WEIXIN_CIRCLE, 3 SINA, 4 QQ, 10 QZONE, 7 copy link and 8 save
        // picture. For each code, interceptShare(code) returning true ends the action with nothing
        // else done.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 10) {
                            if (i != 7) {
                                if (i != 8) {
                                    // Any other code only calls isItemVisible on the dialog's
                                    // filter when one is set, and nothing is shared.
                                    ShareItemFilter shareItemFilter = shareDialog.itemFilter;
                                    if (shareItemFilter != null) {
                                        shareItemFilter.isItemVisible(i);
                                    }
                                } else if (!shareDialog.interceptShare(8)) {
                                    // Saving needs share params and an attached activity, so a
                                    // dialog without either ends here with no feedback.
                                    ShareParams shareParams = shareDialog.shareParams;
                                    if (shareParams == null || shareDialog.getActivity() == null) {
                                        return;
                                    }
                                    FragmentActivity activity = shareDialog.getActivity();
                                    Bitmap bitmap = shareDialog.shareParams.bitmap;
                                    AlbumPermissionCallback albumPermissionCallback = new AlbumPermissionCallback(shareDialog);
                                    // When isActivityAlive reports false, the picture is not saved
                                    // and no permission is requested.
                                    if (ViewAliveKt.isActivityAlive(activity)) {
                                        SavePicRunnable savePicRunnable = new SavePicRunnable(activity, activity, albumPermissionCallback, bitmap);
                                        // Storage permission is only requested up to API 29
                                        if (Build.VERSION.SDK_INT > 29) {
                                            savePicRunnable.run();
                                        } else {
                                            // On these releases SavePicRunnable is set as the
                                            // completion action, so the picture is written only
                                            // after the permission request finishes.
                                            RxPermissionsHelper rxPermissionsHelper = new RxPermissionsHelper(activity);
                                            rxPermissionsHelper.enqueue(null);
                                            rxPermissionsHelper.setOnCompleted(savePicRunnable);
                                            rxPermissionsHelper.setSettingsDialogEnabled(true);
                                            rxPermissionsHelper.setOnCancelSettings(null);
                                            rxPermissionsHelper.startRequests();
                                        }
                                    }
                                }
                            } else if (!shareDialog.interceptShare(7)) {
                                // Copying needs share params, and without them the dialog stays
                                // open.
                                ShareParams shareParams2 = shareDialog.shareParams;
                                if (shareParams2 != null) {
                                    String str = shareParams2.webUrl;
                                    try {
                                        ClipboardManager clipboardManager = (ClipboardManager) ShareGlobals.appContext.getSystemService("clipboard");
                                        // A missing clipboard service returns before the toast and
                                        // the dismissal.
                                        if (clipboardManager == null) {
                                            return;
                                        }
                                        // The web URL is placed on the clipboard as plain text
                                        // with no label.
                                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, str));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // An exception from the clipboard is only printed, so the
                                    // toast and the dismissal still follow it.
                                    ToastUtils.showToast("链接复制成功");
                                    // dismissAllowingStateLoss lets the dialog close even after
                                    // the host has saved its state.
                                    shareDialog.dismissAllowingStateLoss();
                                }
                            }
                        } else if (!shareDialog.interceptShare(10)) {
                            shareDialog.shareTo(SHARE_MEDIA.QZONE);
                        }
                    } else if (!shareDialog.interceptShare(4)) {
                        shareDialog.shareTo(SHARE_MEDIA.QQ);
                    }
                } else if (!shareDialog.interceptShare(3)) {
                    shareDialog.shareTo(SHARE_MEDIA.SINA);
                }
            } else if (!shareDialog.interceptShare(2)) {
                shareDialog.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        } else if (!shareDialog.interceptShare(1)) {
            // Each social channel hands its SHARE_MEDIA value to shareDialog.shareTo.
            shareDialog.shareTo(SHARE_MEDIA.WEIXIN);
        }
    }

    @Override // common.function.ThrowingConsumer
    public void accept(Object obj) {
        // Hands the value to the target, cast to Function1.
        ((Function1) this.target).invoke(obj);
    }
}
