/*
 * Click listener tied to a CitySelectAdapter; of its three constructor arguments, it keeps only
 * the adapter.
 */
package com.torveria.duapp.common.helper;

import android.view.View;

public final class CityClickListener implements View.OnClickListener {
    public final CitySelectAdapter adapter;

    public CityClickListener(CitySelectAdapter adapter, String cityName, int pos) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int pos = CitySelectAdapter.DayViewHolder.defaultViewType;
        throw null;
    }
}
