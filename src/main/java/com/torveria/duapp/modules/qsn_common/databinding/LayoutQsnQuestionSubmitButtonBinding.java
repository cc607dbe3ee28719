/*
 * View binding for a submit-button layout whose only view is a TextView, exposed as both rootView
 * and submitButton. inflate builds the layout unattached, optionally adds it to the parent, and
 * hands it to bind, which casts it with no id lookup.
 */
package com.torveria.duapp.modules.qsn_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutQsnQuestionSubmitButtonBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView submitButton;

    public LayoutQsnQuestionSubmitButtonBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.submitButton = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The layout is this one TextView, so it is both the root and the bound view.
     */
    @NonNull
    public static LayoutQsnQuestionSubmitButtonBinding bind(@NonNull View rootView) {
        // A root that is not a TextView throws ClassCastException here. No missing-view check
        // exists because there is no child to look up.
        return new LayoutQsnQuestionSubmitButtonBinding((TextView) rootView, (TextView) rootView);
    }

    @NonNull
    public static LayoutQsnQuestionSubmitButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_qsn_question_submit_button, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }
}
