/*
 * Binds an order product row. inflate builds the layout from its resource, bind looks up seven
 * children under a ConstraintLayout root, and the constructor stores them along with seven alias
 * fields. Every alias shares its object with a primary field, so text set through itemTitle shows
 * in titleText. Lookups run in a fixed order, and the first absent id ends bind with a
 * NullPointerException naming it. Wrong classes surface as ClassCastException at construction.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.modules.du_mall_common.widget.FlowLayoutView;

public final class LayoutOnOrderProductViewBinding implements ViewBinding {
    @NonNull
    public final ProductImageLoaderView productImage;
    @NonNull
    public final FontText priceText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView specText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final FlowLayoutView tagFlow;

    /** The same view under the name OnOrderProductView reads. */
    @NonNull
    public final FlowLayoutView flowLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView titleText2;

    /** The same views under the ids their users read. */
    @NonNull
    public final ProductImageLoaderView itemCover;
    @NonNull
    public final FontText itemPrice;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final TextView itemSummary;
    @NonNull
    public final TextView tvSold;
    @NonNull
    public final TextView deliveryChannelText;

    /**
     * itemSummary reads specText, tvSold reads statusText and deliveryChannelText reads
     * titleText2, so these aliases do not match their primaries by name. flowLayout is set right
     * after tagFlow and needs only tagFlow to be assigned first.
     */
    public LayoutOnOrderProductViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull FlowLayoutView tagFlow, @NonNull ProductImageLoaderView productImage, @NonNull FontText priceText, @NonNull TextView titleText2, @NonNull TextView specText, @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.tagFlow = tagFlow;
        this.flowLayout = this.tagFlow;
        this.productImage = productImage;
        this.priceText = priceText;
        this.titleText2 = titleText2;
        this.specText = specText;
        this.statusText = statusText;
        this.itemCover = this.productImage;
        this.itemPrice = this.priceText;
        this.itemTitle = this.titleText;
        this.itemSummary = this.specText;
        this.tvSold = this.statusText;
        this.deliveryChannelText = this.titleText2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout root that bind received, never one of the looked-up
        // children.
        return this.rootLayout;
    }

    @NonNull
    public static LayoutOnOrderProductViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the root's layout params from the resource are not kept.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOnOrderProductViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, never by the inflater. parent must be non-null when
        // attachToParent is true, and bind runs after addView.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_on_order_product_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOnOrderProductViewBinding bind(@NonNull View rootView) {
        // Lookup order is titleText, tagFlow, productImage, priceText, titleText2, specText,
        // statusText. For example, with both tagFlow and statusText absent, the exception names
        // tagFlow.
        View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        View tagFlowView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagFlow);
        if (tagFlowView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tagFlow));
        }
        View productImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productImage);
        if (productImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.productImage));
        }
        View priceTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.priceText));
        }
        // titleText2 is its own id, looked up separately from titleText, and it backs the
        // deliveryChannelText alias.
        View titleText2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText2);
        if (titleText2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText2));
        }
        View specTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.specText);
        if (specTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.specText));
        }
        View statusTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.statusText);
        if (statusTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.statusText));
        }
        // tagFlow must be a FlowLayoutView, productImage a ProductImageLoaderView and priceText a
        // FontText, or this line throws ClassCastException. Arguments follow the constructor's
        // order, not the field order.
        return new LayoutOnOrderProductViewBinding((ConstraintLayout) rootView, (TextView) titleTextView, (FlowLayoutView) tagFlowView, (ProductImageLoaderView) productImageView, (FontText) priceTextView, (TextView) titleText2View, (TextView) specTextView, (TextView) statusTextView);
    }
}
