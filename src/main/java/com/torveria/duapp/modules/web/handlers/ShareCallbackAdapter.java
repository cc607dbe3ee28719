/*
 * Forwards ShareCallback events to the H5 page as a "shareSuccess" response built by
 * ShareResultHandler.buildShareResult, using the handler's controller. Nothing is sent when that
 * controller is null. Start and error both send status 0, cancel sends 200, and success sends
 * nothing. An error also shows the throwable through ShareUtil.
 */
package com.torveria.duapp.modules.web.handlers;

import app.share.callback.ShareCallback;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.modules.share.ShareUtil;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;

import org.jetbrains.annotations.Nullable;

/**
 * 分享回调适配器
 * <p>
 * 将 ShareCallback 的回调转为发给 H5 的分享结果事件
 *
 */
public final class ShareCallbackAdapter implements ShareCallback {
  public final ShareResultHandler handler;

  public ShareCallbackAdapter(ShareResultHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onShareStart(@Nullable SHARE_MEDIA shareMedia) {
    JsBridgeCallback webViewController = handler.webViewController;
    if (webViewController != null) {
      webViewController.respondWithValue("shareSuccess", ShareResultHandler.buildShareResult(handler, 0, shareMedia));
    }
  }

  @Override
  public final void onShareSuccess(@Nullable SHARE_MEDIA shareMedia) {
  }

  @Override
  public final void onShareCancel(@Nullable SHARE_MEDIA shareMedia) {
    JsBridgeCallback webViewController = handler.webViewController;
    if (webViewController != null) {
      // For example, cancelling a WEIXIN share sends {"status":200,"platform":"wechat"}.
      webViewController.respondWithValue("shareSuccess", ShareResultHandler.buildShareResult(handler, 200, shareMedia));
    }
  }

  @Override
  public final void onShareError(@Nullable SHARE_MEDIA shareMedia, @Nullable Throwable throwable) {
    JsBridgeCallback webViewController = handler.webViewController;
    if (webViewController != null) {
      webViewController.respondWithValue("shareSuccess", ShareResultHandler.buildShareResult(handler, 0, shareMedia));
    }

    ShareUtil.showError(throwable);
  }
}
