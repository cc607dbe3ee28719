/*
 * Focus listener for the V3 price field that hides the soft keyboard from etBidInput whenever the
 * field loses focus. Gaining focus is ignored.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsPriceInputV3Binding;

public final class WBSPriceInputV3FocusKeyboardListener implements View.OnFocusChangeListener {
    public final WBSPriceInputViewV3 inputView;

    public WBSPriceInputV3FocusKeyboardListener(WBSPriceInputViewV3 wBSPriceInputViewV3) {
        this.inputView = wBSPriceInputViewV3;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // Focus loss from any cause, including a clearFocus call, triggers the hide.
        if (!hasFocus) {
            LayoutWbsPriceInputV3Binding layoutWbsPriceInputV3Binding = this.inputView.binding;
            if (layoutWbsPriceInputV3Binding == null) {
                layoutWbsPriceInputV3Binding = null;
            }
            KeyboardUtils.hideSoftInput(layoutWbsPriceInputV3Binding.etBidInput);
        }
    }
}
