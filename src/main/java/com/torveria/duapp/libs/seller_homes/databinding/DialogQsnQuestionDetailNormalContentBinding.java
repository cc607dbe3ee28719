/*
 * Binds the normal question-detail content view. bind casts the given root to LinearLayout, binds
 * the submit-button sub-layout through LayoutQsnQuestionSubmitButtonBinding and finds the
 * RecyclerView by id. getRoot returns that LinearLayout; there is no inflate, so the caller
 * provides an already inflated view.
 */
package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.seller_homes.R;

public final class DialogQsnQuestionDetailNormalContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LayoutQsnQuestionSubmitButtonBinding layoutSubmitButton;

    /**
     * The constructor takes the submit binding before the RecyclerView, which differs from the
     * field declaration order.
     */
    public DialogQsnQuestionDetailNormalContentBinding(@NonNull LinearLayout rootLayout,
                                                       @NonNull LayoutQsnQuestionSubmitButtonBinding layoutQsnQuestionSubmitButtonBinding,
                                                       @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.layoutSubmitButton = layoutQsnQuestionSubmitButtonBinding;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogQsnQuestionDetailNormalContentBinding bind(@NonNull View rootView) {
        // The layoutSubmitButton view is passed straight into the nested bind, so that id has to
        // exist under this root.
        return new DialogQsnQuestionDetailNormalContentBinding((LinearLayout) rootView,
                LayoutQsnQuestionSubmitButtonBinding.bind(rootView.findViewById(R.id.layoutSubmitButton)),
                rootView.findViewById(R.id.recyclerView));
    }
}
