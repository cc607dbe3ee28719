/*
 * Clears the selection state of both the live filter data and its snapshot, redraws the filter
 * list, then runs the optional onFilterReset callback before recording the click for analytics.
 */
package com.torveria.duapp.modules.du_mall_common.filter.menu;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MenuFilterConfirmListener implements View.OnClickListener {
    public final MenuFilterView menuView;

    public MenuFilterConfirmListener(MenuFilterView menuFilterView) {
        this.menuView = menuFilterView;
    }

    @Override
    public final void onClick(View view) {
        MenuFilterView menuFilterView = this.menuView;
        MenuFilterView.resetSelection(menuFilterView.filterData);
        // Both lists are cleared before the adapter refresh, so the redraw shows no selected item.
        MenuFilterView.resetSelection(menuFilterView.snapshotData);
        menuFilterView.filterAdapter.notifyDataSetChanged();
        Function0<Unit> onFilterReset = menuFilterView.onFilterReset;
        if (onFilterReset != null) {
            onFilterReset.invoke();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
