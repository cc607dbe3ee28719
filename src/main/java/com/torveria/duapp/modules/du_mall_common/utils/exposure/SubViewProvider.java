/*
 * Gives sub-views and their items by position, plus a count; either lookup may return null.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface SubViewProvider {
    @Nullable
    Object getSubItem(int position);

    @Nullable
    View getSubView(int position);

    int getSubViewCount();
}
