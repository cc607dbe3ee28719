/*
 * Waits for a view to be attached to a window and then, once, asks for a redraw of the text view
 * that holds an AlignImageSpan whose bitmapDrawable is still null. On the first attach the
 * listener unregisters itself and checks the span. It then looks up the lifecycle owner of the
 * span's text view and launches a coroutine in that owner's lifecycle scope that invalidates the
 * text view. When no owner is found, nothing is launched.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    @NotNull
    public final Drawable drawable;

    @NotNull
    public final AlignImageSpan span;

    @NotNull
    public final View view;

    public AttachStateListener(@NotNull View view, @NotNull AlignImageSpan alignImageSpan, @NotNull Drawable drawable) {
        this.view = view;
        this.span = alignImageSpan;
        this.drawable = drawable;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(@NotNull View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(@NotNull View view) {
        // Removing itself first makes this a one-shot listener, so later attaches of the same view
        // no longer reach it.
        this.view.removeOnAttachStateChangeListener(this);
        // When the span already has its bitmapDrawable, attaching triggers nothing.
        if (this.span.bitmapDrawable == null) {
            LifecycleOwner owner = LifecycleExtensionKt.findLifecycleOwner(this.span.textView);
            if (owner != null) {
                AlignImageSpan alignImageSpan = this.span;
                // Launching in the owner's lifecycle scope ties the job to that lifecycle, so it
                // is cancelled if the owner is destroyed before it runs.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> {
                            alignImageSpan.textView.invalidate();
                            return Unit.INSTANCE;
                        });
            }
        }
    }
}
