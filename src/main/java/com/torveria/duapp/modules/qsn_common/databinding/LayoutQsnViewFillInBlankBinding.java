/*
 * View binding for a fill-in-the-blank layout made of a single EditText, exposed as both rootView
 * and inputEditText. inflate builds the layout unattached, optionally adds it to the given parent,
 * and passes the root to bind.
 */
package com.torveria.duapp.modules.qsn_common.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutQsnViewFillInBlankBinding implements ViewBinding {
    @NonNull
    public final EditText rootView;
    @NonNull
    public final EditText inputEditText;

    public LayoutQsnViewFillInBlankBinding(@NonNull EditText editText, @NonNull EditText editText2) {
        this.rootView = editText;
        this.inputEditText = editText2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The layout is this one EditText, so it is both the root and the bound view.
     */
    @NonNull
    public static LayoutQsnViewFillInBlankBinding bind(@NonNull View rootView) {
        // A root that is not an EditText throws ClassCastException. No id lookup runs, so no
        // missing-view error can occur.
        return new LayoutQsnViewFillInBlankBinding((EditText) rootView, (EditText) rootView);
    }

    @NonNull
    public static LayoutQsnViewFillInBlankBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_qsn_view_fill_in_blank, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }
}
