/*
 * Jumps a RecyclerView to an adapter position with a pixel offset, for linear and staggered-grid
 * layout managers.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecyclerViewExtKt {
    public static final void scrollToPosition(@NotNull RecyclerView recyclerView, @Nullable Integer num, int i2) {
        // A null or negative position does nothing.
        if (num == null || num.intValue() < 0) {
            return;
        }
        // Stopping any running scroll first keeps an ongoing fling from moving the list away after
        // the jump.
        recyclerView.stopScroll();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid managers extend LinearLayoutManager and take this branch. Other layout managers are
        // left alone. For example, position 5 with i2=20 places item 5 twenty pixels from the
        // start edge.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(num.intValue(), i2);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).scrollToPositionWithOffset(num.intValue(), i2);
        }
    }
}
