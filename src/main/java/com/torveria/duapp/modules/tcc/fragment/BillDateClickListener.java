/*
 * Handles a click on the bill date control. It reopens the fragment's date picker at the current
 * year and month, then sends one analytics click event that describes the shown date.
 */
package com.torveria.duapp.modules.tcc.fragment;

import android.util.ArrayMap;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.extension.MapExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;

import kotlin.TuplesKt;

public final class BillDateClickListener implements View.OnClickListener {
    public final BillListFragment fragment;

    public BillDateClickListener(BillListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BillListFragment fragment = this.fragment;

        Integer selectedYear = fragment.selectedYear;
        // The selectedYear local is reused to hold selectedMonth; a null year opens at 2021 and a
        // null month at 1.
        fragment.showDatePicker(selectedYear != null ? selectedYear.intValue() : 2021, (selectedYear = fragment.selectedMonth) != null ? selectedYear.intValue() : 1);

        ArrayMap arrayMap = new ArrayMap(8);
        // The button title joins year and month with two string resources, and both fields are
        // read from the fragment after the picker call.
        MapExtensionsKt.putNonEmpty(arrayMap, TuplesKt.to("button_title", fragment.selectedYear + ResourceExtensionsKt.getStringRes(2131756944) + fragment.selectedMonth + ResourceExtensionsKt.getStringRes(2131756933)));
        SensorTracker.track("trade_common_click", "336", "461", arrayMap);

        // Reports the view click to the Sensors auto-tracker last, after the custom event.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
