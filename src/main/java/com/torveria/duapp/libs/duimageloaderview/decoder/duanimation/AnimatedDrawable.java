/*
 * Plays an animated image as a Drawable. start queues a FrameDecodeTask on an executor, and after
 * the backend decodes the frame, DrawableFrameCallback calls scheduleFrame to post a message to
 * FrameHandler on the main looper. handleMessage takes that frame's bitmap from
 * backend.frameCache, makes it currentBitmap and invalidates, then posts the next frame's message
 * for now plus the shown frame's duration, so the handler's own messages keep playback going. A
 * message's obj is true only when its frame index wrapped to 0, and only those messages count
 * loops against loopCount. stop sets the backend to PAUSING, drops queued messages and clears the
 * frame cache.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.duanimation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.logging.FLog;
import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.fresco.animation.backend.AnimationInformation;
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig;

import java.util.concurrent.Executor;

public final class AnimatedDrawable extends Drawable implements Animatable {

    /**
     * Shared default, so listener calls never need a null check.
     */
    public static final NoOpAnimationListener NO_OP_LISTENER = new NoOpAnimationListener();

    /**
     * May be called from the decode thread, and the message runs on the main looper with obj
     * false, so it is treated as a plain frame and not as a loop boundary.
     */
    public static void scheduleFrame(AnimatedDrawable drawable, int nextFrame) {
        Handler handler = drawable.handler;
        Message msg = handler.obtainMessage();
        msg.obj = false;
        msg.arg1 = nextFrame;
        handler.sendMessage(msg);
    }

    public boolean running;

    public DuAnimationListener listener = NO_OP_LISTENER;

    public final FrameHandler handler;
    public final DuAnimationBitmapBackend backend;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

    /**
     * Frame index used by start when restarting, and the frame shown once a finite run has used up
     * its loops.
     */
    public int resumeFrame = 0;
    public boolean ended = false;
    public boolean released = false;

    /**
     * 0 plays without end, and a positive value is the number of full loops before playback stops.
     */
    public int loopCount;
    public int currentLoop;

    public Rect bounds;
    public Bitmap currentBitmap;

    /**
     * Binding the handler to the main looper makes handleMessage, the currentBitmap swaps and
     * invalidateSelf run on the UI thread, while frames are decoded on an executor.
     */
    public AnimatedDrawable(DuAnimationBitmapBackend backend) {
        this.backend = backend;
        AnimatedCallback callback = new AnimatedCallback(this);
        this.handler = new FrameHandler(Looper.getMainLooper());
        this.handler.callback = callback;
        this.handler.info = backend.animationInformation;
        this.handler.backend = backend;
    }



    /**
     * Example with loopCount 2: currentLoop 0 or 1 gives true and 2 gives false. loopCount 0 gives
     * true unless ended is set, and with looped true a currentLoop above loopCount also gives
     * false.
     */
    public boolean shouldAdvance(boolean looped) {
        if (ended) {
            return false;
        }
        if (looped && currentLoop > loopCount) {
            return false;
        }
        if (loopCount == 0) {
            return true;
        }
        if (currentLoop < loopCount) {
            return true;
        }
        return false;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Without a usable current frame it falls back to cached frame 0, and if that is also
        // missing or recycled nothing is drawn on this pass.
        if (currentBitmap == null || currentBitmap.isRecycled()) {
            CloseableReference<Bitmap> cloneReference = backend.frameCache.get(0);
            if (cloneReference == null || !cloneReference.isValid() || cloneReference.get() == null || cloneReference.get().isRecycled()) {
                FLog.d("DuAnimationDrawable", "图片要闪一下啦");
                return;
            }
            currentBitmap = cloneReference.get();
        }

        if (null == bounds) {
            canvas.drawBitmap(currentBitmap, 0, 0, paint);
        } else {
            canvas.drawBitmap(currentBitmap, null, bounds, paint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return backend.height;
    }

    @Override
    public int getIntrinsicWidth() {
        return backend.width;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds = bounds;
        if (backend != null) {
            backend.bounds = bounds;
            backend.updateBounds();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;

        listener.onStart(this);

        // A fresh drawable starts at frame 0, while one whose loops are used up starts from
        // resumeFrame with restart set.
        if (shouldAdvance(false)) {
            startTask(0, false);
        } else {
            startTask(resumeFrame, true);
        }
    }

    private void startTask(int frameIndex, boolean restart) {
        // Status is set before the task is queued, because FrameDecodeTask skips decoding when it
        // sees PAUSING.
        backend.status = DuAnimationBitmapBackend.Status.RUNNING;
        // Throws NullPointerException if AnimImagesExecutorSupplier.initialize was never called,
        // whichever executor is chosen next.
        AnimImagesExecutorSupplier supplier = Preconditions.checkNotNull(AnimImagesExecutorSupplier.instance, "AnimImagesExecutorSupplier was not initialized!");
        // Use the own frame executor if enabled, otherwise Fresco's decode executor
        Executor executor = DuImageGlobalConfig.enableNewAnimFrameExecutor
                ? supplier.executor
                : Fresco.getImagePipeline().getConfig().getExecutorSupplier().forDecode();
        executor.execute(new FrameDecodeTask(this, frameIndex, restart));
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        //通知Backend停止
        backend.status = DuAnimationBitmapBackend.Status.PAUSING;
        handler.removeCallbacksAndMessages(null);
        //释放Backend框架持有的缓存
        backend.frameCache.clear();
        listener.onStop(this);
        // A listener must be set again before the next start, or that run's events go to the no-op
        // listener.
        listener = NO_OP_LISTENER;
    }

    public static final class FrameHandler extends Handler {

        public DuAnimationBitmapBackend.BackendCallback callback;
        public AnimationInformation info;
        public DuAnimationBitmapBackend backend;

        public FrameHandler(Looper looper) {
            super(looper);
        }


        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);

            int num = msg.arg1;
            boolean looping = (Boolean) msg.obj;
            DuAnimationBitmapBackend.BackendCallback callback = this.callback;

            // At a loop boundary after the loops are used up, the message is dropped and nothing
            // more is scheduled.
            if (looping && !((AnimatedCallback) callback).drawable.shouldAdvance(true)) {
                //如果还在播放,但是超过了最大的轮询次数,直接return
                return;
            }

            AnimatedCallback realCallback = (AnimatedCallback) callback;
            AnimatedDrawable drawable = realCallback.drawable;
            CloseableReference<Bitmap> bitmapClone = drawable.backend.frameCache.get(num);

            // A loop has finished.
            if (looping && drawable.loopCount > 0 && drawable.currentLoop < drawable.loopCount) {
                // Example with loopCount 1: the first wrap raises currentLoop from 0 to 1 and
                // shouldAdvance then returns false. resumeFrame is then scheduled as a plain
                // message, which draws that frame and takes the stop branch.
                drawable.currentLoop++;
            }

            boolean bitmapReady = drawable.shouldAdvance(looping);
            if (looping) {
                if (bitmapReady) {
                    drawable.listener.onFrameAdvance(drawable);
                } else {
                    scheduleFrame(drawable, drawable.resumeFrame);
                    bitmapReady = false;
                }
            }

            // A wrapped frame is drawn only if playback goes on, and it must still be valid in the
            // cache, or the previous bitmap stays.
            if ((!looping || bitmapReady) && null != bitmapClone && bitmapClone.isValid()) {
                Bitmap bitmap = bitmapClone.get();
                if (bitmap != null && !bitmap.isRecycled()) {
                    drawable.currentBitmap = bitmap;
                    drawable.invalidateSelf();
                }
            }

            if (bitmapReady) {
                // With 3 frames, num 2 gives nextFrame 0, so the message's obj becomes true and
                // marks a loop boundary. The delay is the duration of frame num, the frame just
                // shown.
                int nextFrame = (num + 1) % info.getFrameCount();
                int diff = info.getFrameDurationMs(num) + 0;
                long animDelay = SystemClock.uptimeMillis() + diff;
                Message msgAnim = obtainMessage();
                msgAnim.obj = nextFrame == 0;
                msgAnim.arg1 = nextFrame;
                boolean isPause = backend.status == DuAnimationBitmapBackend.Status.PAUSING;
                if (!isPause) {
                    this.sendMessageAtTime(msgAnim, animDelay);//一个很巧妙的手法,用handler+looper来实现轮询
                }
            } else {
                // Only a plain message that cannot advance stops the drawable, because a looping
                // one has already scheduled resumeFrame.
                if (!looping) {
                    realCallback.drawable.stop();
                }
            }
        }
    }

    private static final class AnimatedCallback implements DuAnimationBitmapBackend.BackendCallback {
        final AnimatedDrawable drawable;

        AnimatedCallback(AnimatedDrawable drawable) {
            this.drawable = drawable;
        }

    }
}
