/*
 * Presents an adapter's items as an endless sequence: the count is Integer.MAX_VALUE, and each
 * position wraps onto the real list by remainder.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import com.torveria.duapp.common.component.module.ModuleDataSource;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class InfiniteItemProvider implements ModuleDataSource {

    public final InfiniteModuleAdapter adapter;

    public InfiniteItemProvider(InfiniteModuleAdapter infiniteModuleAdapter) {
        this.adapter = infiniteModuleAdapter;
    }

    @Override // com.torveria.duapp.common.component.module.ModuleDataSource
    @Nullable
    public Object getItem(int position) {
        int size = this.adapter.getItems().size();
        // With 3 items, position 7 maps to index 1. An empty list or a negative position yields
        // null through getOrNull instead of throwing.
        return CollectionsKt.getOrNull(this.adapter.getItems(), size == 0 ? position : position % size);
    }

    @Override // com.torveria.duapp.common.component.module.ModuleDataSource
    public int getCount() {
        return Integer.MAX_VALUE;
    }
}
