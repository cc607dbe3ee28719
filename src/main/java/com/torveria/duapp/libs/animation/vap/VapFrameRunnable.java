package com.torveria.duapp.libs.animation.vap;

import com.torveria.duapp.libs.animation.AnimationListener2;
import com.torveria.duapp.libs.animation.DuAnimationView;
import com.torveria.duapp.libs.animation.WorkProcessCallbacks;
import com.tencent.qgame.animplayer.AnimConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reports the current frame and the total frame count to listeners and the progress callback.
 */
public final class VapFrameRunnable implements Runnable {
    public final VapEngine engine;
    public final int frame;
    public final AnimConfig config;

    public VapFrameRunnable(VapEngine engine, int frame, AnimConfig config) {
        this.engine = engine;
        this.frame = frame;
        this.config = config;
    }

    @Override
    public final void run() {
        VapEngine vapEngine = this.engine;
        DuAnimationView duAnimationView = vapEngine.animationView;
        int i = this.frame;
        AnimConfig animConfig = this.config;
        // A null config reports zero total frames, so frame 12 reaches listeners as (12, 0).
        for (AnimationListener2 onProgress : duAnimationView.getAnimationListeners$du_animation_release()) {
            int i2;
            int i3 = i;
            if (animConfig == null) {
                i2 = 0;
            } else {
                i2 = animConfig.getTotalFrames();
            }
            onProgress.onProgress(i3, i2);
        }
        WorkProcessCallbacks callbacks = duAnimationView.getMWorkProcessCallback();
        int totalFrames;
        if (animConfig == null) {
            totalFrames = 0;
        } else {
            totalFrames = animConfig.getTotalFrames();
        }
        // Listeners are told before this callback. The callback is optional and gets the same
        // frame and total pair.
        Function2<Integer, Integer, Unit> onProgressCallback = callbacks.progressCallback;
        if (onProgressCallback != null) {
            onProgressCallback.invoke(i, totalFrames);
        }
    }
}
