/*
 * View binding for the fragment_photo_old layout: a FrameLayout root with an ImageView preview, a
 * SubsamplingScaleImageView and a FrameLayout container. inflate inflates the layout detached,
 * adds it to the parent only on request and hands it to bind. bind finds each child by id and
 * throws NullPointerException naming the missing resource when one is absent.
 */
package com.torveria.duapp.common.photo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class FragmentPhotoOldBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout photoContainer;
    @NonNull
    public final ImageView ivPreview;
    @NonNull
    public final SubsamplingScaleImageView photo;

    /**
     * The parameter order (root, ivPreview, photo, container) differs from the field order; bind
     * passes them in this order.
     */
    public FragmentPhotoOldBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView2, @NonNull SubsamplingScaleImageView subsamplingScaleImageView, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.ivPreview = imageView2;
        this.photo = subsamplingScaleImageView;
        this.photoContainer = frameLayout2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPhotoOldBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoOldBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards makes root the layout itself rather
        // than the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.fragment_photo_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoOldBinding bind(@NonNull View rootView) {
        // Lookups run in the order ivPreview, photo, photoContainer, so the first missing view is
        // the one reported.
        ImageView ivPreview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivPreview);
        if (ivPreview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.ivPreview));
        }
        SubsamplingScaleImageView photo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.photo);
        if (photo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.photo));
        }
        FrameLayout photoContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.photoContainer);
        if (photoContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.photoContainer));
        }
        // The cast needs the layout's root to be a FrameLayout, otherwise it throws
        // ClassCastException.
        return new FragmentPhotoOldBinding((FrameLayout) rootView, ivPreview, photo, photoContainer);
    }
}
