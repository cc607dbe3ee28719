/*
 * Adapts a four-argument callback to ScrollListener. Scroll position changes are forwarded as x,
 * y, oldX and oldY, and scroll state transitions are ignored.
 */
package com.torveria.duapp.modules.du_mall_common.widget.scrollview;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;

/**
 * usage: 当我想侦听滚动位置的变化时，使用此类
 *        void onScrollChanged(int x, int y, int oldX, int oldY)
 */
public final class ScrollChangedAdapter implements ScrollListener{

    public final Function4<Integer, Integer, Integer, Integer, Unit> callback;

    public ScrollChangedAdapter(Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> callback) {
        // Unchecked cast from the wildcard type, so invoke can be called directly with the
        // autoboxed int positions.
        this.callback = (Function4<Integer, Integer, Integer, Integer, Unit>)callback;
    }

    @Override
    public final void onScrollStateChanged(@NotNull ScrollState oldState, @NotNull ScrollState newState) {}


    @Override
    public final void onScrollChanged(int x, int y, int oldX, int oldY) {
        callback.invoke(x,y,oldX,oldY);
    }

}
