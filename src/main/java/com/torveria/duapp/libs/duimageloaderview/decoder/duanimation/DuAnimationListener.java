package com.torveria.duapp.libs.duimageloaderview.decoder.duanimation;

import android.graphics.drawable.Drawable;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;

/**
 * Listener for animation event callbacks.
 */
public abstract class DuAnimationListener implements AnimationListener {

    public abstract void onRelease();

    public abstract void onComplete();

    /**
     * Invoked when the animation enters a new loop.
     */
    public abstract void onFrameAdvance(Drawable drawable);

    /**
     * Invoked when the drawable is started.
     */
    public abstract void onStart(Drawable drawable);

    /**
     * Invoked when the drawable is stopped.
     */
    public abstract void onStop(Drawable drawable);

    /**
     * @param frameNumber  the index of the frame
     */
    public abstract void onFrameShown(int frameNumber);

    /**
     * @param loopNumber the loop number
     */
    public abstract void onLoopFinished(int loopNumber);

    /**
     * The Fresco AnimationListener callbacks are left empty. AnimatedDrawable drives only the
     * Du-specific callbacks (onStart, onStop, onFrameAdvance), so subclasses override these only
     * when attached to an AnimatedDrawable2.
     */
    @Override
    public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
    }

    @Override
    public void onAnimationRepeat(AnimatedDrawable2 drawable) {
    }

    @Override
    public void onAnimationReset(AnimatedDrawable2 drawable) {
    }

    @Override
    public void onAnimationStart(AnimatedDrawable2 drawable) {
    }

    @Override
    public void onAnimationStop(AnimatedDrawable2 drawable) {
    }

}
