/*
 * Click listener for an FsDuInputView that forwards the click to the view's rightIconClickListener
 * and then records the click with the analytics helper. The listener is read at click time, so one
 * set after construction still receives clicks.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DuInputClickListener implements View.OnClickListener {
    public DuInputClickListener(FsDuInputView input) {
        this.input = input;
    }
    
    public final FsDuInputView input;
    
    @Override
    public final void onClick(View v) {
        View.OnClickListener rightIconClickListener = input.rightIconClickListener;
        if (rightIconClickListener != null) {
            rightIconClickListener.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        
    }
}
