package com.torveria.duapp.libs.duimageloaderview.loader.fresco;

import android.graphics.drawable.Drawable;

import com.torveria.duapp.libs.duimageloaderview.decoder.duanimation.NoOpAnimationListener;
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions;
import com.torveria.duapp.libs.duimageloaderview.options.LoadCallback;

import org.jetbrains.annotations.Nullable;

public final class FrameCountCallback extends NoOpAnimationListener {

    public final DuDrawableOptions options;

    public FrameCountCallback(DuDrawableOptions options) {
        this.options = options;
    }

    @Override
    public final void onFrameAdvance(@Nullable Drawable drawable) {
        // Counting stops at maxLoopCount and is off when maxLoopCount is 0 or less.
        if (options.maxLoopCount > 0) {
            if (options.currentLoopCount < options.maxLoopCount) {
                options.currentLoopCount++;
            }
        }
    }

    @Override
    public final void onStart(@Nullable Drawable drawable) {
        // onStart is skipped only when currentLoopCount exceeds maxLoopCount; onStop always
        // reports completion.
        if (options.currentLoopCount > options.maxLoopCount) {
            return;
        }
        LoadCallback cb = options.callback;
        if (cb != null) {
            cb.onStart();
        }
    }

    @Override
    public final void onStop(@Nullable Drawable drawable) {
        LoadCallback cb = options.callback;
        if (cb != null) {
            cb.onComplete();
        }
    }
}
