/*
 * Click handler bound to one banner position. It forwards the click to the adapter's item factory,
 * if one is set, and then reports the click to the Sensors analytics auto-tracker.
 */
package com.torveria.duapp.modules.rn.views.banner;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerAdapter BannerAdapter;
    public final int position;

    public BannerClickListener(final BannerAdapter BannerAdapter, final int position) {
        this.BannerAdapter = BannerAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The factory is read at click time, not at construction, so a factory set on the adapter
        // later is still used. When it is null, only the tracking runs.
        final com.torveria.duapp.modules.rn.views.banner.BannerAdapter.BannerItemFactory factory = BannerAdapter.itemFactory;
        if (factory != null) {
            factory.onItemClick(position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
