/*
 * Sends one image to the Douyin app through its open SDK and keeps the caller's share callback
 * only as long as the calling activity lives. A single lazily made handler holds the callback and
 * its owner. shareImage stores them, observes the activity's lifecycle, builds and sends the share
 * request, and reports failed sends to analytics. On the owner's destroy, onStateChanged drops the
 * callback so the activity is not held past its end.
 */
package com.torveria.duapp.modules.thirdlogin.douyin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import maps.MapBuilder2;

import app.share.ShareAppInstallChecker;
import app.share.callback.ShareCallback;

public class DouYinHandler implements LifecycleEventObserver {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile DouYinHandler instance = null;

    public ShareCallback listener;

    /**
     * The activity that supplied the current listener. It is null when the caller is not a
     * LifecycleOwner, and the listener then stays until the next share replaces it.
     */
    private LifecycleOwner listenerOwner;

    private DouYinHandler() {
        super();
    }


    public static DouYinHandler getInstance() {
        if (instance == null) {
            synchronized (DouYinHandler.class) {
                if (instance == null) {
                    instance = new DouYinHandler();
                }
            }
        }
        return instance;
    }


    public final void shareImage(String imagePath, Activity activity, String hashTag, ShareCallback listener) {
        if (activity == null) {
            return;
        }
        // Each call replaces the previous listener and owner; only the latest share's callback is
        // kept.
        this.listener = listener;
        this.listenerOwner = null;
        if (activity instanceof LifecycleOwner) {
            this.listenerOwner = (LifecycleOwner) activity;
            ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        }
        // A missing app only shows a toast; the request is still built and sent.
        if (!ShareAppInstallChecker.isAppInstalled(SHARE_MEDIA.DOUYIN)) {
            ToastUtils.showEmptyToast();
        }
        ArrayList<String> imagePathList = new ArrayList<>();

        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(activity);
        // With file-provider support on API 24 and up, a content URI whose authority is the
        // package name plus ".fileProvider" is sent instead of the raw path.
        if (douYinOpenApi.isShareSupportFileProvider() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File imageFile = new File(imagePath);
            Uri imageFileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", imageFile);
            // Lets the Douyin app read the shared file through the content URI.
            activity.grantUriPermission("com.ss.android.ugc.aweme", imageFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imagePathList.add(imageFileUri.toString());
        } else {
            imagePathList.add(imagePath);
        }
        Share.Request request = new Share.Request();
        // Names the entry activity so the Douyin app returns its result there.
        request.callerLocalEntry = DouYinEntryActivity.class.getName();
        ImageObject imageObject = new ImageObject();
        imageObject.mImagePaths = imagePathList;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = imageObject;
        request.mMediaContent = mediaContent;
        if (!TextUtils.isEmpty(hashTag)) {
            ArrayList<String> hashTagList = new ArrayList<>();
            hashTagList.add(hashTag);
            request.mHashTagList = hashTagList;
        }

        boolean share = douYinOpenApi.share(request);
        if (!share) {
            // The failure report holds Int1 "1", the image path, the calling activity's class, the
            // hashtag, and the listener's class name or a fixed marker when there is none. String3
            // and String4 are left null.
            HashMap map = MapBuilder2.of("Int1", "1", "String1", imagePath);
            map.put("String2", activity.getClass().getName());
            map.put("String3", null);
            map.put("String4", null);
            map.put("String5", hashTag);
            map.put("String6", listener == null ? "空" : listener.getClass().getName());
            BM.growth().report("DouYinShareFailed", map);
        }
    }


    public final void initSdk() {
        DouYinOpenApiFactory.init(new DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"));
    }


    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            // The observer is removed on every destroy, but the listener is cleared only for its
            // own owner. A later share from another activity therefore keeps its callback when an
            // earlier activity is destroyed.
            if (source == listenerOwner) {
                listener = null;
                listenerOwner = null;
            }
        }
    }
}
