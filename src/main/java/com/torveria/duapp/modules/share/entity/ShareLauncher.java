/*
 * Collects a target platform, a result callback and ShareData, and share() starts the share on
 * that platform. It first points the ShareManager for the activity at the platform and callback,
 * then branches on the platform's ordinal into a platform helper. The Tencent, Weixin and Weibo
 * branches check that the target app is available and report a missing app through the callback, a
 * posted runnable or a toast. The Tencent and Weixin work is queued on ShareExecutor, while the
 * DouYin branch resolves the image file on the caller's thread.
 */
package com.torveria.duapp.modules.share.entity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.common.ipc.RemoteCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.MultiActionRunnable;
import com.torveria.duapp.modules.share.ShareManager;
import com.torveria.duapp.modules.share.ShareTaskRunnable;
import com.torveria.duapp.modules.share.TencentShareManager;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;
import com.torveria.duapp.modules.share.util.ShareExecutor;
import com.torveria.duapp.modules.share.util.ShareGrowthReporter;
import com.torveria.duapp.modules.share.util.WeixinShareTask;
import com.torveria.duapp.modules.thirdlogin.douyin.DouYinHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import appinfo.AppInfoUtils;
import app.share.callback.QqUiListener;
import app.share.callback.ShareCallback;
import share.config.ShareConfig;
import app.share.ShareAppInstallChecker;
import wechatipc.WeixinShareResultListener;
import app.share.wechat.WeixinShareHelper;
import app.share2.WeiboShareHandler;

import java.io.File;
import java.lang.ref.WeakReference;

public final class ShareLauncher {

    public Activity activity;
    /**
     * This must be set before share(), which reads its ordinal to choose the platform branch.
     */
    public SHARE_MEDIA shareMedia = null;

    public ShareCallback callback = null;
    public final ShareData shareData = new ShareData();

    public ShareLauncher(Activity activity) {
        this.shareData.text = "";
        if (activity != null) {
            this.activity = (Activity) new WeakReference(activity).get();
        }
    }

