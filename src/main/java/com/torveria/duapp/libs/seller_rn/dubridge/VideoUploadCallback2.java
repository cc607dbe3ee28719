/*
 * Turns a video upload's outcome into one React Native callback result. A failure or a blank first
 * URL reports code -1 with a message through ReactUtils.invokeResult. A success passes a map whose
 * remoteUrl entry holds the first uploaded URL. Start and progress events are ignored.
 */
package com.torveria.duapp.libs.seller_rn.dubridge;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.torveria.duapp.modules.rn.utils.ReactUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.log2.AppLogger;

import org.jetbrains.annotations.NotNull;

import upload.UploadListener;

public final class VideoUploadCallback2 implements UploadListener {
    public final Callback callback;

    public VideoUploadCallback2(Callback callback) {
        this.callback = callback;
    }

    @Override // upload.UploadListener
    public final void onFailed(@NotNull Throwable error) {
        // The failure is logged under the SellerOrderMediaBridge tag, marked as video, before it
        // is reported, and a null error message falls back to "upload fail".
        AppLogger.getLogger("SellerOrderMediaBridge").d("media type is video,uploadSellerOrderCredential failed: " + error.getMessage(), (Throwable) null);
        String message = error.getMessage();
        if (message == null) {
            message = "upload fail";
        }
        ReactUtils.invokeResult(-1, message, this.callback);
    }

    @Override // upload.UploadListener
    public final void onStart() {
    }

    @Override // upload.UploadListener
    public final void onSuccess(@NotNull List<String> list) {
        // Only the first URL is used: for ["u1", "u2"] the result is {remoteUrl: "u1"}. An empty
        // list becomes "" here and then fails the blank check below with "upload empty".
        String firstOrNull = CollectionsKt.firstOrNull(list);
        if (firstOrNull == null) {
            firstOrNull = "";
        }
        if (StringsKt.isBlank(firstOrNull)) {
            ReactUtils.invokeResult(-1, "upload empty", this.callback);
            return;
        }
        WritableMap createMap = Arguments.createMap();
        createMap.putString("remoteUrl", firstOrNull);
        this.callback.invoke(null, createMap);
    }

    @Override // upload.UploadListener
    public final void onProgress(float progress) {
    }
}
