/*
 * Abstract scroll listener that, on each scroll, uses canScrollVertically to check whether the
 * list has reached its top, and otherwise whether it has reached its bottom.
 */
package com.torveria.duapp.common.component.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向的滚动事件监听器
 */

public abstract class OnVerticalScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!recyclerView.canScrollVertically(-1)) {
          
        } else if (!recyclerView.canScrollVertically(1)) {
          
        }
    }
}
