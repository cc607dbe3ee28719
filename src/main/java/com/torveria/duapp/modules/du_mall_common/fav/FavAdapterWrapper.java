/*
 * Adapts a module list adapter to the narrow view the favorite code needs: reading its current
 * items, and redrawing one position after an item's favorite state changes.
 */
package com.torveria.duapp.modules.du_mall_common.fav;

import com.torveria.duapp.common.component.module.ModuleAdapter;
import com.torveria.duapp.common.component.module.NormalModuleAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FavAdapterWrapper {
    @NotNull
    public final NormalModuleAdapter adapter;

    public FavAdapterWrapper(@NotNull NormalModuleAdapter normalModuleAdapter) {
        this.adapter = normalModuleAdapter;
    }

    @NotNull
    public final List<Object> getDataList() {
        return this.adapter.getItems();
    }

    /**
     * Position i indexes the same list that getDataList returns.
     */
    public final void notifyItemChanged(int i) {
        this.adapter.refreshItem(i);
    }
}
