/*
 * Receives filter adapter events and forwards them to the view's onFilterChanged callback. A
 * selection passes the group, the data and its position through unchanged. A reset first clears
 * the group's selection state and then reports the group with null data and position -1.
 */
package com.torveria.duapp.modules.du_mall_common.widget.filter;

import com.torveria.duapp.modules.du_mall_common.widget.filter.adapter.MultiCategoryFilterAdapter;
import com.torveria.duapp.modules.du_mall_common.widget.filter.model.FilterData;
import com.torveria.duapp.modules.du_mall_common.widget.filter.model.FilterItem;

import java.util.Iterator;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class MultiCategoryFilterCallback implements MultiCategoryFilterAdapter.FilterActionListener {
    public final MultiCategoryFilterView filterView;

    public MultiCategoryFilterCallback(MultiCategoryFilterView multiCategoryFilterView) {
        this.filterView = multiCategoryFilterView;
    }

    @Override
    public final void onDataSelected(@NotNull FilterItem filterItem, @NotNull FilterData filterData, int position) {
        MultiCategoryFilterView multiCategoryFilterView = this.filterView;
        multiCategoryFilterView.getOnCategoryFilterCallback();
        // scans for the group holding the data; the result is not used
        Iterator iterator = multiCategoryFilterView.filterItems.iterator();
        // The loop stops at the first group whose data list contains filterData, or when the
        // groups run out.
        while (iterator.hasNext() && !((FilterItem) iterator.next()).getData().contains(filterData)) {
        }
        // When no callback is set, the event is dropped without any error.
        Function3 onFilterChanged = multiCategoryFilterView.onFilterChanged;
        if (onFilterChanged != null) {
            onFilterChanged.invoke(filterItem, filterData, position);
        }
    }

    @Override
    public final void onItemReset(@NotNull FilterItem filterItem) {
        // The default value, the first-level click flag and the selected state of every entry are
        // all cleared before the callback runs, so it sees the group already reset.
        filterItem.setDefault(null);
        filterItem.setFirstLevelClicked(false);
        for (FilterData data : filterItem.getData()) {
            data.setSelected(false);
        }
        MultiCategoryFilterView multiCategoryFilterView = this.filterView;
        multiCategoryFilterView.getOnCategoryFilterCallback();
        Function3 onFilterChanged = multiCategoryFilterView.onFilterChanged;
        if (onFilterChanged != null) {
            // onDataSelected always passes non-null data, so null data with position -1 lets a
            // callback tell a reset apart from a selection.
            onFilterChanged.invoke(filterItem, null, -1);
        }
    }
}
