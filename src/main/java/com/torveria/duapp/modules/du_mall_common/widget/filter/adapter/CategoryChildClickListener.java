/*
 * Handles clicks on one child filter entry. It forwards the entry, the adapter's current
 * categoryName and the stored position to the adapter's item click listener when one is set. It
 * then reports the click to Sensors Data auto-tracking.
 */
package com.torveria.duapp.modules.du_mall_common.widget.filter.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.widget.filter.model.FilterData;

public final class CategoryChildClickListener implements View.OnClickListener {
    public final FilterData filterData;
    public final MultiCategoryChildAdapter adapter;
    /**
     * The position is fixed at construction; if items move afterwards, this value still reflects
     * the earlier binding.
     */
    public final int position;

    public CategoryChildClickListener(MultiCategoryChildAdapter multiCategoryChildAdapter, FilterData filterData, int position) {
        this.adapter = multiCategoryChildAdapter;
        this.filterData = filterData;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MultiCategoryChildAdapter multiCategoryChildAdapter = this.adapter;
        MultiCategoryChildAdapter.ItemClickListener itemClickListener = multiCategoryChildAdapter.getItemClickListener2();
        if (itemClickListener != null) {
            // categoryName is read at click time, so a name changed on the adapter after binding
            // is the one reported.
            String categoryName = multiCategoryChildAdapter.categoryName;
            itemClickListener.onItemClick(this.filterData, categoryName, this.position);
        }
        // Tracking runs even when no item click listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
