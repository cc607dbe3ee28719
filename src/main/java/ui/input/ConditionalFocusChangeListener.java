/*
 * Focus listener that acts only when focus is gained and ignores focus loss. It reads the shared
 * InputEditor.FocusState at callback time.
 */
package ui.input;

import android.view.View;

import app.panel.PanelSwitchFocusListener;

/**
 * 获得焦点时：已获焦则转发给委托监听，否则让输入框申请焦点
 */
public final class ConditionalFocusChangeListener implements View.OnFocusChangeListener {
    public final InputEditor.FocusState state;
    public final InputEditor owner;
    public final View.OnFocusChangeListener delegate;

    public ConditionalFocusChangeListener(InputEditor.FocusState state, PanelSwitchFocusListener delegate, InputEditor owner) {
        this.state = state;
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (state.focused) {
                delegate.onFocusChange(v, hasFocus);
            } else {
                // While the state is not focused, the delegate is not told; instead focus is sent
                // to the owner's inputView.
                owner.inputView.requestFocus();
            }
        }
    }
}
