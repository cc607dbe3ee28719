package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is itself a TextView, with tipsTitleText as a separate TextView field.
 */
public final class LayoutMergeDeliveDialogTipsViewBinding implements ViewBinding {
    @NonNull
    public final TextView tipsTitleText;
    @NonNull
    public final TextView rootView;

    /**
     * Both arguments share a type; the first is the root and the second is tipsTitleText.
     */
    public LayoutMergeDeliveDialogTipsViewBinding(@NonNull TextView rootView, @NonNull TextView tipsTitleText) {
        this.rootView = rootView;
        this.tipsTitleText = tipsTitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
