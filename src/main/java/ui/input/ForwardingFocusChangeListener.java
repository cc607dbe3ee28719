/*
 * Passes focus-gained events to the wrapped PanelSwitchFocusListener and drops focus-lost events.
 */
package ui.input;

import android.view.View;

import app.panel.PanelSwitchFocusListener;

/**
 * 仅在获得焦点时转发给委托监听
 */
public final class ForwardingFocusChangeListener implements View.OnFocusChangeListener {
    public final View.OnFocusChangeListener delegate;

    public ForwardingFocusChangeListener(PanelSwitchFocusListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Through this wrapper the delegate never sees hasFocus set to false.
        if (hasFocus) {
            delegate.onFocusChange(v, hasFocus);
        }
    }
}
