/*
 * Starts a share of the prepared ShareParams to one platform from an Activity and routes the
 * platform's result events. create wires a controller to a WeakShareCallback and holds the
 * Activity weakly, so neither the controller nor the Activity is kept alive by these references.
 * Callers set request, and optionally listener, before calling share. share passes everything to
 * ShareRequestBuilder.build, handing it listener if set and otherwise the internal callback, which
 * forwards main-thread events to listener or falls back to toasts.
 */
package com.torveria.duapp.modules.share;

import android.app.Activity;

import app.log2.AppLogger;
import app.share.callback.ShareCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;
import com.torveria.duapp.modules.share.entity.ShareLauncher;

import java.lang.ref.WeakReference;

public final class ShareController {

  /**
   * Must be set before share; while it is null, share does nothing.
   */
  public ShareParams request;

  public ShareRequestBuilder builder;

  /**
   * Launcher returned by the last successful build; null when the build returned null.
   */
  public ShareLauncher shareEntity;

  public WeakShareCallback callback;
  /**
   * Caller's own handler; when set, share passes it straight to the builder and the toast
   * fallbacks are skipped.
   */
  public ShareCallback listener;

  public WeakReference<Activity> activityRef;

  public static final class WeakShareCallback implements ShareCallback {
    /**
     * Held weakly so the callback the platform keeps does not pin the controller; once the
     * controller is collected, every event is dropped.
     */
    public WeakReference<ShareController> controller;

    @Override
    public final void onShareStart(final SHARE_MEDIA platfrom_type) {
      final ShareController controller = this.controller.get();
      if (controller == null) {
        return;
      }
      // Events arriving off the main thread are ignored, not posted, since every path here ends in
      // a listener call or a UI toast.
      if (!ShareUtil.isMainThread()) {
        return;
      }
      if (controller.listener != null) {
        controller.listener.onShareStart(platfrom_type);
      } else if (SHARE_MEDIA.QQ != platfrom_type) {
        ToastUtils.showToast("分享取消");
      }
    }

    @Override
    public final void onShareSuccess(final SHARE_MEDIA platfrom_type) {
      final ShareController controller = this.controller.get();
      if (controller == null) {
        return;
      }
      if (!ShareUtil.isMainThread()) {
        return;
      }
      if (controller.listener != null) {
        controller.listener.onShareSuccess(platfrom_type);
      }
    }

    @Override
    public final void onShareCancel(final SHARE_MEDIA platfrom_type) {
      final ShareController controller = this.controller.get();
      if (controller == null) {
        return;
      }
      if (!ShareUtil.isMainThread()) {
        return;
      }
      if (controller.listener != null) {
        controller.listener.onShareCancel(platfrom_type);
      } else {
        ToastUtils.showToast("分享成功");
      }
    }

    @Override
    public final void onShareError(final SHARE_MEDIA platfrom_type, final Throwable throwable) {
      final ShareController controller = this.controller.get();
      if (controller == null) {
        return;
      }
      if (!ShareUtil.isMainThread()) {
        return;
      }
      if (controller.listener != null) {
        controller.listener.onShareError(platfrom_type, throwable);
      } else {
        // With no listener, ShareUtil.showError picks the toast text from the throwable's message.
        ShareUtil.showError(throwable);
      }
    }
  }
  
  public static ShareController create(Activity activity) {
    ShareController shareController = new ShareController();
    WeakShareCallback weakShareCallback =new WeakShareCallback();
    weakShareCallback.controller = new WeakReference<>(shareController);
    shareController.callback = weakShareCallback;
    shareController.activityRef = new WeakReference<>(activity);
    shareController.builder = new ShareRequestBuilder();
    return shareController;
  }
  
  public final void share(SHARE_MEDIA shareMedia) {
    if (request == null) return;
    try {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        ShareRequestBuilder shareRequestBuilder = builder;
        ShareParams shareParams = request;
        ShareCallback shareCallback = listener;
        // listener is read at call time, so a listener set any time after create still bypasses
        // the weak callback.
        if (shareCallback == null) {
          shareCallback = callback;
        }
        shareEntity = shareRequestBuilder.build(shareMedia, activity, shareParams, shareCallback);
    } catch (Exception e) {
        AppLogger.errorWithThrowable("分享报错", e);
        e.printStackTrace();
    }
  }

}
