/*
 * Editor action listener for the V3 price field. Next and Done hide the soft keyboard from
 * etBidInput and consume the action, so TextView's default handling for them doesn't run.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view;

import android.view.KeyEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsPriceInputV3Binding;

public final class WBSPriceInputV3EditorActionListener implements TextView.OnEditorActionListener {
    public final WBSPriceInputViewV3 inputView;

    public WBSPriceInputV3EditorActionListener(WBSPriceInputViewV3 wBSPriceInputViewV3) {
        this.inputView = wBSPriceInputViewV3;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 5 = IME_ACTION_NEXT, 6 = IME_ACTION_DONE
        if (actionId != 5 && actionId != 6) {
            // Returning false lets TextView apply its own behavior for any other action.
            return false;
        }
        LayoutWbsPriceInputV3Binding layoutWbsPriceInputV3Binding = this.inputView.binding;
        if (layoutWbsPriceInputV3Binding == null) {
            layoutWbsPriceInputV3Binding = null;
        }
        KeyboardUtils.hideSoftInput(layoutWbsPriceInputV3Binding.etBidInput);
        return true;
    }
}
