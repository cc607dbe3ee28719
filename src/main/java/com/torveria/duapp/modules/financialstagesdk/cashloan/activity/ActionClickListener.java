/*
 * Handles clicks for two kinds of view, choosing its behaviour by the id given at construction and
 * casting the stored target to match. Id 0 sends a back press through the apply-auth activity's
 * dispatcher. Any other id passes the share icon's platform to that icon's callback. Both paths
 * report the click to the tracking helper before returning.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.share.ShareIconBean;
import com.torveria.duapp.modules.share.ShareActionCallback;
import com.torveria.duapp.modules.share.adapter.ShareIconViewHolder;

public final class ActionClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    /**
     * The target's type must match the id: an apply-auth activity for 0, or a share icon view
     * holder for any other id. Otherwise the cast in onClick throws.
     */
    public ActionClickListener(Object obj, int i2) {
        this.id = i2;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        // 0: back button of the apply auth page, otherwise: a share icon
        switch (this.id) {
            case 0:
                ((ClConsumerApplyAuthActivity) obj).getOnBackPressedDispatcher().onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                ShareIconViewHolder holder = (ShareIconViewHolder) obj;
                ShareActionCallback listener = holder.getListener();
                ShareIconBean bean = holder.getBean();
                // No share action fires if the holder has no callback or no bound item, but the
                // click is still tracked.
                if (listener != null && bean != null) {
                    listener.onShareAction(bean.getPlatform());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
