/*
 * Runnable that AnimatedDrawable.startTask queues on a frame executor. It asks the backend to
 * decode frameIndex with restart and a DrawableFrameCallback that schedules the frame on the
 * drawable's handler.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.duanimation;

public final class FrameDecodeTask implements Runnable {

    public final int frameIndex;
    public final boolean restart;
    public final AnimatedDrawable drawable;

    public FrameDecodeTask(AnimatedDrawable drawable, int frameIndex, boolean restart) {
        this.drawable = drawable;
        this.frameIndex = frameIndex;
        this.restart = restart;
    }

    @Override
    public final void run() {
        // A stop that ran before this task began has set PAUSING, so no decode happens.
        if (drawable.backend.status != DuAnimationBitmapBackend.Status.PAUSING) {
            //生成下一帧
            DuAnimationBitmapBackend.FrameListener callback = new DrawableFrameCallback(drawable,this.frameIndex);
            drawable.backend.decodeFrame(frameIndex, restart, callback);
        }
    }
    
}
