/*
 * Binds the layout_batch_bid_auto_follow_price_v3 layout to five required views: a divider, an
 * inner ShapeConstraintLayout, a description, an icon text view and a title. inflate builds the
 * tree and passes its root to bind. bind checks each required view in order, throws on the first
 * missing one, then sets four optional fields that stay null when absent. Both the root and
 * contentLayout are ShapeConstraintLayouts but are different views.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutBatchBidAutoFollowPriceV3Binding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    /**
     * Typed as a plain View, so any view class under the id divider satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final TextView titleText;

    /** Found by bind(); named as the callers use it. */
    public android.view.View line;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvDesc;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvEnter;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTitle;

    /**
     * Takes only the root and the required views. line, tvDesc, tvEnter and tvTitle are assigned
     * later by bind, so they are null on a binding made directly.
     */
    public LayoutBatchBidAutoFollowPriceV3Binding(@NonNull ShapeConstraintLayout rootLayout,
            @NonNull View divider,
            @NonNull ShapeConstraintLayout contentLayout,
            @NonNull TextView descText,
            @NonNull DuIconsTextView iconText,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.descText = descText;
        this.iconText = iconText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutBatchBidAutoFollowPriceV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBidAutoFollowPriceV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout's own root. Attaching happens only in
        // the next step, and then parent must be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_auto_follow_price_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBatchBidAutoFollowPriceV3Binding bind(@NonNull View rootView) {
        // The checks run divider, contentLayout, descText, iconText, titleText. For example, if
        // only iconText and titleText are missing, the exception names iconText.
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        ShapeConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        TextView descText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descText);
        if (descText == null) throw new NullPointerException("Missing required view with ID: descText");
        DuIconsTextView iconText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        // Casts the root to ShapeConstraintLayout, so a tree with another root type fails here
        // even after every lookup succeeded.
        LayoutBatchBidAutoFollowPriceV3Binding binding = new LayoutBatchBidAutoFollowPriceV3Binding((ShapeConstraintLayout) rootView, divider, contentLayout, descText, iconText, titleText);
        // Separate lookups by their own ids with no null check. Nothing here links them to
        // divider, descText or titleText, so each may be null independently.
        binding.line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.line);
        binding.tvDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDesc);
        binding.tvEnter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvEnter);
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        return binding;
    }
}
