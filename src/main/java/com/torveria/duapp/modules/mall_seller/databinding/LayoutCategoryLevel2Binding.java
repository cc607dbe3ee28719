/*
 * Wraps a ConstraintLayout row holding two text views: titleText, which the constructor takes, and
 * tvName, which bind fills in after construction. inflate builds the tree, adds it to a parent if
 * asked, then calls bind. bind throws NullPointerException naming titleText or tvName when either
 * id is not found.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutCategoryLevel2Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;
    /**
     * Not final because bind sets it after calling the constructor. A hand-built instance has it
     * null until something assigns it.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvName;

    public LayoutCategoryLevel2Binding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutCategoryLevel2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutCategoryLevel2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent goes to the inflater only to supply LayoutParams, with attachToRoot false.
        // Attaching, if requested, is the explicit addView below, which needs parent to be
        // non-null.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_category_level2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutCategoryLevel2Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        // The binding is created before tvName is looked up. If tvName is missing, the exception
        // is thrown and this partly built instance is never returned.
        LayoutCategoryLevel2Binding binding = new LayoutCategoryLevel2Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.TextView) titleTextView);
        binding.tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvName);
        if (binding.tvName == null) throw new NullPointerException("Missing required view with ID: tvName");
        return binding;
    }
}
