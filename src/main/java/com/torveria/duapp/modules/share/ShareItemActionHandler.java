/*
 * Maps share item flags from a CommonShareDialog to actions. Flags 1, 2, 3, 4 and 10 start a
 * platform share, 34 only reports the click, and 7 copies the dialog's copy text to the clipboard.
 * Every other flag is handed to the dialog's itemClickListener.
 */
package com.torveria.duapp.modules.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.RequiresApi;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;

public final class ShareItemActionHandler implements ShareActionCallback {
    public final CommonShareDialog dialog;

    public ShareItemActionHandler(CommonShareDialog dialog) {
        this.dialog = dialog;
    }

    @RequiresApi(api = 23)
    @Override
    public final void onShareAction(int flag) {
        CommonShareDialog dialog = this.dialog;
        switch (flag) {
            // Each platform flag reports the click through onShareItemClick first, then shares to
            // its platform: 1 WEIXIN, 2 WEIXIN_CIRCLE, 3 SINA, 4 QQ and 10 QZONE.
            case 1:
                int flag2 = CommonShareDialog.DEFAULT_CODE;
                dialog.onShareItemClick(flag);
                dialog.shareToPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case 2:
                flag2 = CommonShareDialog.DEFAULT_CODE;
                dialog.onShareItemClick(flag);
                dialog.shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 3:
                flag2 = CommonShareDialog.DEFAULT_CODE;
                dialog.onShareItemClick(flag);
                dialog.shareToPlatform(SHARE_MEDIA.SINA);
                break;
            case 4:
                flag2 = CommonShareDialog.DEFAULT_CODE;
                dialog.onShareItemClick(flag);
                dialog.shareToPlatform(SHARE_MEDIA.QQ);
                break;
            case 10:
                flag2 = CommonShareDialog.DEFAULT_CODE;
                dialog.onShareItemClick(flag);
                dialog.shareToPlatform(SHARE_MEDIA.QZONE);
                break;
            // Flag 34 reports the click but starts no share and leaves the dialog open.
            case 34:
                dialog.onShareItemClick(flag);
                break;
            case 7:
                flag2 = CommonShareDialog.DEFAULT_CODE;
                dialog.onShareItemClick(flag);
                final ShareParams shareHelper = dialog.shareHelper;
                // Without share params nothing is copied, no toast appears and the dialog stays
                // open.
                if (shareHelper != null) {
                    String content = shareHelper.copyText;
                    try {
                        ClipboardManager cmb = (ClipboardManager) ShareGlobals.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        //noinspection ConstantConditions
                        cmb.setPrimaryClip(ClipData.newPlainText(null, content));
                    } catch (Exception ex) {
                        // A clipboard failure is only printed; the success toast and the dismissal
                        // below still run.
                        ex.printStackTrace();
                    }
                    ToastUtils.showToast("复制成功");
                    dialog.dismissAllowingStateLoss();
                }
                break;
            // Unlisted flags skip onShareItemClick and go straight to the dialog's listener; if no
            // listener is set, the click is ignored.
            default:
                OnShareItemListener listener = dialog.itemClickListener;
                if (listener != null) {
                    listener.onShareItemSelected(flag, dialog);
                }
                break;
        }
    }
}
