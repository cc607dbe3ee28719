/*
 * Binds a layout with a ShapeLinearLayout root and two TextViews, one for content and one for a
 * button. The inflate overloads inflate the layout, optionally add it to a parent, and call bind.
 * bind fetches the tvContent view and then the tvButton view by id before building the binding.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

public final class LayoutBidGuideCommonViewBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvButton;

    /**
     * tvContent and tvButton share a type, so only argument order decides which field gets
     * which view.
     */
    public LayoutBidGuideCommonViewBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull TextView tvContent, @NonNull TextView tvButton) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvButton = tvButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBidGuideCommonViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBidGuideCommonViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_bid_guide_common_view, parent, false);
        // Attachment is done by addView after inflation rather than by the inflater, so a true
        // flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBidGuideCommonViewBinding bind(@NonNull View rootView) {
        // The local titleTextView holds the tvContent view and subtitleTextView holds the tvButton
        // view; their order in the final call is what keeps each field on its own view.
        View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvContent);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvContent));
        }
        View subtitleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvButton);
        if (subtitleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvButton));
        }
        // A root that is not a ShapeLinearLayout makes this cast throw ClassCastException.
        return new LayoutBidGuideCommonViewBinding((ShapeLinearLayout) rootView, (TextView) titleTextView, (TextView) subtitleTextView);
    }
}
