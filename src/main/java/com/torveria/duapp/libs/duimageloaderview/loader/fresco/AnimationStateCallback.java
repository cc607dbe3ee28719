package com.torveria.duapp.libs.duimageloaderview.loader.fresco;

import android.graphics.drawable.Drawable;

import com.torveria.duapp.libs.duimageloaderview.decoder.duanimation.AnimatedDrawable;
import com.torveria.duapp.libs.duimageloaderview.decoder.duanimation.NoOpAnimationListener;
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions;
import com.torveria.duapp.libs.duimageloaderview.options.LoadCallback;

import org.jetbrains.annotations.Nullable;

public final class AnimationStateCallback extends NoOpAnimationListener {

    public final DuDrawableOptions options;
    public final AnimatedDrawable animation;

    public AnimationStateCallback(DuDrawableOptions options, AnimatedDrawable animation) {
        this.options = options;
        this.animation = animation;
    }

    @Override
    public final void onFrameAdvance(@Nullable Drawable drawable) {
        LoadCallback cb = options.callback;
        if (cb != null && drawable != null) {
            drawable.getCurrent();
        }
        // Unlike FrameCountCallback, this adds one on every frame with no upper cap when
        // maxLoopCount is positive.
        if (options.maxLoopCount > 0) {
            options.currentLoopCount += 1;
        }
    }

    @Override
    public final void onStart(@Nullable Drawable drawable) {
        // Both onStart and frame advances add to the count, so frames alone can push it past
        // maxLoopCount; the next start then stops the animation.
        DuDrawableOptions opts = options;
        // 超过循环次数后停止动画
        if (opts.currentLoopCount > opts.maxLoopCount) {
            animation.stop();
            return;
        }
        if (opts.maxLoopCount > 0) {
            opts.currentLoopCount += 1;
        }
        LoadCallback cb = opts.callback;
        if (cb != null) {
            if (drawable != null) {
                drawable.getCurrent();
            }
            cb.onStart();
        }
    }

    @Override
    public final void onStop(@Nullable Drawable drawable) {
        // onComplete is reported only for AnimatedDrawable instances; other drawables end without
        // a callback.
        if (drawable instanceof AnimatedDrawable) {
            LoadCallback cb = options.callback;
            if (cb != null) {
                ((AnimatedDrawable) drawable).getCurrent();
                cb.onComplete();
            }
        }
    }
}
