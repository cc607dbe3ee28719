/*
 * Same editor action handling as the V3 listener, but bound to the V4 layout. Next and Done hide
 * the soft keyboard from etBidInput and report the action handled. Any other action reports it
 * unhandled.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view;

import android.view.KeyEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsPriceInputV4Binding;

public final class WBSPriceInputV4EditorActionListener implements TextView.OnEditorActionListener {
    public final WBSPriceInputViewV4 inputView;

    public WBSPriceInputV4EditorActionListener(WBSPriceInputViewV4 wBSPriceInputViewV4) {
        this.inputView = wBSPriceInputViewV4;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        // 5 = IME_ACTION_NEXT, 6 = IME_ACTION_DONE
        if (actionId != 5 && actionId != 6) {
            // Any other action id, such as Go or Send, returns false so TextView applies its
            // default.
            handled = false;
        } else {
            LayoutWbsPriceInputV4Binding layoutWbsPriceInputV4Binding = this.inputView.binding;
            if (layoutWbsPriceInputV4Binding == null) {
                layoutWbsPriceInputV4Binding = null;
            }
            KeyboardUtils.hideSoftInput(layoutWbsPriceInputV4Binding.etBidInput);
            handled = true;
        }
        return handled;
    }
}
