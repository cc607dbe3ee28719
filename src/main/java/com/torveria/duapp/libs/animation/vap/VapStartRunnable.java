/*
 * Listeners run before startCallback, in the order that the view's listener collection iterates
 * them.
 */
package com.torveria.duapp.libs.animation.vap;

import com.torveria.duapp.libs.animation.AnimationListener2;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Notifies listeners and the start callback that the animation has started.
 */
public final class VapStartRunnable implements Runnable {
    public final VapEngine engine;

    public VapStartRunnable(VapEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        VapEngine vapEngine = this.engine;
        Iterator it = vapEngine.animationView.getAnimationListeners().iterator();
        while (it.hasNext()) {
            ((AnimationListener2) it.next()).onAnimationStart();
        }
        // startCallback is optional; when it is null, only the listeners learn of the start.
        Function0<Unit> onStart = vapEngine.animationView.getMWorkProcessCallback().startCallback;
        if (onStart != null) {
            onStart.invoke();
        }
    }
}
