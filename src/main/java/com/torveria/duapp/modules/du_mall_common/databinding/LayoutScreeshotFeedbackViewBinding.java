/*
 * Binds a feedback layout rooted at a ConstraintLayout with a frame, an image loader view and two
 * text views. inflate builds the tree and hands it to bind, which finds the four children by id in
 * constructor order. The constructor stores them and also exposes the image under a second name.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutScreeshotFeedbackViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleView;

    /** The same views under the ids their users read. */
    @NonNull
    public final DuImageLoaderView customerImage;

    /**
     * The root is the fourth parameter, not the first. descText and titleView are both TextView,
     * so swapping those two compiles and shows each text in the other's place.
     */
    public LayoutScreeshotFeedbackViewBinding(@NonNull FrameLayout frameContainer,
            @NonNull TextView descText, @NonNull TextView titleView,
            @NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView imageView) {
        this.rootLayout = rootView;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.descText = descText;
        this.titleView = titleView;
        // customerImage copies imageView after it is assigned, so both fields hold one
        // DuImageLoaderView.
        this.customerImage = this.imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutScreeshotFeedbackViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and nothing attached, so no parent-derived layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutScreeshotFeedbackViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_screeshot_feedback_view, parent, false);
        // A true flag calls addView on parent, which must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutScreeshotFeedbackViewBinding bind(@NonNull View rootView) {
        // Checks run in the order frameContainer, descText, titleView, imageView, and the first
        // absent view throws with its resource name. For example, a layout missing only imageView
        // fails on the last check.
        View frameContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameContainer);
        if (frameContainerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.frameContainer));
        }
        View descTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descText);
        if (descTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.descText));
        }
        View titleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleView);
        if (titleViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleView));
        }
        View imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.imageView));
        }
        // Casts happen after all lookups, so a root that is not a ConstraintLayout, or a mistyped
        // child, throws ClassCastException here. The argument order mirrors the constructor, with
        // the root in fourth place.
        return new LayoutScreeshotFeedbackViewBinding((FrameLayout) frameContainerView, (TextView) descTextView, (TextView) titleViewView, (ConstraintLayout) rootView, (DuImageLoaderView) imageViewView);
    }
}
