/*
 * Re-validates the real-name inputs on every focus change of the view it is attached to.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.view.View;

public final class RealNameFocusChangeListenerV2 implements View.OnFocusChangeListener {

    public final RealNameAuthenticationActivityV2 activity;

    public RealNameFocusChangeListenerV2(RealNameAuthenticationActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        RealNameAuthenticationActivityV2 activity = this.activity;
        // The focus flag is ignored; gaining focus and losing focus both run the same validation.
        activity.validateInputs();
    }
}
