/*
 * Handles taps on the debug tool button. It asks the panel's develop-mode check and shows a short
 * toast, saying the tool needs develop mode, only when the check returns false.
 */
package com.torveria.duapp.modules.rn.newruntime.container;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DebugToolClickListener implements View.OnClickListener {
    public final DebugToolPanel controller;
    public final Button button;

    public DebugToolClickListener(DebugToolPanel debugToolPanel, Button button) {
        this.controller = debugToolPanel;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // The check must return a non-null Boolean because booleanValue() is called on it. Only
        // the false case has a branch, and both cases end with the analytics call.
        if (!this.controller.developModeCheck.invoke().booleanValue()) {
            Toast.makeText(
                    this.button.getContext(), 
                    "仅 Develop 模式支持 RN Debug Tool", 
                    Toast.LENGTH_SHORT
            ).show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
