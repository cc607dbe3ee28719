/*
 * Java wrapper around a native thumbnail extractor. The constructor creates the native instance
 * and a main-thread Handler. start validates its inputs, returning -1 to -5 for a missing handle,
 * empty path, null info, empty directory name or non-existent directory, and then starts native
 * extraction. Native code calls onThumbnail and onComplete, which post to the main thread. start
 * and release share lock, so release cannot zero the handle between start's final check and its
 * native call.
 */
package com.torveria.media.editor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;

public class ThumbnailImpl implements Thumbnail {

    public long nativeHandle;

    public OnVideoThumbnailListener thumbnailListener;

    public final Handler handler;

    public final Object lock = new Object();

    /**
     * 创建对象
     */
    public ThumbnailImpl() {
        handler = new Handler(Looper.getMainLooper());
        nativeHandle = create();
    }

    @Override
    public void setOnThumbnailListener(OnVideoThumbnailListener listener) {
        this.thumbnailListener = listener;
    }

    @Override
    public int start(String path, ThumbnailInfo thumbnailInfo) {
        // Unlocked early exit; the handle is checked again under the lock because release may run
        // in between.
        if (nativeHandle == 0) {
            return -1;
        }

        if (TextUtils.isEmpty(path)) {
            return -2;
        }

        if (thumbnailInfo == null) {
            return -3;
        }

        if (TextUtils.isEmpty(thumbnailInfo.getThumbnailDir())) {
            return -4;
        }

        // Only existence is tested, so a plain file with that name also passes.
        File thumbnailDir = new File(thumbnailInfo.getThumbnailDir());
        if (!thumbnailDir.exists()) {
            return -5;
        }

        synchronized (lock) {
            if (nativeHandle == 0) {
                return -1;
            }
            return start(nativeHandle, path, thumbnailInfo);
        }
    }

    @Override
    public void release() {
        synchronized (lock) {
            // The second and later calls find 0 and do nothing.
            if (nativeHandle != 0) {
                release(nativeHandle);
                nativeHandle = 0;
            }
        }
    }

    // Called from native code; forwards to the listener on the main thread.
    private void onThumbnail(String path, String image, int index, int total, int current_time) {
        handler.post(() -> {
            // The listener is read when the posted task runs, so whichever listener is set then
            // receives the event; with none set, the event is dropped.
            OnVideoThumbnailListener listener = thumbnailListener;
            if (listener != null) {
                listener.onThumbnail(path, image, index, total, current_time);
            }
        });
    }

    // Called from native code; forwards to the listener on the main thread.
    private void onComplete() {
        handler.post(() -> {
            // Same late read of the listener as onThumbnail.
            OnVideoThumbnailListener listener = thumbnailListener;
            if (listener != null) {
                listener.onComplete();
            }
        });
    }


    private native int start(long nativeHandle, String path, ThumbnailInfo thumbnailInfo);

    private native long create();

    private native void release(long nativeHandle);

}
