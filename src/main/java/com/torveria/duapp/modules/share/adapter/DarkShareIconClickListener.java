/*
 * Handles a tap on a DarkShareViewHolder icon by passing the platform of the holder's current
 * share icon to the holder's ShareActionCallback, then reports the click to SensorsData
 * auto-tracking.
 */
package com.torveria.duapp.modules.share.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.share.ShareActionCallback;
import com.torveria.duapp.modules.share.ShareIconBean;

public final class DarkShareIconClickListener implements View.OnClickListener {

    public final DarkShareViewHolder holder;

    public DarkShareIconClickListener(DarkShareViewHolder darkShareViewHolder) {
        this.holder = darkShareViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DarkShareViewHolder darkShareViewHolder = this.holder;
        // The callback and icon are taken from the holder at click time, so rebinding the holder
        // changes what a later click sends.
        ShareActionCallback shareActionCallback = darkShareViewHolder.listener;
        if (shareActionCallback != null) {
            ShareIconBean shareIconBean = darkShareViewHolder.getShareIcon();
            if (shareIconBean == null) {
                shareIconBean = null;
            }
            shareActionCallback.onShareAction(shareIconBean.getPlatform());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
