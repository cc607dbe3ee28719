/*
 * Keeps the latest feed state pushed to it and exposes the observer it was created for as its
 * parent. The constructor detaches any long-click handler from that parent when it is a view
 * group. Each update then replaces the stored value.
 */
package com.torveria.duapp.modules.du_mall_common.feedback;

import android.view.ViewGroup;

import com.torveria.duapp.common.component.module.ParentObserver;
import com.torveria.duapp.common.component.module.ValueObserver;
import com.torveria.duapp.modules.du_mall_common.model.IMallFeedState;
import com.torveria.duapp.modules.du_mall_common.views.RefreshDataEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedBackHolder<T extends IMallFeedState> implements ParentObserver {
    @NotNull
    public final ValueObserver<T> parent;
    @Nullable
    public T data;

    public FeedBackHolder(ValueObserver<T> valueObserver, RefreshDataEvent refreshDataEvent) {
        this.parent = valueObserver;
        // Clears any long-click handler when the parent is a view group
        ViewGroup viewGroup = valueObserver instanceof ViewGroup ? (ViewGroup)valueObserver : null;
        if (viewGroup != null) {
            viewGroup.setOnLongClickListener(null);
        }
    }

    @Override
    @NotNull
    public final ValueObserver<T> getParent() {
        return this.parent;
    }

    @Override
    public final void update(Object obj) {
        // Stores the value without a type check. Because of erasure, a value of another type is
        // only caught when data is later used as T.
        this.data = (T)obj;
    }
}
