/*
 * Binds a layout whose root is a single TextView. bind does no ID lookups and points rootView,
 * tipsTitleText and tipsContentText at that same view.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutMergeDeliveDialogTipsViewBinding implements ViewBinding {
    @NonNull
    public final TextView tipsTitleText;
    @NonNull
    public final TextView rootView;
    /**
     * Not final and not set by the constructor. bind assigns it right after construction, so a
     * binding built directly through the constructor has it null.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tipsContentText;

    public LayoutMergeDeliveDialogTipsViewBinding(@NonNull TextView rootView, @NonNull TextView tipsTitleText) {
        this.rootView = rootView;
        this.tipsTitleText = tipsTitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutMergeDeliveDialogTipsViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutMergeDeliveDialogTipsViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since attachToRoot is false and
        // addView attaches the root afterwards.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_merge_delive_dialog_tips_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutMergeDeliveDialogTipsViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // All three fields are one object, so setting text through tipsTitleText and then
        // tipsContentText leaves only the second text shown. A root that is not a TextView throws
        // ClassCastException.
        LayoutMergeDeliveDialogTipsViewBinding binding = new LayoutMergeDeliveDialogTipsViewBinding((android.widget.TextView) rootView, (android.widget.TextView) rootView);
        binding.tipsContentText = (android.widget.TextView) rootView;
        return binding;
    }
}
