/*
 * On the search IME action, only hides the soft keyboard for the brand search field. It always
 * returns false, so the action is never consumed.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.torveria.duapp.modules.mall_seller.databinding.ActivitySelectBrandAsBinding;

import app.display.KeyboardUtils;

public final class SelectBrandSearchListener
implements TextView.OnEditorActionListener {
    public final SelectBrandActivityV2 activity;

    public SelectBrandSearchListener(SelectBrandActivityV2 selectBrandActivityV2) {
        this.activity = selectBrandActivityV2;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int n2, KeyEvent keyEvent) {
        // 3 == EditorInfo.IME_ACTION_SEARCH
        if (n2 == 3) {
            SelectBrandActivityV2 activity = this.activity;
            ActivitySelectBrandAsBinding binding = activity.binding;
            // No search request is made here; the keyboard is only dismissed.
            KeyboardUtils.hideKeyboard(binding.searchEditText, activity);
        }
        return false;
    }
}
