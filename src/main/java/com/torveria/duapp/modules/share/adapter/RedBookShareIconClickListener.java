/*
 * Handles a tap on a RedBookShareIconViewHolder icon by sending the platform of the holder's
 * current share icon to the holder's ShareActionCallback, then reports the click to SensorsData
 * auto-tracking.
 */
package com.torveria.duapp.modules.share.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.share.ShareActionCallback;
import com.torveria.duapp.modules.share.ShareIconBean;

public final class RedBookShareIconClickListener implements View.OnClickListener {

    public final RedBookShareIconViewHolder holder;

    public RedBookShareIconClickListener(RedBookShareIconViewHolder redBookShareIconViewHolder) {
        this.holder = redBookShareIconViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RedBookShareIconViewHolder redBookShareIconViewHolder = this.holder;
        // The listener and icon are looked up on the holder at click time, not when this object is
        // built, so rebinding the holder redirects later clicks.
        ShareActionCallback shareActionCallback = redBookShareIconViewHolder.listener;
        if (shareActionCallback != null) {
            ShareIconBean shareIconBean = redBookShareIconViewHolder.getShareIcon();
            if (shareIconBean == null) {
                shareIconBean = null;
            }
            shareActionCallback.onShareAction(shareIconBean.getPlatform());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
