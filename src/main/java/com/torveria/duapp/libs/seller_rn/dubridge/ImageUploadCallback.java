/*
 * Receives the result of an image upload and reports it to a React Native callback. It uses the
 * width and height that MediaPickCallback read from the picked item before the upload started.
 * MediaPickCallback creates it for non-video picks and passes it to FileUploadUtil.uploadImgToOss.
 */
package com.torveria.duapp.libs.seller_rn.dubridge;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.torveria.duapp.libs.seller_rn.utils.FileUploadCallback;
import com.torveria.duapp.modules.rn.utils.MiniLog;

import org.jetbrains.annotations.NotNull;

/**
 * Sends an uploaded image to JS as url, width, height and type 1. onFailed logs and passes the
 * error message to the JS callback.
 */
public final class ImageUploadCallback implements FileUploadCallback {
    /**
     * These hold raw values from the pick result map, and only Integer or Long values are
     * forwarded.
     */
    public final Object width;
    public final Object height;
    public final Callback callback;

    public ImageUploadCallback(Object width, Object height, Callback callback) {
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    @Override // com.torveria.duapp.libs.seller_rn.utils.FileUploadCallback
    public void onFailed(int i, @NotNull String str) {
        MiniLog.error("DuSellerBridgeModule", "-upload onFailed " + i + ", " + str);
        // The message goes in the callback's first argument, which is the slot that onSuccess
        // leaves as an empty string.
        this.callback.invoke("upload onFailed " + i + ", " + str);
    }

    @Override // com.torveria.duapp.libs.seller_rn.utils.FileUploadCallback
    public void onSuccess(@NotNull String str) {
        WritableMap createMap = Arguments.createMap();
        createMap.putString("url", str);
        Object obj = this.width;
        // An Integer is sent as an int, while a Long is widened to double because WritableMap has
        // no long setter, e.g. 1920L becomes 1920.0. Any other type, including null, leaves the
        // key out.
        if (obj instanceof Integer) {
            createMap.putInt("width", ((Number) obj).intValue());
        } else if (obj instanceof Long) {
            createMap.putDouble("width", ((Number) obj).longValue());
        }
        Object obj2 = this.height;
        if (obj2 instanceof Integer) {
            createMap.putInt("height", ((Number) obj2).intValue());
        } else if (obj2 instanceof Long) {
            createMap.putDouble("height", ((Number) obj2).longValue());
        }
        createMap.putInt("type", 1);
        // An empty first argument tells JS there was no error, and the map follows as the result.
        this.callback.invoke("", createMap);
    }
}
