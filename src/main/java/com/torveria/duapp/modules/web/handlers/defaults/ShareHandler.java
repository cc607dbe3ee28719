/*
 * Starts a share from a page and reports its progress back asynchronously. handleRequest posts a
 * ShareRunnable to the main thread and returns the payload at once. ShareCallback later sends JSON
 * with status, type and eventId to the page under shareByChannelCb, through the handler's
 * callback. The status is "0" on start and on error, "100" on success and "200" on cancel.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.core.AbstractWebViewController;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * H5发起分享，分享状态通过 shareByChannelCb 回传
 * <p>
 * APP->H5
 * {
 * "status": "string", //分享状态
 * "type": "string",  //同发起时一致
 * "eventId": "string" // 同发起时一致
 * }
 */
public final class ShareHandler implements JockeyRequestHandler {

    @Nullable
    public final JsBridgeCallback callback;

    /**
     * The controller is the reply channel for every ShareCallback tied to this handler; if it is
     * null, shares still run but nothing is reported.
     */
    public ShareHandler(@Nullable AbstractWebViewController controller) {
        this.callback = controller;
    }

    @NotNull
    @Override
    public Map<Object, Object> handleRequest(@Nullable Context context, @NotNull Map<Object, Object> data) {
        // Non-Activity contexts, including null, start no share and only get the unchanged payload
        // back.
        if (context instanceof Activity) {
            DuThreadPool.postToMainThread(new ShareRunnable(data, this, context));
        }
        return data;
    }


    public final static class ShareCallback implements app.share.callback.ShareCallback {
        /**
         * The reference is weak so that a pending share does not keep the handler alive; once the
         * handler is collected, every callback quietly does nothing.
         */
        @NotNull
        public final WeakReference<ShareHandler> handlerRef;
        @Nullable
        public final String eventType;
        @Nullable
        public final String eventId;

        public ShareCallback(@Nullable ShareHandler handler, @Nullable String type, @Nullable String eventId) {
            this.eventType = type;
            this.eventId = eventId;
            handlerRef = new WeakReference<>(handler);
        }

        /**
         * The status is sent as a string: buildResult(100, "image", "e1") yields a JSON object
         * whose status is "100", type is "image" and eventId is "e1".
         */
        public static String buildResult(int status, String type, String eventId) {
            return JSON.toJSONString(MapsKt.mutableMapOf(TuplesKt.to("status", String.valueOf(status)), TuplesKt.to("type", type), TuplesKt.to("eventId", eventId)));
        }


        @Override
        public void onShareStart(@Nullable SHARE_MEDIA shareMedia) {
            // Each callback follows the same chain: the handler must still be alive, the callback
            // must be present, and then a JSON result goes out under shareByChannelCb.
            ShareHandler handler = handlerRef.get();
            if (handler != null) {
                JsBridgeCallback callback = handler.callback;
                if (callback != null) {
                    String result = buildResult(0, eventType, eventId);
                    callback.respondWithValue("shareByChannelCb", result);
                }
            }
        }

        @Override
        public void onShareSuccess(@Nullable SHARE_MEDIA shareMedia) {
            ShareHandler handler = handlerRef.get();
            if (handler != null) {
                JsBridgeCallback callback = handler.callback;
                if (callback != null) {
                    String result = buildResult(100, eventType, eventId);
                    callback.respondWithValue("shareByChannelCb", result);
                }
            }
        }

        @Override
        public void onShareCancel(@Nullable SHARE_MEDIA shareMedia) {
            ShareHandler handler = handlerRef.get();
            if (handler != null) {
                JsBridgeCallback callback = handler.callback;
                if (callback != null) {
                    String result = buildResult(200, eventType, eventId);
                    callback.respondWithValue("shareByChannelCb", result);
                }
            }
        }

        /**
         * The throwable and shareMedia are not passed to the page; only status 0 with the stored
         * type and eventId is sent.
         */
        @Override
        public void onShareError(@Nullable SHARE_MEDIA shareMedia, @Nullable Throwable throwable) {
            ShareHandler handler = handlerRef.get();
            if (handler != null) {
                JsBridgeCallback callback = handler.callback;
                if (callback != null) {
                    String result = buildResult(0, eventType, eventId);
                    callback.respondWithValue("shareByChannelCb", result);
                }
            }
        }
    }
}
