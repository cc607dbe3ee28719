/*
 * Inflates a layout with a ConstraintLayout root and binds two required TextViews and a required
 * DuImageLoaderView, then fills three non-final fields from their own ids. inflate hands the root
 * to bind. bind throws NullPointerException naming the first required id missing, and leaves the
 * three later fields null when their ids are absent.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutSellerSkuBidHintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView btnBidNow;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView iconHint;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvBidHint;

    /**
     * The root is the third argument, after titleText and hintText, and bind passes it in that
     * position.
     */
    public LayoutSellerSkuBidHintBinding(@NonNull TextView titleText, @NonNull TextView hintText,
                                         @NonNull ConstraintLayout rootLayout,
                                         @NonNull DuImageLoaderView hintIcon) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutSellerSkuBidHintBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates a detached view, with no parent to lend layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellerSkuBidHintBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Attach is false here; the parent only lends layout parameters, and the branch below
        // performs the single attach when asked.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_sku_bid_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSellerSkuBidHintBinding bind(@NonNull View rootView) {
        // Required lookups run in the order titleText, hintText, hintIcon, and only the first
        // missing one is reported.
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView hintText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.hintText);
        if (hintText == null) throw new NullPointerException("Missing required view with ID: hintText");
        // hintIcon has to be found for bind to get past this check.
        DuImageLoaderView hintIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.hintIcon);
        if (hintIcon == null) throw new NullPointerException("Missing required view with ID: hintIcon");
        // The root is cast to ConstraintLayout only once the three required children exist.
        LayoutSellerSkuBidHintBinding binding = new LayoutSellerSkuBidHintBinding(titleText, hintText, (ConstraintLayout) rootView, hintIcon);
        // btnBidNow, iconHint and tvBidHint come from ids of their own, distinct from titleText,
        // hintIcon and hintText, so they may be null even when bind succeeds. Unlike in
        // LayoutSellerSelectSkuBidHintBinding, they are not aliases of the required fields.
        binding.btnBidNow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnBidNow);
        binding.iconHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconHint);
        binding.tvBidHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvBidHint);
        return binding;
    }
}
