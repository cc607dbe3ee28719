/*
 * Contract for objects that accept ScrollListener registrations through addScrollListener.
 */
package com.torveria.duapp.modules.du_mall_common.widget.scrollview;

import org.jetbrains.annotations.NotNull;

public interface ScrollListenerHolder {

    void addScrollListener(@NotNull ScrollListener listener);

}
