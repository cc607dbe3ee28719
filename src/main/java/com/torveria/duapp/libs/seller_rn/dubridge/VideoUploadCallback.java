/*
 * Receives the result of a video upload and builds the JS result from the metadata that
 * MediaPickCallback read before uploading. It uses the bridge module's getAliiyunC helper to build
 * the snapshot URL. Each metadata field is added only when it arrived as a Long, and any other
 * type leaves that key out.
 */
package com.torveria.duapp.libs.seller_rn.dubridge;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.torveria.duapp.libs.seller_rn.utils.FileUploadCallback;
import com.torveria.duapp.libs.seller_rn.utils.StorageSpaceHelper;
import com.torveria.duapp.modules.rn.utils.MiniLog;

import org.jetbrains.annotations.NotNull;

/**
 * Sends an uploaded video to JS with url, fixed display size, thumbnail, formatted size and
 * duration. onFailed logs and passes the error text to the JS callback.
 */
public final class VideoUploadCallback implements FileUploadCallback {
    /**
     * These hold raw values from the pick result map, and the instanceof checks in onSuccess
     * decide which of them are used.
     */
    public final Object width;
    public final Object height;
    public final DuSellerBridgeModule module;
    public final Object fileSize;
    public final Object duration;
    public final Callback callback;

    public VideoUploadCallback(Object width, Object height, DuSellerBridgeModule module, Object fileSize, Object duration, Callback callback) {
        this.width = width;
        this.height = height;
        this.module = module;
        this.fileSize = fileSize;
        this.duration = duration;
        this.callback = callback;
    }

    @Override // com.torveria.duapp.libs.seller_rn.utils.FileUploadCallback
    public void onFailed(int i, @NotNull String str) {
        MiniLog.error("DuSellerBridgeModule", "-upload onFailed " + i + ", " + str);
        // Sends one error argument, in the same way as the failure path of ImageUploadCallback.
        this.callback.invoke("upload onFailed " + i + ", " + str);
    }

    @Override // com.torveria.duapp.libs.seller_rn.utils.FileUploadCallback
    public void onSuccess(@NotNull String str) {
        WritableMap createMap = Arguments.createMap();
        createMap.putString("url", str);
        Object obj = this.width;
        // Width, height and thumb are sent only when both width and height are Long; if either is
        // not, all three keys are left out.
        if (obj instanceof Long) {
            Object obj2 = this.height;
            if (obj2 instanceof Long) {
                DuSellerBridgeModule duSellerBridgeModule = this.module;
                // Landscape videos get a 432x352 thumbnail, portrait ones 352x432
                if (((Number) obj).longValue() > ((Number) obj2).longValue()) {
                    createMap.putInt("width", 432);
                    createMap.putInt("height", 352);
                    // The snapshot arguments differ by orientation: 432 and -1 for landscape, 0
                    // and 432 for portrait.
                    createMap.putString("thumb", duSellerBridgeModule.getAliiyunC().buildVideoSnapshotUrl(432, -1, str));
                } else {
                    createMap.putInt("width", 352);
                    createMap.putInt("height", 432);
                    createMap.putString("thumb", duSellerBridgeModule.getAliiyunC().buildVideoSnapshotUrl(0, 432, str));
                }
            }
        }
        Object obj3 = this.fileSize;
        if (obj3 instanceof Long) {
            // formatSize turns the raw fileSize number into text, which is sent as a string.
            createMap.putString("size", StorageSpaceHelper.formatSize(((Number) obj3).longValue()));
        }
        Object obj4 = this.duration;
        if (obj4 instanceof Long) {
            // The value is divided by 1000 and truncated, e.g. 65432 becomes 65, and the result is
            // then cast to int.
            createMap.putInt("duration", (int) (((Number) obj4).longValue() / 1000));
        }
        MiniLog.error("DuSellerBridgeModule", "-upload video success result:" + createMap);
        // An empty first argument signals success to JS, and the result map follows.
        this.callback.invoke("", createMap);
    }
}
