/*
 * Re-validates the real-name inputs each time the watched view gains or loses focus.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.view.View;

public final class RealNameFocusChangeListener implements View.OnFocusChangeListener {

    public final RealNameAuthenticationActivityV2 activity;

    public RealNameFocusChangeListener(RealNameAuthenticationActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        RealNameAuthenticationActivityV2 activity = this.activity;
        // Neither the view nor the focus flag is used, so both focus in and focus out trigger
        // validation.
        activity.validateInputs();
    }
}
