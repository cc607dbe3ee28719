/*
 * Row click handler that passes its storage entry to the adapter's onItemClick callback and then
 * reports the click to Sensors analytics; the adapter decides what a click does.
 */
package com.torveria.duapp.modules.rn.utils;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ItemClickListener implements View.OnClickListener {

    public final MiniStorageDebugDialog.EntryAdapter holder;
    public final MiniStorageDebugEntry item;

    public ItemClickListener(MiniStorageDebugDialog.EntryAdapter entryAdapter, MiniStorageDebugEntry miniStorageDebugEntry) {
        this.holder = entryAdapter;
        this.item = miniStorageDebugEntry;
    }

    @Override
    public final void onClick(View view) {
        this.holder.onItemClick.invoke(this.item);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
