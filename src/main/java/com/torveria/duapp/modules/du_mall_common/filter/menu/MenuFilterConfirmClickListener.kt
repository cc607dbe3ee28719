/*
 * Commits the filter menu's working selection: it clears the committed groups, puts a reversed
 * price range back in order, copies the working selection into the committed list, then fires the
 * confirm callback and click tracking.
 */
package com.torveria.duapp.modules.du_mall_common.filter.menu

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class MenuFilterConfirmClickListener(private val filterView: MenuFilterView) : View.OnClickListener {
    override fun onClick(v: View) {
        filterView.apply {
            // Clearing first means a committed option that finds no match in the working copy ends
            // up unselected and collapsed instead of keeping its old state.
            MenuFilterView.resetSelection(filterData)
            // swap a reversed price range before committing it
            snapshotData.find { it.group == "price" }?.data?.getOrNull(0)?.apply {
                val highest = highest
                val lowest = lowest
                if (highest != null && lowest != null && lowest > highest) {
                    // For lowest 500 and highest 100, this leaves lowest 100 and highest 500.
                    this.highest = lowest.coerceAtLeast(highest)
                    this.lowest = highest.coerceAtMost(lowest)
                    filterAdapter.notifyDataSetChanged()
                }
            }
            MenuFilterView.syncSelection(snapshotData, filterData)
            onFilterConfirm?.invoke()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
