/*
 * Lists what an exposure delegate needs from a view source: the parent, children by position and
 * their count, item keys, item equality and listener setup.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ExposureTarget<T> {

    @NotNull
    View getParent();

    @Nullable
    View getChildAt(int position);

    int getChildCount();

    boolean isSameItem(T v, T v1);

    @Nullable
    Object getItemKey(int position, @NotNull View v);

    void setupListeners();
}
