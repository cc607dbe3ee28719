/*
 * Performs one of two view actions chosen by kind. Kind 0 focuses an edit text and asks for the
 * soft keyboard, and any other value sets an Activity's title. Target and argument are untyped, so
 * each kind relies on the caller passing matching types.
 */
package com.torveria.duapp.hawk.render.components;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.torveria.duapp.hawk.render.view.edit.HawkEditTextView;

public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ViewActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Focus the edit text and show the soft keyboard
                View editTextView = (HawkEditTextView) target;
                editTextView.requestFocus();

                // The argument must be the edit text's component, whose runtime provides the input
                // method service.
                Object systemService = ((EditTextComponent) argument).runtime.getSystemService("input_method");

                InputMethodManager inputMethodManager;
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) systemService;
                } else {
                    inputMethodManager = null;
                }

                if (inputMethodManager != null) {
                    // Flag 1 is SHOW_IMPLICIT. If the service is not an InputMethodManager, focus
                    // still moves but no keyboard is requested.
                    inputMethodManager.showSoftInput(editTextView, 1);
                }

                return;
            default:
                ((Activity) target).setTitle((String) argument);
                return;
        }
    }
}
