package com.torveria.duapp.libs.duimageloaderview.decoder.duanimation;

/**
 * Passed to backend.decodeFrame by FrameDecodeTask. It carries the drawable and the index of the
 * frame being decoded.
 */
public final class DrawableFrameCallback implements DuAnimationBitmapBackend.FrameListener {

    public final int frameIndex;
    public final AnimatedDrawable drawable;

    public DrawableFrameCallback(AnimatedDrawable drawable, int frameIndex) {
        this.drawable = drawable;
        this.frameIndex = frameIndex;
    }

    /** Shows the decoded frame: the drawable's handler takes playback on from it. */
    @Override
    public void onFrameDecoded() {
        AnimatedDrawable.scheduleFrame(drawable, frameIndex);
    }
}
