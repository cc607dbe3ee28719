package com.torveria.duapp.libs.duimageloaderview.decoder.duanimation;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;

import com.facebook.common.logging.FLog;
import com.facebook.common.references.CloseableReference;
import com.facebook.fresco.animation.backend.AnimationInformation;
import com.facebook.fresco.animation.bitmap.BitmapAnimationBackend;
import com.facebook.fresco.animation.bitmap.cache.FrescoFrameCache;
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendImpl;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;

/**
 * Decodes the frames of an AnimatedDrawable off the main thread. decodeFrame composes the asked
 * frame first and tells its listener, then goes on through the other frames in play order while
 * the status stays RUNNING, so the drawable's FrameHandler finds each frame in frameCache when its
 * time comes. stop() sets PAUSING and clears the cache.
 */
public final class DuAnimationBitmapBackend {

    public enum Status {
        RUNNING,
        PAUSING
    }

    /** The AnimatedDrawable's handler side; FrameHandler casts it back to reach the drawable. */
    public interface BackendCallback {
    }

    /** Told once the frame that decodeFrame was asked for is in the cache. */
    public interface FrameListener {
        void onFrameDecoded();
    }

    /** The decoded frames by index. get hands out the held reference: callers must not close it. */
    public static final class FrameCache {
        private final SparseArray<CloseableReference<Bitmap>> frames = new SparseArray<>();
        private final FrescoFrameCache frescoFrameCache;

        FrameCache(FrescoFrameCache frescoFrameCache) {
            this.frescoFrameCache = frescoFrameCache;
        }

        public synchronized CloseableReference<Bitmap> get(int index) {
            return frames.get(index);
        }

        synchronized void put(int index, CloseableReference<Bitmap> frame) {
            CloseableReference.closeSafely(frames.get(index));
            frames.put(index, frame);
            // The compositor reads earlier frames back through the Fresco cache.
            frescoFrameCache.onFrameRendered(index, frame, BitmapAnimationBackend.FRAME_TYPE_CREATED);
        }

        public synchronized void clear() {
            for (int i = 0; i < frames.size(); i++) {
                CloseableReference.closeSafely(frames.valueAt(i));
            }
            frames.clear();
            frescoFrameCache.clear();
        }
    }

    public final PlatformBitmapFactory bitmapFactory;
    public final FrameCache frameCache;
    public final AnimationInformation animationInformation;
    public final DuAnimatedImageCompositor compositor;
    public final AnimatedDrawableBackendImpl animationBackend;
    public final int width;
    public final int height;
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public volatile Status status = Status.PAUSING;
    public Rect bounds;
    public String imageUrl = "";

    public DuAnimationBitmapBackend(PlatformBitmapFactory bitmapFactory, FrescoFrameCache frescoFrameCache,
                                    AnimationInformation animationInformation, DuAnimatedImageCompositor compositor,
                                    AnimatedDrawableBackendImpl animationBackend, CloseableReference<Bitmap> previewBitmap) {
        this.bitmapFactory = bitmapFactory;
        this.frameCache = new FrameCache(frescoFrameCache);
        this.animationInformation = animationInformation;
        this.compositor = compositor;
        this.animationBackend = animationBackend;
        this.width = animationBackend.getWidth();
        this.height = animationBackend.getHeight();
        // The preview is frame 0 until the first decode replaces it.
        if (previewBitmap != null && previewBitmap.isValid()) {
            frameCache.frames.put(0, previewBitmap);
        }
    }

    /**
     * Frames are composed at the image's own size and the drawable scales them into its bounds,
     * so new bounds need no new frames.
     */
    public void updateBounds() {
    }

    /**
     * Decodes frame [index] (when not cached yet) and tells [listener]. With [restart] only that
     * frame is wanted (the drawable rests on it); otherwise the following frames are decoded too,
     * until every frame is cached or the status turns PAUSING.
     */
    public void decodeFrame(int index, boolean restart, FrameListener listener) {
        int count = animationInformation.getFrameCount();
        if (count <= 0) {
            return;
        }
        int first = Math.max(0, Math.min(index, count - 1));
        for (int n = 0; n < count; n++) {
            if (status == Status.PAUSING) {
                return;
            }
            int frame = (first + n) % count;
            if (!render(frame)) {
                return;
            }
            if (n == 0) {
                listener.onFrameDecoded();
                if (restart) {
                    return;
                }
            }
        }
    }

    private boolean render(int frame) {
        CloseableReference<Bitmap> cached = frameCache.get(frame);
        if (cached != null && cached.isValid()) {
            return true;
        }
        CloseableReference<Bitmap> bitmap = bitmapFactory.createBitmap(width, height,
                bitmapConfig != null ? bitmapConfig : Bitmap.Config.ARGB_8888);
        try {
            compositor.renderFrame(frame, bitmap.get());
        } catch (RuntimeException e) {
            FLog.e("DuAnimationBitmapBackend", "frame " + frame + " of " + imageUrl, e);
            CloseableReference.closeSafely(bitmap);
            return false;
        }
        frameCache.put(frame, bitmap);
        return true;
    }
}
