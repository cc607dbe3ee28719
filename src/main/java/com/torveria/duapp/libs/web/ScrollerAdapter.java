/*
 * Gives access to a view's OverScroller and lets a caller stop scrolling or set the scroll offset.
 */
package com.torveria.duapp.libs.web;

import android.widget.OverScroller;

import org.jetbrains.annotations.NotNull;

@kotlin.Deprecated(message = "适配在RecyclerView通过运行时识别来做子View识别的需要")
public interface ScrollerAdapter {

    @NotNull
    OverScroller getScroller();

    /**
     * 停止当前滑动
     */
    void abortScroll();

    void setScrollOffset(int offset);
}
