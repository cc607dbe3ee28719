/*
 * Click listener that shares InputEditor.FocusState: a click on a focused input goes to the
 * state's click listener if one is set, otherwise the owner's inputView is asked to take focus.
 */
package ui.input;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 已获焦时转发点击事件，未获焦时让输入框申请焦点
 */
public final class FocusAwareClickListener implements View.OnClickListener {
    public final InputEditor.FocusState state;
    public final InputEditor owner;

    public FocusAwareClickListener(InputEditor.FocusState state, InputEditor owner) {
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (state.focused) {
            if (state.clickListener != null) {
                state.clickListener.onClick(v);
            }
        } else {
            owner.inputView.requestFocus();
        }

        // Runs on every click, whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
