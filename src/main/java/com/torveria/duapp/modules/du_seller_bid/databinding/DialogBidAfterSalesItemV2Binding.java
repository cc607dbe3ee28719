package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * rootView and infoLayout are both ShapeLinearLayout. getRoot returns rootView only, never
 * infoLayout.
 */
public final class DialogBidAfterSalesItemV2Binding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final ShapeLinearLayout infoLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    /**
     * titleText, priceText and statusText share the TextView type. Their order here is checked
     * only by position, so a reordered call still compiles.
     */
    public DialogBidAfterSalesItemV2Binding(@NonNull ShapeLinearLayout rootView,
                                             @NonNull DuImageLoaderView imageView, @NonNull ShapeLinearLayout infoLayout,
                                             @NonNull TextView titleText, @NonNull TextView priceText,
                                             @NonNull TextView statusText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBidAfterSalesItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_bid_after_sales_item_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBidAfterSalesItemV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBidAfterSalesItemV2Binding bind(@NonNull View rootView) {
        DuImageLoaderView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageView == null) throw new NullPointerException("Missing required view with ID: imageView");
        ShapeLinearLayout infoLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.infoLayout);
        if (infoLayout == null) throw new NullPointerException("Missing required view with ID: infoLayout");
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView priceText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceText == null) throw new NullPointerException("Missing required view with ID: priceText");
        TextView statusText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.statusText);
        if (statusText == null) throw new NullPointerException("Missing required view with ID: statusText");
        return new DialogBidAfterSalesItemV2Binding((ShapeLinearLayout) rootView, imageView, infoLayout, titleText, priceText, statusText);
    }
}
