/*
 * Receives the media picker's result from React Native, takes the first picked item and uploads
 * its local file, then reports the upload through the JS callback. When isVideo is set,
 * FileUploadUtil.uploadFile runs with a VideoUploadCallback; otherwise uploadImgToOss runs with an
 * ImageUploadCallback. Both callbacks get the item's metadata, which is read here before the
 * upload starts. Nothing is uploaded when the result is missing, the first item is not a HashMap,
 * or no activity is current.
 */
package com.torveria.duapp.libs.seller_rn.dubridge;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.torveria.duapp.libs.seller_rn.utils.FileUploadUtil;
import com.torveria.duapp.modules.rn.utils.ReadableUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class MediaPickCallback implements Callback {
    public final boolean isVideo;
    public final DuSellerBridgeModule module;
    public final Callback callback;

    public MediaPickCallback(boolean z, DuSellerBridgeModule duSellerBridgeModule, Callback callback) {
        this.isVideo = z;
        this.module = duSellerBridgeModule;
        this.callback = callback;
    }

    @Override // com.facebook.react.bridge.Callback
    public void invoke(Object[] objArr) {
        WritableArray writableArray = null;
        // The picked items arrive as a WritableArray in the second argument, and anything else
        // ends the call.
        Object orNull = ArraysKt.getOrNull(objArr, 1);
        if (orNull instanceof WritableArray) {
            writableArray = (WritableArray) orNull;
        }
        if (writableArray == null) {
            return;
        }
        Object firstOrNull = CollectionsKt.firstOrNull(ReadableUtils.readableArrayToList((ReadableArray) writableArray));
        // Only a HashMap item is handled, and an empty list gives null, which is skipped.
        if (firstOrNull instanceof HashMap) {
            Map map = (Map) firstOrNull;
            // String.valueOf turns a missing localPath into the text "null", so a File is still
            // built.
            final String valueOf = String.valueOf(map.get("localPath"));
            File file = new File(valueOf);
            map.get("type");
            DuSellerBridgeModule duSellerBridgeModule = this.module;
            Callback callback = this.callback;
            if (this.isVideo) {
                Activity currentActivity = duSellerBridgeModule.getCurrentActivity();
                // Without a current activity the upload is skipped, and in that case the JS
                // callback is never invoked.
                if (currentActivity != null) {
                    // The metadata is captured now and passed to the upload callback, which reads
                    // it only when the upload finishes.
                    final Object obj = map.get("width");
                    final Object obj2 = map.get("height");
                    final Object obj3 = map.get("fileSize");
                    final Object obj4 = map.get("duration");
                    FileUploadUtil.uploadFile(currentActivity, file, new VideoUploadCallback(obj, obj2, duSellerBridgeModule, obj3, obj4, callback));
                    return;
                }
                return;
            }
            final Object obj5 = map.get("width");
            final Object obj6 = map.get("height");
            Activity currentActivity2 = duSellerBridgeModule.getCurrentActivity();
            if (currentActivity2 != null) {
                FileUploadUtil.uploadImgToOss(currentActivity2, file, new ImageUploadCallback(obj5, obj6, callback));
            }
        }
    }
}
