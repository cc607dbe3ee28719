package com.torveria.duapp.libs.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

import com.torveria.duapp.libs.duimageloaderview.options.LoadCallback;

/**
 * Turns image loader callbacks into the engine's own repeat counting and listener dispatch.
 */
public final class EngineCallbackAdapter extends LoadCallback {
    public final UniversalAnimationEngine engine;

    public EngineCallbackAdapter(UniversalAnimationEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onStart() {
        boolean debug = DuAnimation.config.debug;
        UniversalAnimationEngine universalAnimationEngine = this.engine;
        // A repeat count of 0 reloads with no limit. Otherwise the engine reloads while position
        // is below count − 1. With count 3, positions −1, 0 and 1 reload, and position 2 falls
        // through.
        if (universalAnimationEngine.getParams().getRepeatCount() == 0 || universalAnimationEngine.position < universalAnimationEngine.getParams().getRepeatCount() - 1) {
            this.engine.load();
            return;
        }
        UniversalAnimationEngine universalAnimationEngine2 = this.engine;
        // Once the repeats are used up, a pending end is reported only once: onError(null) goes to
        // every listener and to the work-process callback, then the flag is cleared.
        if (universalAnimationEngine2.pendingEnd) {
            universalAnimationEngine2.pendingEnd = false;
            for (AnimationListener2 animationListener2 : universalAnimationEngine2.getView().getAnimationListeners$du_animation_release()) {
                animationListener2.onError(null);
            }
            this.engine.getView().getMWorkProcessCallback().notifyError(null);
        }
    }

    @Override
    public void onError(@Nullable Throwable th) {
        boolean debug = DuAnimation.config.debug;
        UniversalAnimationEngine universalAnimationEngine = this.engine;
        // Load errors go through dispatchError with code 1002, and the throwable is kept as the
        // cause.
        universalAnimationEngine.dispatchError(1002, universalAnimationEngine.getView(), new DuAnimationError(th.getMessage(), th));
    }

    @Override
    public void onComplete() {
        boolean debug = DuAnimation.config.debug;
        UniversalAnimationEngine universalAnimationEngine = this.engine;
        // Marks an end as pending, so that an onStart after the last repeat can report it.
        universalAnimationEngine.pendingEnd = true;
        // -1 表示尚未播放过，首次播放计数为 0
        int position = universalAnimationEngine.position;
        if (position == -1) {
            universalAnimationEngine.position = 0;
        } else {
            universalAnimationEngine.position = position + 1;
        }
        // Only the first completion (−1 → 0) fires start. Later ones (0 → 1, 1 → 2, …) fire
        // repeat.
        if (universalAnimationEngine.position == 0) {
            for (AnimationListener2 animationListener2 : universalAnimationEngine.getView().getAnimationListeners$du_animation_release()) {
                animationListener2.onAnimationStart();
            }
            Function0<Unit> startCallback = universalAnimationEngine.getView().getMWorkProcessCallback().startCallback;
            if (startCallback != null) {
                startCallback.invoke();
            }
        } else {
            for (AnimationListener2 animationListener2 : universalAnimationEngine.getView().getAnimationListeners$du_animation_release()) {
                animationListener2.onRepeat();
            }
            Function0<Unit> repeatCallback = universalAnimationEngine.getView().getMWorkProcessCallback().repeatCallback;
            if (repeatCallback != null) {
                repeatCallback.invoke();
            }
        }
    }
}
