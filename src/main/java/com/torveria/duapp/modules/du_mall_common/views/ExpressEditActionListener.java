/*
 * Handles the editor action of the express-number field in MallExpressEditView. On the done action
 * it hides the soft keyboard using the window token of expressNoEt and consumes the event. Any
 * other action is left to the TextView's default handling.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.torveria.duapp.modules.du_mall_common.databinding.LayoutMallExpressEditInfoBinding;

public final class ExpressEditActionListener implements TextView.OnEditorActionListener {

    public final MallExpressEditView editView;

    public ExpressEditActionListener(MallExpressEditView editView) {
        this.editView = editView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i2, KeyEvent keyEvent) {
        int i3 = MallExpressEditView.DEFAULT_VALUE;
        // 6 is EditorInfo.IME_ACTION_DONE. Other action ids return false, so the TextView applies
        // its default behaviour.
        if (i2 != 6) {
            return false;
        }
        MallExpressEditView this_its = this.editView;
        InputMethodManager inputMethodManager = (InputMethodManager) this_its.getContext().getSystemService("input_method");
        // When there is no input method service, or none is active, the done action is still
        // consumed but nothing is hidden.
        if (inputMethodManager == null || !inputMethodManager.isActive()) {
            return true;
        }
        LayoutMallExpressEditInfoBinding layoutMallExpressEditInfoBinding = this_its.binding;
        if (layoutMallExpressEditInfoBinding == null) {
            layoutMallExpressEditInfoBinding = null;
        }
        inputMethodManager.hideSoftInputFromWindow(layoutMallExpressEditInfoBinding.expressNoEt.getWindowToken(), 0);
        return true;
    }

}
