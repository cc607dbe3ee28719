package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Six views under a ConstraintLayout root; every field is final.
 */
public final class LayoutBatchBidMatchGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * titleText, actionText and hintText are all TextView, so a misordered pair among them still
     * compiles; keep arguments in the declared order.
     */
    public LayoutBatchBidMatchGuideBinding(@NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView image, @NonNull DuIconsTextView iconText, @NonNull TextView titleText, @NonNull FontText contentText, @NonNull TextView actionText, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.image = image;
        this.iconText = iconText;
        this.titleText = titleText;
        this.contentText = contentText;
        this.actionText = actionText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final DuImageLoaderView image;

    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FontText contentText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public static LayoutBatchBidMatchGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_match_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBatchBidMatchGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBidMatchGuideBinding bind(@NonNull View rootView) {
        DuImageLoaderView image = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.image);
        if (image == null) throw new NullPointerException("Missing required view with ID: image");
        DuIconsTextView iconText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        FontText contentText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentText);
        if (contentText == null) throw new NullPointerException("Missing required view with ID: contentText");
        TextView actionText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionText);
        if (actionText == null) throw new NullPointerException("Missing required view with ID: actionText");
        TextView hintText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.hintText);
        if (hintText == null) throw new NullPointerException("Missing required view with ID: hintText");
        return new LayoutBatchBidMatchGuideBinding((ConstraintLayout) rootView, image, iconText, titleText, contentText, actionText, hintText);
    }
}
