/*
 * Binds a layout whose ConstraintLayout root holds a single AdapterViewFlipper. inflate creates
 * the tree under an optional parent and passes it to bind, which finds the flipper by id and then
 * builds the binding. Both factories return a fully populated binding or throw.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.AdapterViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutBeingSellTopNoticeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdapterViewFlipper noticeFlipper;

    public LayoutBeingSellTopNoticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdapterViewFlipper noticeFlipper) {
        this.rootView = rootView;
        this.noticeFlipper = noticeFlipper;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBeingSellTopNoticeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent and attachToParent false, the returned root stays detached until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBeingSellTopNoticeBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_being_sell_top_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBeingSellTopNoticeBinding bind(@NonNull View rootView) {
        // If no noticeFlipper view exists under rootView, a NullPointerException carrying the id's
        // resource name is thrown instead of a binding with a null field.
        View noticeFlipperView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.noticeFlipper);
        if (noticeFlipperView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.noticeFlipper));
        }
        // rootView must be a ConstraintLayout and the child an AdapterViewFlipper, or the cast
        // throws ClassCastException.
        return new LayoutBeingSellTopNoticeBinding((ConstraintLayout) rootView, (AdapterViewFlipper) noticeFlipperView);
    }
}
