/*
 * Wraps a native handle that the native create() returns when the object is constructed. Each
 * public method forwards to its native counterpart with that handle, or returns a fixed fallback
 * value when the handle is 0. release() frees the handle and sets it to 0, so every later call
 * takes the fallback path.
 */
package com.torveria.media.exif;

import android.text.TextUtils;

import java.io.File;

public class ExifImpl implements IExif {
    /**
     * Set once at construction by the native create(); a value of 0, whether create returned it or
     * release() has run, means no native object exists.
     */
    private long mId = create();

    @Override
    public int extractVideo(final String outputFilePathName, final String outputFolderPath) {
        if (mId == 0) {
            return -1;
        }
        return extractVideo(mId, outputFilePathName, outputFolderPath);
    }

    @Override
    public int getMotionPhotoVersion() {
        if (mId == 0) {
            return 0;
        }
        return getMotionPhotoVersion(mId);
    }

    @Override
    public boolean isLivePhoto() {
        if (mId == 0) {
            return false;
        }
        return isLivePhoto(mId);
    }

    @Override
    public void release() {
        if (mId == 0) {
            return;
        }
        release(mId);
        // Resetting to 0 makes a second release() a no-op and makes every other method return its
        // no-handle value instead of passing a freed handle to native code.
        mId = 0;
    }

    @Override
    public int setPath(final String path) {
        int ret;
        if (mId == 0) {
            return -1;
        }
        if (TextUtils.isEmpty(path)) {
            return -2;
        }
        // Return codes: -1 means no handle, -2 an empty path, -3 a missing file, and -4 that
        // File.exists() threw; only 0 lets the native setPath supply the final code.
        ret = -4;
        try {
            if (new File(path).exists()) {
                ret = 0;
            } else {
                ret = -3;
            }
        } catch (final Exception ignore) {}
        if (ret == 0) {
            ret = setPath(mId, path);
        }
        return ret;
    }

    private native long create();
    private native void release(final long id);
    private native int setPath(final long id, final String path);
    private native int extractVideo(final long id,
                                   final String outputFilePathName,
                                   final String outputFolderPath);

    private native int getMotionPhotoVersion(long id);
    private native boolean isLivePhoto(final long id);
}
