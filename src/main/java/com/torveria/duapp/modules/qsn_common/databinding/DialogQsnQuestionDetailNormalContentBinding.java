/*
 * View binding for a content layout with a LinearLayout root, a RecyclerView and a nested
 * submit-button binding. bind finds both children by id, throws NullPointerException naming the
 * first one missing, and wraps the submit-button view in its own binding. No inflate factory is
 * offered, so callers bind a view that is already inflated.
 */
package com.torveria.duapp.modules.qsn_common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogQsnQuestionDetailNormalContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LayoutQsnQuestionSubmitButtonBinding layoutSubmitButton;

    /**
     * Parameters come in the order root, submit-button binding, recycler view, which differs from
     * the field order; bind passes them in this order.
     */
    public DialogQsnQuestionDetailNormalContentBinding(@NonNull LinearLayout linearLayout, @NonNull LayoutQsnQuestionSubmitButtonBinding layoutQsnQuestionSubmitButtonBinding, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.layoutSubmitButton = layoutQsnQuestionSubmitButtonBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogQsnQuestionDetailNormalContentBinding bind(@NonNull View rootView) {
        View submitButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.layoutSubmitButton);
        if (submitButton == null) throw new NullPointerException("Missing required view with ID: layoutSubmitButton");
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        // The nested binding is built from the view found under layoutSubmitButton. That view must
        // be a TextView, or the cast inside LayoutQsnQuestionSubmitButtonBinding.bind fails.
        return new DialogQsnQuestionDetailNormalContentBinding((LinearLayout) rootView, LayoutQsnQuestionSubmitButtonBinding.bind(submitButton), recyclerView);
    }
}
