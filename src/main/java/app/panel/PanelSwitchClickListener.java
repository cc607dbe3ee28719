/*
 * On click, passes the held PanelSwitchLayout and the fixed value 3 to switchPanel, then reports
 * the click to SensorsData auto-tracking.
 */
package app.panel;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.widget.panel.view.PanelSwitchLayout;

public final class PanelSwitchClickListener implements View.OnClickListener {
    public final PanelSwitchLayout panelLayout;

    public PanelSwitchClickListener(PanelSwitchLayout panelSwitchLayout) {
        panelLayout = panelSwitchLayout;
    }


    @Override
    public void onClick(View view) {
        PanelSwitchLayout.switchPanel(panelLayout, 3);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
