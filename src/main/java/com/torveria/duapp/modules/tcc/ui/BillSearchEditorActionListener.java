/*
 * Runs a bill search when the keyboard's search action fires in the search box. A non-blank
 * trimmed query starts the search, hides the tip text, shows the clear button and drops focus from
 * the box. Any search action hides the keyboard, even one on a blank box. The method always
 * returns false, so the action is not marked as consumed.
 */
package com.torveria.duapp.modules.tcc.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import app.display.KeyboardUtils;

import com.torveria.duapp.modules.tcc.databinding.ActivityBillSearchBinding;

import kotlin.text.StringsKt;

public final class BillSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BillSearchActivity activity;

    public BillSearchEditorActionListener(BillSearchActivity billSearchActivity) {
        this.activity = billSearchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ActivityBillSearchBinding activityBillSearchBinding = null;
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH. Any other action, such as Done or Next,
        // does nothing here.
        if (i == 3) {
            BillSearchActivity billSearchActivity = this.activity;
            ActivityBillSearchBinding activityBillSearchBinding2 = billSearchActivity.binding;
            if (activityBillSearchBinding2 == null) {
                activityBillSearchBinding2 = null;
            }
            // Trimming first means a query of only spaces counts as empty and starts no search.
            // For example, "  123 " searches for "123".
            String obj = StringsKt.trim(activityBillSearchBinding2.searchEditText.getText()).toString();
            if (obj != null && obj.length() != 0) {
                billSearchActivity.searchOrders(obj);
                ActivityBillSearchBinding activityBillSearchBinding3 = billSearchActivity.binding;
                if (activityBillSearchBinding3 == null) {
                    activityBillSearchBinding3 = null;
                }
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so after a search the tip is
                // removed from the layout and the clear button appears.
                activityBillSearchBinding3.tipTextView.setVisibility(8);
                ActivityBillSearchBinding activityBillSearchBinding4 = billSearchActivity.binding;
                if (activityBillSearchBinding4 == null) {
                    activityBillSearchBinding4 = null;
                }
                activityBillSearchBinding4.clearImageView.setVisibility(0);
                ActivityBillSearchBinding activityBillSearchBinding5 = billSearchActivity.binding;
                if (activityBillSearchBinding5 == null) {
                    activityBillSearchBinding5 = null;
                }
                activityBillSearchBinding5.searchEditText.clearFocus();
            }
            ActivityBillSearchBinding activityBillSearchBinding6 = billSearchActivity.binding;
            if (activityBillSearchBinding6 != null) {
                activityBillSearchBinding = activityBillSearchBinding6;
            }
            // Hiding the keyboard sits outside the non-empty check, so pressing search on a blank
            // box still closes the keyboard.
            KeyboardUtils.hideKeyboard(activityBillSearchBinding.searchEditText, billSearchActivity);
        } else {
        }
        return false;
    }
}
