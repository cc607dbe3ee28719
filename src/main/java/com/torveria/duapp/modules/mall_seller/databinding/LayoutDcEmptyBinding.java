/*
 * Binds a ConstraintLayout root holding one TextView, emptyText. inflate builds the tree without
 * attaching it, adds it to parent when attachToParent is true, and calls bind. bind finds
 * emptyText and builds the instance in one step.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutDcEmptyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyText;

    public LayoutDcEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutDcEmptyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutDcEmptyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_dc_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDcEmptyBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // findChildViewById searches only below the root. If emptyText is absent, bind throws
        // NullPointerException naming the id. If the root is not a ConstraintLayout or the view is
        // not a TextView, the casts below throw ClassCastException.
        android.view.View emptyTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.emptyText);
        if (emptyTextView == null) throw new NullPointerException("Missing required view with ID: emptyText");
        return new LayoutDcEmptyBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.TextView) emptyTextView);
    }
}
