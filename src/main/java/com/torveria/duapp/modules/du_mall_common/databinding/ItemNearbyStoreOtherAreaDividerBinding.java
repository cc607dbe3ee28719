/*
 * Binds item_nearby_store_other_area_divider: a ConstraintLayout root holding an inner
 * ConstraintLayout and two divider views. inflate creates the root without attaching through the
 * inflater and passes it to bind. bind checks each of the three ids in turn, throws for the first
 * one missing, and then casts the views into the constructor.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemNearbyStoreOtherAreaDividerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View leftDivider;

    @NonNull
    public final View rightDivider;


    /**
     * rootView and contentLayout share ConstraintLayout, and leftDivider and rightDivider share
     * View, so each pair is told apart only by position; bind passes root, content, left, right.
     */
    public ItemNearbyStoreOtherAreaDividerBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout contentLayout,
                                                   @NonNull View leftDivider,
                                                   @NonNull View rightDivider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNearbyStoreOtherAreaDividerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent: nothing is attached and no layout params are generated for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNearbyStoreOtherAreaDividerBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_nearby_store_other_area_divider, parent, false);
        if (attachToParent) {
            // Adding by hand keeps bind working on the inflated root; a true flag with a null
            // parent fails with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNearbyStoreOtherAreaDividerBinding bind(@NonNull View rootView) {
        View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentLayout));
        }
        // The dividers are typed as plain View, so only their presence is enforced, not their
        // class.
        View leftDividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftDivider);
        if (leftDividerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.leftDivider));
        }
        View rightDividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightDivider);
        if (rightDividerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.rightDivider));
        }
        // Only the root and contentLayout can fail their casts, since the dividers are cast to
        // View.
        return new ItemNearbyStoreOtherAreaDividerBinding((ConstraintLayout) rootView, (ConstraintLayout) contentLayoutView, (View) leftDividerView, (View) rightDividerView);
    }
}
