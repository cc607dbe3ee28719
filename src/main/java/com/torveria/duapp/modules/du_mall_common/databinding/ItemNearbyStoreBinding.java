/*
 * Binds item_nearby_store: a ConstraintLayout root with a shape frame, two DuImageLoaderView
 * children, a divider and two text views. bind finds six children by id in order, throws for the
 * first absent one, and casts them into the constructor. The constructor stores five under their
 * id names and exposes each again through an alias. The image found under the id view has no field
 * of its own and is reachable only as ivNavigation.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemNearbyStoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeFrameLayout shapeFrame;

    @NonNull
    public final DuImageLoaderView storeImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView addressText;

    /** The same views under the ids their users read. */
    @NonNull
    public final ShapeFrameLayout flNavigation;
    @NonNull
    public final View topDivider;
    @NonNull
    public final AppCompatTextView tvAddress;
    @NonNull
    public final AppCompatTextView tvStoreName;
    @NonNull
    public final DuImageLoaderView ivLocationPin;
    @NonNull
    public final DuImageLoaderView ivNavigation;


    /**
     * view and storeImage are adjacent DuImageLoaderView parameters, so only position separates
     * them: the third argument becomes ivNavigation, and the fourth becomes storeImage and
     * ivLocationPin.
     */
    public ItemNearbyStoreBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ShapeFrameLayout shapeFrame,
                                     @NonNull DuImageLoaderView view,
                                     @NonNull DuImageLoaderView storeImage,
                                   @NonNull View dividerView,
                                   @NonNull AppCompatTextView nameText,
                                   @NonNull AppCompatTextView addressText) {
        this.rootView = rootView;
        this.shapeFrame = shapeFrame;
        this.storeImage = storeImage;
        this.dividerView = dividerView;
        this.nameText = nameText;
        this.addressText = addressText;
        // Aliases hold the same references as the fields above. No widget is duplicated, and a
        // change made through one name shows through the other.
        this.flNavigation = this.shapeFrame;
        this.topDivider = this.dividerView;
        this.tvAddress = this.addressText;
        this.tvStoreName = this.nameText;
        this.ivLocationPin = this.storeImage;
        // This is the only place the third constructor argument is stored, so the image bound from
        // the id view exists on the binding solely as ivNavigation.
        this.ivNavigation = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNearbyStoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Detached inflate: the caller adds getRoot to a container, and the root's layout_
        // attributes get no params until then.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNearbyStoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the return value is the new ConstraintLayout, which bind
        // casts; with true the inflater would return the parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_nearby_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNearbyStoreBinding bind(@NonNull View rootView) {
        View shapeFrameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeFrame);
        if (shapeFrameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.shapeFrame));
        }
        // The id here is literally view; this child is required even though no field carries that
        // name.
        View viewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.view);
        if (viewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.view));
        }
        View storeImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.storeImage);
        if (storeImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.storeImage));
        }
        // dividerView is only checked for presence; its field type is plain View, so any widget
        // class is accepted.
        View dividerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerView);
        if (dividerViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.dividerView));
        }
        View nameTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.nameText);
        if (nameTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.nameText));
        }
        View addressTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.addressText);
        if (addressTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.addressText));
        }
        // A wrong class for any child, including either DuImageLoaderView, fails here with
        // ClassCastException after all six lookups passed.
        return new ItemNearbyStoreBinding((ConstraintLayout) rootView, (ShapeFrameLayout) shapeFrameView, (DuImageLoaderView) viewView, (DuImageLoaderView) storeImageView, (View) dividerViewView, (AppCompatTextView) nameTextView, (AppCompatTextView) addressTextView);
    }
}
