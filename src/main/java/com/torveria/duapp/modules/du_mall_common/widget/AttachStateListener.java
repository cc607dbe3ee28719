package com.torveria.duapp.modules.du_mall_common.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;

import org.jetbrains.annotations.NotNull;

/**
 * One-shot listener: on the first attach it starts loading the span's image in the lifecycle scope
 * of the text view's owner.
 */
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
        // Removed first so the load runs for the first attach only.
        this.view.removeOnAttachStateChangeListener(this);
        // A span that already has a bitmap is left alone.
        if (this.span.bitmapDrawable == null) {
            LifecycleOwner owner = LifecycleExtensionKt.findLifecycleOwner(this.span.textView);
            // Without a LifecycleOwner nothing is launched, and since the listener is already
            // removed, no later attach retries the load.
            if (owner != null) {
                AlignImageSpan alignImageSpan = this.span;
                kotlinx.coroutines.g_2.c(LifecycleOwnerKt.getLifecycleScope(owner), null, null, new AlignNetImageSpan$3$1(alignImageSpan, owner, this.drawable, null), 3);
            }
        }
    }
}
