/*
 * Animation listener that counts advanced frames into the options' currentLoop, capped at
 * loopCount, and forwards start and stop events to the options' LoadCallback.
 */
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
        // Counting stops at loopCount and is off when loopCount is 0 or less.
        if (options.loopCount > 0) {
            if (options.currentLoop < options.loopCount) {
                // With loopCount 3 and currentLoop starting at 0, the count climbs 1, 2, 3 and
                // then stays at 3, so frames alone never push it above loopCount.
                options.currentLoop++;
            }
        }
    }

    @Override
    public final void onStart(@Nullable Drawable drawable) {
        // onStart is skipped only when currentLoop exceeds loopCount; onStop always
        // reports completion.
        if (options.currentLoop > options.loopCount) {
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
