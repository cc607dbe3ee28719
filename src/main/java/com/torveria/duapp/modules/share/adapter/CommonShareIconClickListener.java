/*
 * Turns a tap on a share icon in CommonShareAdapter into a share request: it passes the platform
 * of the bean bound to the clicked holder to the adapter's ShareActionCallback, then reports the
 * click to SensorsData auto-tracking.
 */
package com.torveria.duapp.modules.share.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.share.ShareActionCallback;
import com.torveria.duapp.modules.share.ShareIconBean;

public final class CommonShareIconClickListener implements View.OnClickListener {

    public final CommonShareAdapter adapter;
    public final CommonShareAdapter.ShareIconViewHolder holder;

    public CommonShareIconClickListener(CommonShareAdapter commonShareAdapter, CommonShareAdapter.ShareIconViewHolder shareIconViewHolder) {
        this.adapter = commonShareAdapter;
        this.holder = shareIconViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommonShareAdapter.ShareIconViewHolder shareIconViewHolder = this.holder;
        // The callback is read from the adapter on each click, so a callback set after this
        // listener was created is still reached.
        ShareActionCallback shareActionCallback = this.adapter.getListener();
        if (shareActionCallback != null) {
            ShareIconBean shareIconBean = shareIconViewHolder.bean;
            if (shareIconBean == null) {
                shareIconBean = null;
            }
            shareActionCallback.onShareAction(shareIconBean.getPlatform());
        }
        // This runs even when no callback is set, so every tap is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
