/*
 * Calls the activity's trackButtonClick with two empty strings each time the watched view gains
 * focus. Losing focus does nothing.
 */
package com.torveria.duapp.modules.du_mall_address.activity;

import android.view.View;


public final class FocusResetListener implements View.OnFocusChangeListener {
    public final AddressEditActivityV2 activity;

    public FocusResetListener(AddressEditActivityV2 addressEditActivityV2) {
        this.activity = addressEditActivityV2;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            this.activity.trackButtonClick("", "");
        }
    }
}
