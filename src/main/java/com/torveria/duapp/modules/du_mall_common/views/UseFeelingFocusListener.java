/*
 * Keyboard listener for UseFeelingEvaluateView that removes focus from its content field when the
 * soft keyboard hides. It ignores the keyboard appearing.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.modules.du_mall_common.utils.KeyboardHeightHelper;

public final class UseFeelingFocusListener implements KeyboardHeightHelper.KeyboardListener {

    public final UseFeelingEvaluateView evaluateView;

    public UseFeelingFocusListener(UseFeelingEvaluateView evaluateView) {
        this.evaluateView = evaluateView;
    }

    @Override
    public final void onKeyboardShown() {
    }

    @Override
    public final void onKeyboardHidden() {
        UseFeelingEvaluateView this_its = this.evaluateView;
        // Skips clearing focus when ViewAliveKt reports the field is no longer alive, because the
        // keyboard callback can arrive after the view has gone.
        if (ViewAliveKt.isViewAlive(this_its.getEtContent())) {
            this_its.getEtContent().clearFocus();
        }
    }

}
