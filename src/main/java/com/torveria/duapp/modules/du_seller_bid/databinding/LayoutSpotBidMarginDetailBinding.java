/*
 * Inflates a panel layout with a FrameLayout root and binds five required children (a
 * ShapeConstraintLayout, a close icon, a divider, a RecyclerView and a title TextView) followed by
 * four optional views under other ids. inflate hands the root to bind. bind throws
 * NullPointerException for the first required id missing, constructs the binding, and then sets
 * the optional fields, leaving null any whose id the layout lacks.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class LayoutSpotBidMarginDetailBinding implements ViewBinding {
    /**
     * rootLayout is the inflated root cast to FrameLayout; contentLayout is a child inside it.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    /**
     * closeIcon is required, while iconClose below is a separate optional field found under a
     * different id.
     */
    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final View divider;

    /**
     * The RecyclerView is stored as found; nothing here sets its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView clRootContent;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.font.IconFontTextView iconClose;

    /** Found by bind(); named as the callers use it. */
    public android.view.View maskView;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTitle;

    /**
     * Parameter order must match the order bind passes the views in.
     */
    public LayoutSpotBidMarginDetailBinding(@NonNull FrameLayout rootLayout,
                                            @NonNull ShapeConstraintLayout contentLayout,
                                            @NonNull IconFontTextView closeIcon, @NonNull View divider,
                                            @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutSpotBidMarginDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates a detached view, with no parent for layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSpotBidMarginDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Attach is false here; the parent lends layout parameters, and the branch below does the
        // single attach.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_spot_bid_margin_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSpotBidMarginDetailBinding bind(@NonNull View rootView) {
        // Lookups run in constructor order and stop at the first absent id, whose literal name
        // goes into the message.
        ShapeConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        IconFontTextView closeIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.closeIcon);
        if (closeIcon == null) throw new NullPointerException("Missing required view with ID: closeIcon");
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        // titleText is required, while tvTitle below is an optional field under a different id.
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        // The root is cast to FrameLayout only after all five required children are found.
        LayoutSpotBidMarginDetailBinding binding = new LayoutSpotBidMarginDetailBinding((FrameLayout) rootView, contentLayout, closeIcon, divider, recyclerView, titleText);
        // Optional fields are set after construction; an absent id leaves its field null with no
        // exception, so callers must null-check these four fields.
        binding.clRootContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clRootContent);
        binding.iconClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconClose);
        // maskView is typed View, so any view class under that id is accepted.
        binding.maskView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.maskView);
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        return binding;
    }
}
