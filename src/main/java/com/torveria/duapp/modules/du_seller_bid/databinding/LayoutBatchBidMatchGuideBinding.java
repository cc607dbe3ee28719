/*
 * Binds the six child views of the layout_batch_bid_match_guide layout to a ConstraintLayout root.
 * inflate builds the tree, and bind() finds each child by id in constructor order. bind() throws
 * on the first id it cannot find and otherwise returns a binding with every field set. No field is
 * filled after construction.
 */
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

public final class LayoutBatchBidMatchGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * tvTitle, tvEnter and tvLeftTip are all TextView, so a misordered pair among them still
     * compiles; keep arguments in the declared order.
     */
    public LayoutBatchBidMatchGuideBinding(@NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView imageBg, @NonNull DuIconsTextView tvRightTip, @NonNull TextView tvTitle, @NonNull FontText tvPriceTip, @NonNull TextView tvEnter, @NonNull TextView tvLeftTip) {
        this.rootView = rootView;
        this.imageBg = imageBg;
        this.tvRightTip = tvRightTip;
        this.tvTitle = tvTitle;
        this.tvPriceTip = tvPriceTip;
        this.tvEnter = tvEnter;
        this.tvLeftTip = tvLeftTip;
    }

    /**
     * Returns View. Use rootView for the ConstraintLayout type.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final DuImageLoaderView imageBg;

    /**
     * Despite the tv prefix, this is a DuIconsTextView, so it cannot be confused with the plain
     * TextView arguments in the constructor.
     */
    @NonNull
    public final DuIconsTextView tvRightTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * A FontText, unlike the plain TextView fields around it.
     */
    @NonNull
    public final FontText tvPriceTip;

    @NonNull
    public final TextView tvEnter;

    @NonNull
    public final TextView tvLeftTip;

    /**
     * false returns the inflated root, not the parent. attachToParent true requires a non-null
     * parent for the addView below.
     */
    @NonNull
    public static LayoutBatchBidMatchGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_match_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Shorthand for the three-argument overload with no parent and no attaching.
     */
    @NonNull
    public static LayoutBatchBidMatchGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Lookups run from imageBg to tvLeftTip, and each is checked at once. If tvTitle is the first
     * missing id, the exception names tvTitle and the last three are never searched.
     */
    @NonNull
    public static LayoutBatchBidMatchGuideBinding bind(@NonNull View rootView) {
        DuImageLoaderView imageBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageBg);
        if (imageBg == null) throw new NullPointerException("Missing required view with ID: imageBg");
        DuIconsTextView tvRightTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvRightTip);
        if (tvRightTip == null) throw new NullPointerException("Missing required view with ID: tvRightTip");
        TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        FontText tvPriceTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPriceTip);
        if (tvPriceTip == null) throw new NullPointerException("Missing required view with ID: tvPriceTip");
        TextView tvEnter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvEnter);
        if (tvEnter == null) throw new NullPointerException("Missing required view with ID: tvEnter");
        TextView tvLeftTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvLeftTip);
        if (tvLeftTip == null) throw new NullPointerException("Missing required view with ID: tvLeftTip");
        // The cast throws ClassCastException unless the root is a ConstraintLayout.
        return new LayoutBatchBidMatchGuideBinding((ConstraintLayout) rootView, imageBg, tvRightTip, tvTitle, tvPriceTip, tvEnter, tvLeftTip);
    }
}
