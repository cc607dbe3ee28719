/*
 * Dispatches a tapped share action in PdShareDialog by its code. Code 7 copies a share text or
 * converts the product link to share words over the network. Code 8 saves the share bitmap, and
 * code 1001 closes the dialog into the similar-product flow. Any other code sets the image format
 * and shares through the chosen platform in a coroutine. Every path except 1001 ends by uploading
 * a click log that records whether a QR code bitmap exists.
 */
package com.torveria.duapp.modules.du_mall_common.photo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import tracking.SensorParamsBuilder;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.share.ShareParams;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;
import com.torveria.duapp.modules.share.util.RxPermissionsHelper;
import com.torveria.duapp.modules.share.util.SavePicRunnable;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.Nullable;

public final class PdShareActionListener implements ShareCallback {
    public final PdShareDialog dialog;
    /**
     * Handed to SimilarDialogDismissHandler when code 1001 closes the dialog.
     */
    public final Function0<Unit> onDismiss;
    public final MallPdEventListener listener;

    public PdShareActionListener(MallPdEventListener mallPdEventListener, PdShareDialog pdShareDialog, Function0<Unit> function0) {
        this.listener = mallPdEventListener;
        this.dialog = pdShareDialog;
        this.onDismiss = function0;
    }

    @Override
    public void onShareResult(int i, @Nullable SHARE_MEDIA share_media) {
        boolean z2 = false;
        if (i != 7) {
            if (i != 8) {
                if (i != 1001) {
                    // Code 4 shares as PNG and all other platform codes as JPEG.
                    if (i == 4) {
                        ShareParams shareParams = this.dialog.shareConfig;
                        if (shareParams != null) {
                            shareParams.compressFormat = Bitmap.CompressFormat.PNG;
                        }
                    } else {
                        ShareParams shareParams2 = this.dialog.shareConfig;
                        if (shareParams2 != null) {
                            shareParams2.compressFormat = Bitmap.CompressFormat.JPEG;
                        }
                    }
                    if (share_media != null) {
                        final PdShareDialog shareDialog = this.dialog;
                        final SHARE_MEDIA platform = share_media;
                        // Runs in the dialog's lifecycle scope, so the share is cancelled if the
                        // dialog is destroyed first. A null platform skips sharing but still logs
                        // the click.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(shareDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> shareDialog.shareByPlatform(platform, continuation));
                    }
                    MallPdEventListener mallPdEventListener = this.listener;
                    if (mallPdEventListener.qrCodeBm != null) {
                        z2 = true;
                    }
                    mallPdEventListener.uploadShareClickLog(i, z2);
                    return;
                }
                SensorTracker.track("trade_common_click", "837", "1395", SensorParamsBuilder.buildParams(8, this.listener.getSourceType().getSpuId(), "spu_id", "button_title", "找同款"));
                // Set before dismissing so that the dialog has the handler when it closes. No
                // click log is uploaded on this path.
                this.dialog.dismissListener = new SimilarDialogDismissHandler(this.onDismiss, this.listener);
                this.dialog.dismissAllowingStateLoss();
            } else {
                // Nothing is saved without share params or an attached activity, and nothing is
                // saved if the activity is no longer alive, but the click is still logged.
                if (this.dialog.shareConfig != null && this.dialog.getActivity() != null) {
                    FragmentActivity activity = this.dialog.getActivity();
                    ShareParams shareParams3 = this.dialog.shareConfig;
                    Bitmap bitmap = shareParams3 != null ? shareParams3.bitmap : null;
                    PdShareDialog.SavePhotoCallback onSaved = new PdShareDialog.SavePhotoCallback(this.dialog);
                    if (ViewAliveKt.isActivityAlive(activity)) {
                        SavePicRunnable savePicRunnable = new SavePicRunnable(activity, activity, onSaved, bitmap);
                        // Above API 29 the picture is saved without asking for a permission first
                        if (Build.VERSION.SDK_INT > 29) {
                            savePicRunnable.run();
                        } else {
                            // On API 29 and below, the save runs only after the permission
                            // requests complete, with the settings dialog enabled.
                            RxPermissionsHelper helper = new RxPermissionsHelper(activity);
                            helper.enqueue(null);
                            helper.setOnCompleted(savePicRunnable);
                            helper.setSettingsDialogEnabled(true);
                            helper.setOnCancelSettings(null);
                            helper.startRequests();
                        }
                    }
                }
                MallPdEventListener mallPdEventListener2 = this.listener;
                if (mallPdEventListener2.qrCodeBm != null) {
                    z2 = true;
                }
                mallPdEventListener2.uploadShareClickLog(i, z2);
            }
        } else {
            String shareLinkUrl = this.listener.getPdSourceType().getShareLinkUrl();
            long spuId = this.listener.getSourceType().getSpuId();
            // A non-blank copyText, which ShareLinkCallback stores after a successful conversion,
            // is copied directly without another request.
            String str = this.dialog.copyText;
            if (str == null || StringsKt.isBlank(str)) {
                // When both copyText and the share link are blank, nothing is copied.
                if (!StringsKt.isBlank(shareLinkUrl)) {
                    Uri.Builder buildUpon = Uri.parse(shareLinkUrl).buildUpon();
                    // Tags the link with share_platform_title=8 and outside_channel_type=3 before
                    // conversion. For example, a link with no query gains
                    // ?share_platform_title=8&outside_channel_type=3.
                    buildUpon.appendQueryParameter("share_platform_title", String.valueOf(8));
                    buildUpon.appendQueryParameter("outside_channel_type", "3");
                    String builder = buildUpon.build().toString();
                    // ShareLinkCallback copies either the returned share words or, failing that,
                    // this tagged link.
                    MallCommonApi.INSTANCE.shortLinkConvert2Word(builder, spuId, new ShareLinkCallback(this.dialog, builder).withoutToast());
                }
            } else {
                this.dialog.copyToClipboard(this.dialog.copyText);
            }
            MallPdEventListener mallPdEventListener3 = this.listener;
            if (mallPdEventListener3.qrCodeBm != null) {
                z2 = true;
            }
            mallPdEventListener3.uploadShareClickLog(i, z2);
        }
    }
}
