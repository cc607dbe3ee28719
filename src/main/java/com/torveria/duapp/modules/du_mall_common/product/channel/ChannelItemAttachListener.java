/*
 * Waits until the view is attached to a window, then finds a lifecycle owner for the
 * ChannelItemView and registers a ChannelItemView$1$1 observer, which wraps that view, with it.
 */
package com.torveria.duapp.modules.du_mall_common.product.channel;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;

import org.jetbrains.annotations.NotNull;

public final class ChannelItemAttachListener implements View.OnAttachStateChangeListener {
    public final ChannelItemView channelItemView;
    public final View view;

    public ChannelItemAttachListener(View view, ChannelItemView channelItemView) {
        this.view = view;
        this.channelItemView = channelItemView;
    }

    @Override
    public final void onViewAttachedToWindow(@NotNull View v) {
        // The listener removes itself first, so the lookup and registration happen on the first
        // attach only, and a later detach and re-attach registers nothing.
        this.view.removeOnAttachStateChangeListener(this);
        ChannelItemView channelItemView = this.channelItemView;
        LifecycleOwner lifecycleOwner = LifecycleExtensionKt.findLifecycleOwner(channelItemView);
        if (lifecycleOwner != null) {
            LifecycleExtensionKt.observeLifecycle(lifecycleOwner, new ChannelItemView$1$1(channelItemView));
        }
    }

    @Override
    public final void onViewDetachedFromWindow(@NotNull View v) {
    }
}
