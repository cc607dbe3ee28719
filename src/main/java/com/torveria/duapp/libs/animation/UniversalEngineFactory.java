/*
 * Base for factories whose engines draw through a UniversalDelegateView; createDelegateView builds
 * one from the host's context and adds it to the host filling both dimensions (-1 is
 * MATCH_PARENT).
 */
package com.torveria.duapp.libs.animation;

import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;

public abstract class UniversalEngineFactory extends EngineFactory<UniversalDelegateView> {
    @NotNull
    public static UniversalDelegateView createDelegateView(@NotNull DuAnimationView $this$createDelegateView) {
        UniversalDelegateView delegateView = new UniversalDelegateView($this$createDelegateView.getContext());
        $this$createDelegateView.addView(delegateView, new FrameLayout.LayoutParams(-1, -1));
        return delegateView;
    }
}
