/*
 * Callback contract with two events: a transition from one ScrollState to another, and a change of
 * scroll position.
 */
package com.torveria.duapp.modules.du_mall_common.widget.scrollview;

import org.jetbrains.annotations.NotNull;

public interface ScrollListener {

    void onScrollStateChanged(@NotNull ScrollState oldState, @NotNull ScrollState newState);

    void onScrollChanged(int x, int y, int oldX, int oldY);

}
