/*
 * Calls switchPanel with the held layout and 3 on every focus change, whether focus was gained or
 * lost.
 */
package app.panel;

import android.view.View;

import com.torveria.duapp.common.widget.panel.view.PanelSwitchLayout;

public final class PanelSwitchFocusListener implements View.OnFocusChangeListener {
    public final PanelSwitchLayout panelLayout;

    public PanelSwitchFocusListener(PanelSwitchLayout panelSwitchLayout) {
        panelLayout = panelSwitchLayout;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        PanelSwitchLayout.switchPanel(panelLayout, 3);
    }
}
