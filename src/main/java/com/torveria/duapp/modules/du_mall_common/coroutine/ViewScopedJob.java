package com.torveria.duapp.modules.du_mall_common.coroutine;

import android.view.View;

import kotlin.Unit;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

/**
 * Job that is cancelled once the given view is detached from its window.
 */
public final class ViewScopedJob extends DelegatingJob
        implements View.OnAttachStateChangeListener {
    @NotNull
    public final View attachedView;

    public ViewScopedJob(@NotNull Job job, @NotNull View attachedView) {
        super(job);
        this.attachedView = attachedView;
        // Registering in the constructor ties the job to the view from the start. If the view is
        // already detached, nothing fires until it attaches and detaches again.
        attachedView.addOnAttachStateChangeListener(this);
        // Once the job completes the view no longer holds its listener.
        invokeOnCompletion(cause -> {
            attachedView.removeOnAttachStateChangeListener(this);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onViewAttachedToWindow(@NotNull View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(@NotNull View view) {
        // The first detach cancels the job. The listener is then removed, so a later reattach does
        // not restart or cancel anything.
        cancel(null);
        this.attachedView.removeOnAttachStateChangeListener(this);
    }
}
