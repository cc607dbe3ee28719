/*
 * Process-wide singleton around the Tencent QQ SDK. init must run first: it stores the appid
 * provider, keeps a weak reference to the activity when given one, and creates the SDK instance
 * once. shareMedia checks that the instance matches the configured appid and that the activity is
 * alive, then posts the share through ShareExecutor. Results reach the shared listener through
 * onActivityResult.
 */
package com.torveria.duapp.modules.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.torveria.duapp.libs.duimageloaderview.loader.factrory.PreLoadEnqueueTask;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.MultiActionRunnable;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;
import com.torveria.duapp.modules.share.entity.ShareData;
import com.torveria.duapp.modules.share.util.ShareExecutor;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import app.share.callback.ShareCallback;
import qzone.QzoneBundleBuilder;
import share.config.ShareConfig;

import java.lang.ref.WeakReference;

public final class TencentShareManager {
    /**
     * Set only when init receives an Activity. Methods here call get() on it without a null check,
     * so init must have been given an Activity before they are used.
     */
    public WeakReference<Activity> activityRef;
    public Tencent tencent;
    public ShareConfig.UrlProvider sdkAppId;
    /**
     * The one listener passed to every SDK share call and to onActivityResultData.
     */
    public IUiListener listener;

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    public static volatile TencentShareManager instance;

    public static TencentShareManager getInstance() {
        if (instance == null) {
            synchronized (TencentShareManager.class) {
                if (instance == null) {
                    instance = new TencentShareManager();
                }
            }
        }
        return instance;
    }

    public final void shareMedia(SHARE_MEDIA platform, Bundle params, ShareData item, ShareCallback callback) {
        Tencent tencent = this.tencent;
        // Fails when the SDK instance is missing or was built for another appid. Example: init
        // with config A creates the instance for A, and a later init with config B only replaces
        // sdkAppId, so the comparison fails.
        if (tencent == null || !tencent.getAppId().equals(sdkAppId.getUrl())) {
            ShareExecutor.execute(new MultiActionRunnable(2, callback, "mTencent信息不正确，请确认appid"));
        } else if (activityRef.get() != null && !activityRef.get().isFinishing()) {
            // For Qzone the incoming bundle is replaced by one built from item. The builder is
            // passed along so QzoneShareRunnable can read its publish flag.
            if (platform == SHARE_MEDIA.QZONE) {
                QzoneBundleBuilder builder = new QzoneBundleBuilder(item);
                params = builder.build();
                ShareExecutor.execute(new QzoneShareRunnable(this, params, builder));
            } else {
                // Every other platform posts the bundle unchanged in a PreLoadEnqueueTask.
                ShareExecutor.execute(new PreLoadEnqueueTask(1, this, params));
            }
        } else {
            ShareExecutor.execute(new MultiActionRunnable(2, callback, "activity is null or finishing"));
        }
    }

    /**
     * Replaces the appid provider on every call, but creates the SDK instance only on the first.
     * Its file provider authority is the package name followed by ".fileProvider".
     */
    public final void init(Context context, ShareConfig.UrlProvider config) {
        this.sdkAppId = config;
        if (context instanceof Activity) {
            activityRef = new WeakReference<>((Activity) context);
        }
        if (tencent == null) {
            String url = config.getUrl();
            String packageName = context.getPackageName();
            String authority = packageName + ".fileProvider";
            tencent = Tencent.createInstance(url, context, authority);
            // Sets the SDK's permission-granted flag once, right after the instance is created.
            Tencent.setIsPermissionGranted(true);
        }
    }

    /**
     * False when init has not yet created the SDK instance.
     */
    public final boolean isQQInstalled() {
        return tencent != null && tencent.isQQInstalled(activityRef.get());
    }

    public final void shareToQQ(Bundle params) {
        tencent.shareToQQ(activityRef.get(), params, listener);
    }

    public final void shareToQzone(Bundle bundle, boolean hasPublish) {
        // Overwrites any appName already in the bundle with the current label.
        bundle.putString("appName", getAppName());
        if (hasPublish) {
            tencent.publishToQzone(activityRef.get(), bundle, listener);
        } else {
            tencent.shareToQzone(activityRef.get(), bundle, listener);
        }
    }

    /**
     * Returns the activity's label, or an empty string when the activity has been collected or the
     * label is empty. ShareTaskRunnable and shareToQzone write this value into their bundles.
     */
    public final String getAppName() {
        Activity activity = activityRef.get();
        if (activity != null) {
            ApplicationInfo applicationInfo = activity.getApplicationInfo();
            PackageManager packageManager = activity.getPackageManager();
            CharSequence cs = applicationInfo.loadLabel(packageManager);
            if (!TextUtils.isEmpty(cs)) {
                return cs.toString();
            }
        }
        return "";
    }

    /**
     * Forwards only QQ and QZONE results to the SDK, which delivers the outcome to listener;
     * results for other platforms are ignored.
     */
    public final void onActivityResult(SHARE_MEDIA platform, int requestCode, int resultCode, @Nullable Intent intent) {
        switch (platform) {
            case QQ:
            case QZONE:
                Tencent.onActivityResultData(requestCode, resultCode, intent, listener);
                break;
            default:
                break;
        }
    }

}
