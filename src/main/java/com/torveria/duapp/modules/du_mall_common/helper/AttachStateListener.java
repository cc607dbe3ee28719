/*
 * Keeps a MiniStorage's isAttached flag in step with its view. Attaching rebinds the lifecycle
 * observer and detaching removes it; both paths then let updateVisibility start or stop the
 * countdown.
 */
package com.torveria.duapp.modules.du_mall_common.helper;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final MiniStorage owner;
    public AttachStateListener(MiniStorage owner) {
        this.owner = owner;
    }

    @Override
    public final void onViewAttachedToWindow(@NotNull View view) {
        MiniStorage s = owner;
        s.isAttached = true;
        // Rebinding runs before updateVisibility so that isLifecycleActive reflects the current
        // owner when the active state is recomputed.
        s.rebindLifecycle();
        s.updateVisibility();
    }

    @Override
    public final void onViewDetachedFromWindow(@NotNull View view) {
        MiniStorage s = owner;
        s.isAttached = false;
        LifecycleOwner o = s.lifecycleOwner;
        if (o != null) {
            Lifecycle lifecycle = o.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(s.lifecycleObserver);
            }
        }
        s.updateVisibility();
    }
}
