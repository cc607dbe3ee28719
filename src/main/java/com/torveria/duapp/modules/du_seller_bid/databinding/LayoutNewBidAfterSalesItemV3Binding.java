/*
 * Binds an after-sales item. The ShapeLinearLayout root holds a DuImageLoaderView, a nested
 * ShapeLinearLayout and three required TextViews, plus tvHint and tvHintLine, which are looked up
 * without checks. Both inflate overloads reach bind, which verifies the required ids in order and
 * throws naming the first absent one. It then fills the two unchecked fields, which stay null on a
 * layout that lacks them.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutNewBidAfterSalesItemV3Binding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final DuImageLoaderView itemImage;

    /**
     * Shares its ShapeLinearLayout type with the root, but it is a separate descendant found by
     * the infoContainer id.
     */
    @NonNull
    public final ShapeLinearLayout infoContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvHint;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvHintLine;

    /**
     * The views are positional. titleText, subtitleText and valueText share the TextView type, so
     * a reordered call compiles and swaps them.
     */
    public LayoutNewBidAfterSalesItemV3Binding(@NonNull ShapeLinearLayout rootView, @NonNull DuImageLoaderView itemImage, @NonNull ShapeLinearLayout infoContainer, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.infoContainer = infoContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewBidAfterSalesItemV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewBidAfterSalesItemV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters. Attach is false so bind receives
        // the root, and addView attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_new_bid_after_sales_item_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewBidAfterSalesItemV3Binding bind(@NonNull View rootView) {
        // Absent ids throw in this order: itemImage, infoContainer, titleText, subtitleText,
        // valueText.
        DuImageLoaderView itemImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemImage);
        if (itemImage == null) throw new NullPointerException("Missing required view with ID: itemImage");
        ShapeLinearLayout infoContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.infoContainer);
        if (infoContainer == null) throw new NullPointerException("Missing required view with ID: infoContainer");
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        TextView valueText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.valueText);
        if (valueText == null) throw new NullPointerException("Missing required view with ID: valueText");
        // The root must itself be a ShapeLinearLayout, or the cast throws ClassCastException.
        LayoutNewBidAfterSalesItemV3Binding binding = new LayoutNewBidAfterSalesItemV3Binding((ShapeLinearLayout) rootView, itemImage, infoContainer, titleText, subtitleText, valueText);
        // These lookups are unchecked: they store null on an absent id instead of throwing.
        binding.tvHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvHint);
        binding.tvHintLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvHintLine);
        return binding;
    }
}
