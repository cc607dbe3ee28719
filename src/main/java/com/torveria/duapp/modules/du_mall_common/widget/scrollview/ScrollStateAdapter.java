/*
 * Adapts a two-argument callback to ScrollListener. Only the old and new ScrollState are forwarded
 * on state changes, and position changes are ignored.
 */
package com.torveria.duapp.modules.du_mall_common.widget.scrollview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * usage: 当我只想侦听滚动状态的改变时，使用此类
 *        void onScrollStateChanged(@NotNull ScrollState oldState, @NotNull ScrollState newState);
 */
public final class ScrollStateAdapter implements ScrollListener{

    public final Function2<ScrollState, ScrollState, Unit> callback;

    public ScrollStateAdapter(Function2<? super ScrollState, ? super ScrollState, Unit> callback) {
        // Unchecked cast from the wildcard type, so the stored callback can be invoked directly
        // with ScrollState arguments.
        this.callback = (Function2<ScrollState, ScrollState, Unit>)callback;
    }

    @Override
    public final void onScrollStateChanged(@NotNull ScrollState oldState, @NotNull ScrollState newState) {
        callback.invoke(oldState,newState);
    }

    @Override
    public final void onScrollChanged(int x, int y, int oldX, int oldY) {}
}
