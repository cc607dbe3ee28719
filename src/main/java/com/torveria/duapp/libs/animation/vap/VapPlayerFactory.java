/*
 * Builds the VAP engine for a DuAnimationView. It adds a new VapDelegatorView that fills the host
 * view and hands both views to a VapEngine. It reports the name Vap and priority 5 to the
 * EngineFactory contract.
 */
package com.torveria.duapp.libs.animation.vap;

import android.widget.FrameLayout;

import com.torveria.duapp.libs.animation.BaseAnimationEngine;
import com.torveria.duapp.libs.animation.DuAnimationView;
import com.torveria.duapp.libs.animation.EngineFactory;

import org.jetbrains.annotations.NotNull;

/**
 * VAP的工厂类
 *
 */
public final class VapPlayerFactory extends EngineFactory<Object> {
    @Override
    @NotNull
    public final BaseAnimationEngine<Object> createEngine(@NotNull DuAnimationView view) {
        VapDelegatorView delegatorView = new VapDelegatorView(view.getContext());
        // -1 is MATCH_PARENT in both directions, so the delegate covers the whole host.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        view.addView(delegatorView, layoutParams);
        // Each call adds another delegator child to the host, so calling twice on one view leaves
        // two of them attached.
        return (BaseAnimationEngine<Object>) (BaseAnimationEngine) new VapEngine(view, delegatorView);
    }

    @Override
    @NotNull
    public final String getName() {
        return "Vap";
    }

    @Override
    public final int getPriority() {
        return 5;
    }
}
