/*
 * Binds a defect notice layout with a constraint-layout root, a title and a description. inflate
 * builds the layout and passes the root to bind, which requires the ids titleText, descriptionText
 * and iconText under it, throws NullPointerException naming the first missing id, and casts the
 * views into the constructor.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class ViewSellerDefectMfsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Parameters come in the order in which bind finds the views, with the root third, so callers
     * constructing this binding directly must not pass the root first as the other bindings here
     * expect.
     */
    public ViewSellerDefectMfsBinding(@NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull ConstraintLayout rootView, @NonNull DuIconsTextView iconText) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewSellerDefectMfsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSellerDefectMfsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching, so the parent only supplies layout parameters;
        // addView below attaches it when asked and needs a non-null parent in that case.
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_seller_defect_mfs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSellerDefectMfsBinding bind(@NonNull View rootView) {
        View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        View descriptionTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descriptionText);
        if (descriptionTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.descriptionText));
        }
        // iconText is required too: a layout without it fails binding even when both texts are
        // present.
        View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.iconText));
        }
        // The root is cast to ConstraintLayout and iconText to DuIconsTextView, so mismatched
        // types throw ClassCastException.
        return new ViewSellerDefectMfsBinding((TextView) titleTextView, (TextView) descriptionTextView, (ConstraintLayout) rootView, (DuIconsTextView) iconTextView);
    }
}
