package com.torveria.duapp.libs.duimageloaderview.decoder.duanimation;

import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendImpl;
import com.facebook.imagepipeline.animated.impl.AnimatedImageCompositor;

/**
 * Composes one animation frame over the frames before it (blend and dispose rules), reusing the
 * frames already held in the frame cache through the callback.
 */
public final class DuAnimatedImageCompositor extends AnimatedImageCompositor {

    public DuAnimatedImageCompositor(AnimatedDrawableBackendImpl backend, AnimatedImageCompositor.Callback callback) {
        super(backend, callback);
    }
}
