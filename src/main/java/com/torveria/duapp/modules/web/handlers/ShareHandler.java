/*
 * Passes web share requests to the native share flow and reports the outcome to the page.
 * handleRequest posts a ShareDialogTask to the main thread. ShareListener turns share callbacks
 * into "shareSuccess" bridge responses built by buildShareResult. The controller is held weakly,
 * so responses are dropped once it is gone while toasts still show.
 */
package com.torveria.duapp.modules.web.handlers;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.common.ui.BaseActivity;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.web.core.AbstractWebViewController;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.share.callback.ShareCallback;

public final class ShareHandler implements JockeyRequestHandler {

    @NotNull
    public final WeakReference<JsBridgeCallback> controllerRef;

    public ShareHandler(@Nullable AbstractWebViewController abstractWebViewController) {
        this.controllerRef = new WeakReference<>(abstractWebViewController);
    }

    @Override
    @Nullable
    public Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> map) {
        // A request with no map, or from outside a BaseActivity, is returned without posting
        // anything.
        if ((context instanceof BaseActivity) && map != null) {
            DuThreadPool.postToMainThread(new ShareDialogTask(map, context, this));
        }
        return map;
    }

    /**
     * Maps the channel to a platform name, using "" for null or for unlisted channels, then
     * serializes status and platform. For example, status 200 on WEIXIN_CIRCLE gives
     * {"status":200,"platform":"wechatMoment"}.
     */
    public static final String buildShareResult(ShareHandler shareHandler, int status, SHARE_MEDIA channel) {
        String platform = "";
        if (channel != null) {
            switch (channel) {
                case WEIXIN:
                    platform = "wechat";
                    break;
                case WEIXIN_CIRCLE:
                    platform = "wechatMoment";
                    break;
                case QQ:
                    platform = "qq";
                    break;
                case SINA:
                    platform = "weibo";
                    break;
                default:
                    platform = "";
                    break;
            }
        }
        return JSON.toJSONString(MapsKt.mapOf(TuplesKt.to("status", Integer.valueOf(status)), TuplesKt.to("platform", platform)));
    }

    /**
     * Every report uses the event name "shareSuccess", and only status tells them apart: 0 for
     * start and error, 200 for cancel.
     */
    public static final class ShareListener implements ShareCallback {

        @NotNull
        public final ShareHandler shareHandler;

        public ShareListener(@NotNull ShareHandler shareHandler) {
            this.shareHandler = shareHandler;
        }

        @Override
        public void onShareStart(@Nullable SHARE_MEDIA channel) {
            JsBridgeCallback jsBridgeCallback = this.shareHandler.controllerRef.get();
            if (jsBridgeCallback != null) {
                jsBridgeCallback.respondWithValue("shareSuccess", ShareHandler.buildShareResult(this.shareHandler, 0, channel));
            }
        }

        /**
         * A success sends no response and shows no toast.
         */
        @Override
        public void onShareSuccess(@Nullable SHARE_MEDIA shareMedia) {
        }

        @Override
        public void onShareCancel(@Nullable SHARE_MEDIA channel) {
            JsBridgeCallback jsBridgeCallback = this.shareHandler.controllerRef.get();
            if (jsBridgeCallback != null) {
                jsBridgeCallback.respondWithValue("shareSuccess", ShareHandler.buildShareResult(this.shareHandler, 200, channel));
            }
            // Cancel is the only callback that reports status 200, and it also shows a toast.
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onShareError(@Nullable SHARE_MEDIA channel, @Nullable Throwable throwable) {
            JsBridgeCallback jsBridgeCallback = this.shareHandler.controllerRef.get();
            if (jsBridgeCallback != null) {
                jsBridgeCallback.respondWithValue("shareSuccess", ShareHandler.buildShareResult(this.shareHandler, 0, channel));
            }
            ToastUtils.showToast("分享失败");
        }
    }
}
