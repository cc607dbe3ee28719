/*
 * Binds the twelve child views of the layout_batch_bid_fee_item_v2 layout to a LinearLayout root.
 * inflate builds the tree and gives it to bind(). bind() finds each child by id in the
 * constructor's parameter order and throws on the first id not found. A bound instance therefore
 * has every field set, and nothing is looked up after construction.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.views.DefaultTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.du_seller_bid.widget.BiddingTipsView;

public final class LayoutBatchBidFeeItemV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Five parameters are plain TextView: labelText, valueText, priceText, feeText and noteText.
     * The compiler cannot tell them apart, so keep the declared order or text lands in the wrong
     * view.
     */
    public LayoutBatchBidFeeItemV2Binding(@NonNull LinearLayout rootView, @NonNull IconFontTextView iconText, @NonNull DuImageLoaderView image, @NonNull ShapeLinearLayout container, @NonNull BiddingTipsView tipsView, @NonNull DefaultTextView defaultText, @NonNull TextView labelText, @NonNull ShapeTextView actionButton, @NonNull TextView valueText, @NonNull TextView priceText, @NonNull TextView feeText, @NonNull DuIconsTextView arrowIcon, @NonNull TextView noteText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.image = image;
        this.container = container;
        this.tipsView = tipsView;
        this.defaultText = defaultText;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.valueText = valueText;
        this.priceText = priceText;
        this.feeText = feeText;
        this.arrowIcon = arrowIcon;
        this.noteText = noteText;
    }

    /**
     * Returns View even though the root is a LinearLayout. Use rootView for the narrower type.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final DuImageLoaderView image;

    /**
     * A ShapeLinearLayout child, distinct from the root, which is a plain LinearLayout.
     */
    @NonNull
    public final ShapeLinearLayout container;

    /**
     * BiddingTipsView found by the tipsView id. Like every field here, it is non-null once bind()
     * returns.
     */
    @NonNull
    public final BiddingTipsView tipsView;

    @NonNull
    public final DefaultTextView defaultText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView feeText;

    /**
     * Holds a DuIconsTextView, a different class from the IconFontTextView in iconText. The two
     * are not interchangeable as arguments.
     */
    @NonNull
    public final DuIconsTextView arrowIcon;

    @NonNull
    public final TextView noteText;

    @NonNull
    public static LayoutBatchBidFeeItemV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBidFeeItemV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false returns the root rather than the parent. Attaching is done by hand next, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_fee_item_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Twelve checked lookups run in a row. The first missing id ends binding. For example, with
     * image and noteText both absent, the exception names image and noteText is never searched.
     */
    @NonNull
    public static LayoutBatchBidFeeItemV2Binding bind(@NonNull View rootView) {
        IconFontTextView iconText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        DuImageLoaderView image = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.image);
        if (image == null) throw new NullPointerException("Missing required view with ID: image");
        ShapeLinearLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.container);
        if (container == null) throw new NullPointerException("Missing required view with ID: container");
        BiddingTipsView tipsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tipsView);
        if (tipsView == null) throw new NullPointerException("Missing required view with ID: tipsView");
        DefaultTextView defaultText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.defaultText);
        if (defaultText == null) throw new NullPointerException("Missing required view with ID: defaultText");
        TextView labelText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.labelText);
        if (labelText == null) throw new NullPointerException("Missing required view with ID: labelText");
        ShapeTextView actionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionButton);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: actionButton");
        TextView valueText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.valueText);
        if (valueText == null) throw new NullPointerException("Missing required view with ID: valueText");
        TextView priceText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceText == null) throw new NullPointerException("Missing required view with ID: priceText");
        TextView feeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.feeText);
        if (feeText == null) throw new NullPointerException("Missing required view with ID: feeText");
        DuIconsTextView arrowIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.arrowIcon);
        if (arrowIcon == null) throw new NullPointerException("Missing required view with ID: arrowIcon");
        TextView noteText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.noteText);
        if (noteText == null) throw new NullPointerException("Missing required view with ID: noteText");
        // The cast throws ClassCastException unless the root is a LinearLayout.
        LayoutBatchBidFeeItemV2Binding binding = new LayoutBatchBidFeeItemV2Binding((LinearLayout) rootView, iconText, image, container, tipsView, defaultText, labelText, actionButton, valueText, priceText, feeText, arrowIcon, noteText);
        return binding;
    }
}
