/*
 * Binds item_postal_station: a ShapeConstraintLayout root holding a check box, an inner
 * ShapeConstraintLayout, an image and six text views, two of them ShapeTextView. inflate produces
 * the root detached and passes it to bind. bind resolves nine children in a fixed order, throws
 * for the first absent id, and only then casts all of them into a ten-argument constructor. The
 * constructor stores each view under its id name and again under an alias, so every child except
 * the inner layout has two names on the binding.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.MallImageCheckBoxV2;

public final class ItemPostalStationBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final MallImageCheckBoxV2 checkBox;

    /**
     * contentLayout is the one child with no alias field; it is reached only under its id name.
     */
    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final DuImageLoaderView storeImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final ShapeTextView tagText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final TextView priceText;

    /** The same views under the ids their users read. */
    @NonNull
    public final DuImageLoaderView ivNav;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final ShapeTextView tvLabel;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final ShapeTextView tvCopyAddress;
    @NonNull
    public final TextView tvAvailableCell;
    @NonNull
    public final MallImageCheckBoxV2 cbSelect;

    /**
     * Several parameters share a type, so only position keeps them apart. rootView and
     * contentLayout are both ShapeConstraintLayout, and tagText and actionText are both
     * ShapeTextView. nameText, addressText, distanceText and priceText are all TextView.
     */
    public ItemPostalStationBinding(@NonNull ShapeConstraintLayout rootView,
                                    @NonNull MallImageCheckBoxV2 checkBox,
                                     @NonNull ShapeConstraintLayout contentLayout,
                                     @NonNull DuImageLoaderView storeImage,
                                     @NonNull TextView nameText,
                                     @NonNull TextView addressText,
                                     @NonNull ShapeTextView tagText,
                                     @NonNull TextView distanceText,
                                     @NonNull ShapeTextView actionText,
                                     @NonNull TextView priceText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.storeImage = storeImage;
        this.nameText = nameText;
        this.addressText = addressText;
        this.tagText = tagText;
        this.distanceText = distanceText;
        this.actionText = actionText;
        this.priceText = priceText;
        // Each alias repeats a reference already assigned above and creates no widget. The
        // pairings do not follow the id names; for example, ivNav is storeImage and
        // tvAvailableCell is priceText.
        this.ivNav = this.storeImage;
        this.tvName = this.nameText;
        this.tvAddress = this.addressText;
        this.tvLabel = this.tagText;
        this.tvDistance = this.distanceText;
        // tvCopyAddress refers to the actionText ShapeTextView, and tvLabel to tagText; a click
        // listener or text set through either name lands on that one view.
        this.tvCopyAddress = this.actionText;
        this.tvAvailableCell = this.priceText;
        // cbSelect is the same MallImageCheckBoxV2 as checkBox, so checked state read through one
        // name always matches the other.
        this.cbSelect = this.checkBox;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostalStationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Detached inflate with no parent; the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostalStationBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the inflated ShapeConstraintLayout that
        // bind casts; with true the inflater would return the parent instead.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_postal_station, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, before
            // any binding exists.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostalStationBinding bind(@NonNull View rootView) {
        // Lookups run checkBox, contentLayout, storeImage, nameText, addressText, tagText,
        // distanceText, actionText, priceText; when several ids are missing, only the first in
        // this order is named.
        View checkBoxView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkBox);
        if (checkBoxView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.checkBox));
        }
        View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentLayout));
        }
        View storeImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.storeImage);
        if (storeImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.storeImage));
        }
        View nameTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.nameText);
        if (nameTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.nameText));
        }
        View addressTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.addressText);
        if (addressTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.addressText));
        }
        View tagTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagText);
        if (tagTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tagText));
        }
        View distanceTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.distanceText);
        if (distanceTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.distanceText));
        }
        View actionTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionText);
        if (actionTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.actionText));
        }
        View priceTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.priceText));
        }
        // Casting happens only after all nine lookups succeeded, so a missing id is always
        // reported before any type mismatch. A ShapeTextView slot filled by a plain TextView ends
        // with ClassCastException.
        return new ItemPostalStationBinding((ShapeConstraintLayout) rootView, (MallImageCheckBoxV2) checkBoxView, (ShapeConstraintLayout) contentLayoutView, (DuImageLoaderView) storeImageView, (TextView) nameTextView, (TextView) addressTextView, (ShapeTextView) tagTextView, (TextView) distanceTextView, (ShapeTextView) actionTextView, (TextView) priceTextView);
    }
}
