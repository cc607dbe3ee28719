package com.torveria.duapp.modules.share;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;

import java.lang.ref.WeakReference;

import app.share.callback.ShareCallback;

/**
 * The share in progress: which platform it goes to, whose callback hears the result, and the
 * screen it started from. One instance serves the app; the starting screen's lifecycle clears it
 * when that screen is destroyed, and onActivityResult hands the QQ SDK's result back to it.
 */
public final class ShareManager implements LifecycleObserver {
    private static ShareManager instance;

    public SHARE_MEDIA shareMedia;
    public WeakReference<ShareCallback> callbackRef;
    public ShareCallback listener;
    public WeakReference<Context> contextRef;

    private ShareManager() {
    }

    public static synchronized ShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShareManager();
        }
        instance.contextRef = new WeakReference<>(context);
        return instance;
    }

    public static ShareManager with(Context context) {
        return getInstance(context);
    }

    @Nullable
    public ShareCallback getCallback() {
        return callbackRef == null ? null : callbackRef.get();
    }

    /**
     * QQ and Qzone return their result to the starting activity; it is passed on to the Tencent
     * SDK, which calls the share's listener.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (shareMedia == SHARE_MEDIA.QQ || shareMedia == SHARE_MEDIA.QZONE) {
            TencentShareManager.getInstance().onActivityResult(shareMedia, requestCode, resultCode, data);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        listener = null;
        callbackRef = null;
        if (contextRef != null) {
            contextRef.clear();
        }
    }
}
