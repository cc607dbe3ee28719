/*
 * Hides the soft keyboard for the window that holds a given EditText.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardUtils {
    public static void hideKeyboard(EditText editText, Context context){
        // A null context or field makes this a silent no-op; the field's window token picks which
        // window's input is hidden.
        if (context == null || editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
    }
}
