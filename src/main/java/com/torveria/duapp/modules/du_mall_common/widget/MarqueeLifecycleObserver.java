/*
 * Ties a MarqueeTextView's scrolling to the lifecycle it observes: the marquee starts on ON_START
 * and stops on ON_STOP. Other events are ignored.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public final class MarqueeLifecycleObserver implements LifecycleEventObserver {

    @NotNull
    public final MarqueeTextView textView;

    public MarqueeLifecycleObserver(@NotNull MarqueeTextView marqueeTextView) {
        this.textView = marqueeTextView;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(@NotNull LifecycleOwner lifecycleOwner, @NotNull Lifecycle.Event event) {
        Lifecycle.Event startEvent = Lifecycle.Event.ON_START;
        MarqueeTextView marqueeTextView = this.textView;
        // Because start and stop pair up, the marquee resumes each time the owner becomes started
        // again and is halted whenever it stops.
        if (event == startEvent) {
            marqueeTextView.startMarquee();
        } else if (event == Lifecycle.Event.ON_STOP) {
            marqueeTextView.stopMarquee();
        }
    }
}
