/*
 * Wraps a native frame extractor whose handle is created in the constructor and freed by release.
 * start checks the handle, path, file and timestamps under a shared lock and reports failures
 * through the listener. It then passes the handle and the current listener to native code.
 */
package com.torveria.media.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;

/**
 * 视频取帧接口
 */
public class VideoFrameExtract {
    /**
     * Native handle returned by create. Zero means released, and both release and start skip
     * native calls once it is zero.
     */
    private long mId;
    /**
     * Serialises start and release, so the handle cannot be freed while a start is being issued
     * with it.
     */
    private final Object mLock = new Object();
    private VideoFrameListener mVideoFrameListener;

    public VideoFrameExtract() {
        mId = create();
    }

    public void release() {
        synchronized (mLock) {
            if (mId == 0) return;
            release(mId);
            // The listener is cleared here, so a later start returns silently instead of reporting
            // -1, unless a new listener is set first.
            mVideoFrameListener = null;
            mId = 0;
        }
    }

    public void setVideoFrameListener(VideoFrameListener listener) {
        // This is not taken under mLock. The listener in place when start holds the lock is the
        // one handed to native code.
        this.mVideoFrameListener = listener;
    }

    /**
     * Without a listener it returns silently, because errors are reported only through it. Codes:
     * -1 released, -2 empty path, -3 no file at the path, -4 empty timestamp array.
     */
    public void start(String path, long[] timeSquares, float scale) {
        synchronized (mLock) {
            if (mVideoFrameListener == null) return;
            if (mId == 0) {
                mVideoFrameListener.onError(-1);
                return;
            }
            if (TextUtils.isEmpty(path)) {
                mVideoFrameListener.onError(-2);
                return;
            }
            // A path that names a file which does not exist is rejected here, before any native
            // work starts.
            if (!new File(path).exists()) {
                mVideoFrameListener.onError(-3);
                return;
            }
            if (timeSquares.length == 0) {
                mVideoFrameListener.onError(-4);
                return;
            }
            start(mId, path, timeSquares, scale, mVideoFrameListener);
        }
    }

    /**
     * jni接口
     */
    private native long create();

    private native void release(long id);

    /**
     * jni接口
     *
     * @param videoPath 输入视频路径
     * @param timeline 定点取帧的时间戳
     * @param scale 输出分辨率是输入的百分比
     */
    private native void start(long id, String videoPath, long[] timeline, float scale, VideoFrameListener listener);

    public interface VideoFrameListener {
        void onError(int code);

        void onFrame(Bitmap bitmap, long time);

        void onComplete();
    }
}
