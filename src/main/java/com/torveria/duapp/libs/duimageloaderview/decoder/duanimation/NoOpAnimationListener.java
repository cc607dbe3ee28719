/*
 * Empty DuAnimationListener that AnimatedDrawable uses as its default and puts back after stop, so
 * the drawable calls listener methods without null checks. The AnimationListener callbacks keep
 * the empty bodies from DuAnimationListener.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.duanimation;

import android.graphics.drawable.Drawable;

/**
 * Listener that ignores all animation events.
 */
public class NoOpAnimationListener extends DuAnimationListener {

    @Override
    public void onFrameShown(int frameNumber) {

    }

    @Override
    public void onLoopFinished(int loopNumber) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFrameAdvance(Drawable drawable) {

    }

    @Override
    public void onStart(Drawable drawable) {

    }

    @Override
    public void onStop(Drawable drawable) {

    }

    @Override
    public void onRelease() {

    }
}
