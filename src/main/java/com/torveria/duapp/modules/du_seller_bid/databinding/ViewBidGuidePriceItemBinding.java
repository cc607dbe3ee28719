/*
 * Wraps a guide price row whose root is a LinearLayout and whose four children are all required.
 * Either inflate overload creates the root and hands it to bind. bind finds the children in the
 * same order the constructor takes them and stops at the first one missing. Every field is final,
 * so a binding keeps the same views for its whole life.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Binding for a guide price row: logo, price text, an icon view and a plain View named
 * dividerView.
 */
public final class ViewBidGuidePriceItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final IconFontTextView iconFontView;

    @NonNull
    public final TextView priceView;

    /**
     * dividerView is the last argument though it is declared first, so pass arguments in
     * parameter order.
     */
    public ViewBidGuidePriceItemBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView iconView, @NonNull IconFontTextView iconFontView,
        @NonNull TextView priceView, @NonNull View dividerView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.iconFontView = iconFontView;
        this.priceView = priceView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false and then adds the view by hand, so the binding's root is
     * the inflated view, not the parent. A true flag needs a non-null parent.
     */
    @NonNull
    public static ViewBidGuidePriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_bid_guide_price_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Parentless variant: root layout attributes that depend on a parent are dropped, and the view
     * is left unattached.
     */
    @NonNull
    public static ViewBidGuidePriceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Throws NullPointerException for the first absent id in the order icon, icon font, price,
     * divider. For example, if both price and divider are absent, the message names priceView
     * only.
     */
    @NonNull
    public static ViewBidGuidePriceItemBinding bind(@NonNull View rootView) {
        ImageView iconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconView);
        if (iconView == null) throw new NullPointerException("Missing required view with ID: iconView");
        IconFontTextView iconFontView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconFontView);
        if (iconFontView == null) throw new NullPointerException("Missing required view with ID: iconFontView");
        TextView priceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceView);
        if (priceView == null) throw new NullPointerException("Missing required view with ID: priceView");
        View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerView);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        // The cast assumes the layout's root is a LinearLayout; any other root type fails here
        // with ClassCastException.
        return new ViewBidGuidePriceItemBinding((LinearLayout) rootView, iconView, iconFontView, priceView, dividerView);
    }
}
