/*
 * Replaces a DuModuleAdapter's items with the given list, or just empties them when the list is
 * null, then tells the adapter that all of its data changed.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.dialog;

import com.torveria.duapp.common.component.module.DuModuleAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdapterDataKt {

    public static final void setListData(@NotNull DuModuleAdapter adapter, @Nullable List<? extends Object> list) {
        adapter.items.clear();
        if (list != null) {
            adapter.items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

}
