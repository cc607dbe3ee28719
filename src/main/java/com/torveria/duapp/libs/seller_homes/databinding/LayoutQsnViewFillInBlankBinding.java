/*
 * Binds a layout that is a single EditText and exposes it both as the root and as
 * secondBlankInput.
 */
package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutQsnViewFillInBlankBinding implements ViewBinding {
    @NonNull
    public final EditText rootView;
    @NonNull
    public final EditText secondBlankInput;

    public LayoutQsnViewFillInBlankBinding(@NonNull EditText rootView, @NonNull EditText secondBlankInput) {
        this.rootView = rootView;
        this.secondBlankInput = secondBlankInput;
    }

    /** The layout's root is the input itself. */
    @NonNull
    public static LayoutQsnViewFillInBlankBinding bind(@NonNull View rootView) {
        EditText input = (EditText) rootView;
        // Both fields receive the same object, so text read or set through secondBlankInput is the
        // root's text; a root that is not an EditText throws ClassCastException.
        return new LayoutQsnViewFillInBlankBinding(input, input);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
