/*
 * Click listener that branches on kind. Kind 0 toggles the scan screen's light through
 * openLighting. Any other kind forwards the click to the StateManager's listener when one is set.
 */
package com.torveria.duapp.common.ui.qrcode;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.libs.statemanager.StateManager;

public final class ScanClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScanClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((BaseScanCodeActivity) this.target).openLighting(view);
                return;
            default:
                StateManager stateManager = (StateManager) this.target;
                View.OnClickListener onClickListener = stateManager.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                // The click is reported to Sensors Data auto-tracking whether or not a listener
                // was set.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