    /**
     * Registers the ShareManager as a lifecycle observer when the activity is a LifecycleOwner,
     * gives it the platform and callback, then dispatches on the ordinal. Ordinals outside 0 to 5
     * do nothing further.
     */
    public final void share() {
        Activity activity = this.activity;
        ShareManager shareManager = ShareManager.getInstance(activity);
        ShareCallback shareCallback = this.callback;
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(shareManager);
        }
        shareManager.shareMedia = this.shareMedia;
        shareManager.callbackRef = new WeakReference<>(shareCallback);
        int ordinal = shareManager.shareMedia.ordinal();
        ShareData shareData = this.shareData;
        switch (ordinal) {
            // Ordinals 2 and 3 go through TencentShareManager, which is initialised with the
            // UrlProvider registered for this platform in ShareConfig.handlers.
            case 2:
            case 3: {
                TencentShareManager.getInstance().init(activity, (ShareConfig.UrlProvider) ShareConfig.handlers.get(shareManager.shareMedia));
                TencentShareManager tencentShareManager = TencentShareManager.getInstance();
                SHARE_MEDIA share_media = this.shareMedia;
                QqUiListener qqUiListener = new QqUiListener();
                new WeakReference<>(shareCallback);
                tencentShareManager.listener = qqUiListener;
                // If there is no Tencent instance, or isQQInstalled returns false, a
                // MultiActionRunnable carrying the callback and a message is posted through
                // ShareExecutor and nothing is shared.
                if (tencentShareManager.tencent == null) {
                    ShareExecutor.post(new MultiActionRunnable(2, shareCallback, "分享失败，请查看AndroidManifest的配置"));
                    break;
                }
                if (!tencentShareManager.isQQInstalled()) {
                    ShareExecutor.post(new MultiActionRunnable(2, shareCallback, "未安装QQ"));
                    break;
                }
                ShareExecutor.executor.execute(new ShareTaskRunnable(tencentShareManager, shareData, share_media, shareCallback));
                break;
            }
            // Ordinals 4 and 5 register WeixinShareHelper with the application context and this
            // platform's handler, and overwrite the helper's shareMedia on each call.
            case 4:
            case 5: {
                WeixinShareHelper.getInstance().register(activity.getApplicationContext(), (ShareConfig.ShareHandler) ShareConfig.handlers.get(shareManager.shareMedia));
                WeixinShareHelper weixinShareHelper = WeixinShareHelper.getInstance();
                weixinShareHelper.shareMedia = this.shareMedia;
                IWXAPI iwxapi = weixinShareHelper.api;
                // The callback is stored and the task queued only when the API object exists and
                // reports the app installed. Otherwise the callback, if any, receives onShareError
                // tagged WEIXIN, whichever of ordinals 4 or 5 was chosen.
                if (iwxapi != null && iwxapi.isWXAppInstalled()) {
                    weixinShareHelper.callbackRef = new WeakReference<>(shareCallback);
                    // Outside the main process the WeChat result is routed back through the IPC provider.
                    if (!WidgetGlobal.application.getPackageName().equals(AppInfoUtils.getCurrentProcessName(WidgetGlobal.application.getApplicationContext()))) {
                        RemoteCallback remoteCallback = new RemoteCallback(new WeixinShareResultListener(weixinShareHelper), DuThreadPool.mainHandler);
                        if (!TextUtils.isEmpty("setWeixinShareCallback")) {
                            // Any failure in the provider call is printed and ignored, so the
                            // share task below is still queued.
                            try {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("RemoteCallback", remoteCallback);
                                Uri uri = Uri.parse("content://com.torveria.duapp.ipc/call/setWeixinShareCallback");
                                WidgetGlobal.application.getApplicationContext()
                                        .getContentResolver().call(uri, "setWeixinShareCallback", null, bundle);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    ShareExecutor.executor.execute(new WeixinShareTask(weixinShareHelper, shareData));
                    // Growth is reported with tag "3" right after the task is queued, before it
                    // runs, so the report does not depend on the share succeeding.
                    ShareGrowthReporter.reportGrowth(shareData, "3");
                    break;
                }
                if (shareCallback != null) {
                    shareCallback.onShareError(SHARE_MEDIA.WEIXIN, new Throwable("weixin not install"));
                }
                break;
            }
            // Ordinal 0 is handled as SHARE_MEDIA.SINA. A missing app gives a toast and no
            // callback, a handler without a url gives onShareError, and otherwise
            // WeiboShareHandler observes the activity, gets the callback and has registerApp2
            // called.
            case 0: {
                WeiboShareHandler weiboShareHandler = WeiboShareHandler.getInstance();
                if (activity != null && shareData != null) {
                    SHARE_MEDIA share_media = SHARE_MEDIA.SINA;
                    if (!ShareAppInstallChecker.isAppInstalled(share_media)) {
                        ToastUtils.showToast("未安装微博App");
                        break;
                    }
                    ShareConfig.ShareHandler shareHandler = (ShareConfig.ShareHandler) ShareConfig.handlers.get(share_media);
                    if (shareHandler != null && shareHandler.url != null) {
                        if (activity instanceof LifecycleOwner) {
                            ((LifecycleOwner) activity).getLifecycle().addObserver(weiboShareHandler);
                        }
                        weiboShareHandler.shareCallback = shareCallback;
                        weiboShareHandler.registerApp2(activity);
                        break;
                    }
                    if (shareCallback != null) {
                        shareCallback.onShareError(share_media, new Throwable("platform or appId is null"));
                    }
                }
                break;
            }
            // Ordinal 1 uses DouYinHandler and shares only images. Types 2 and 3 mean no file is
            // set and media is a ShareImage, so the cast below holds; any other type ends without
            // calling the callback.
            case 1: {
                DouYinHandler.getInstance().initSdk();
                DouYinHandler douYinHandler = DouYinHandler.getInstance();
                if (activity != null && shareData != null) {
                    if (activity instanceof LifecycleOwner) {
                        ((LifecycleOwner) activity).getLifecycle().addObserver(douYinHandler);
                    }
                    douYinHandler.listener = shareCallback;
                    int shareType = shareData.getShareType();
                    if (shareType != 2 && shareType != 3) {
                        break;
                    }
                    // Depending on the image source, getFile may download, decode or write a cache
                    // file here. A missing or non-regular file ends the branch without a callback
                    // or growth report.
                    File file = ((ShareImage) shareData.media).getFile();
                    if (file != null && file.isFile()) {
                        String text = shareData.text;
                        douYinHandler.shareImage(file.getAbsolutePath(), activity, text, shareCallback);
                        ShareGrowthReporter.reportGrowth(shareData, "4");
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
