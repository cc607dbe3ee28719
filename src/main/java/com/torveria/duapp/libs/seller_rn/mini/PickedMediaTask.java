package com.torveria.duapp.libs.seller_rn.mini;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.torveria.duapp.common.bean.ImageViewModel;

import java.io.File;
import java.util.List;

/**
 * Hands the images or videos picked for pickImage (request 1002) to the pick callback, one map per
 * item in the form MediaPickCallback reads: localPath, type, width, height, fileSize, duration.
 * Runs off the main thread because it reads each file's size.
 */
public final class PickedMediaTask implements Runnable {
    public final MiniAppBridge bridge;
    public final List<ImageViewModel> items;

    public PickedMediaTask(MiniAppBridge bridge, List<ImageViewModel> items) {
        this.bridge = bridge;
        this.items = items;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Callback callback = this.bridge.imagePickCallback;
        if (callback == null) {
            return;
        }
        this.bridge.imagePickCallback = null;
        WritableArray array = Arguments.createArray();
        for (ImageViewModel item : this.items) {
            WritableMap map = Arguments.createMap();
            String path = item.path != null ? item.path : "";
            map.putString("localPath", path);
            map.putInt("type", item.type);
            map.putInt("width", item.width);
            map.putInt("height", item.height);
            map.putDouble("fileSize", path.isEmpty() ? 0 : new File(path).length());
            map.putDouble("duration", item.duration);
            array.pushMap(map);
        }
        callback.invoke(null, array);
    }
}
