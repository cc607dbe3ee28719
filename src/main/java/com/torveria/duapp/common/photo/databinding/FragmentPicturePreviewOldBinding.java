/*
 * View binding for the fragment_picture_preview_old layout: a ConstraintLayout root with a
 * SubsamplingScaleImageView and a ProgressBar, each exposed under two field names. inflate
 * inflates the layout detached, adds it to the parent only on request and hands it to bind. bind
 * finds R.id.ivPicture and R.id.pbPicture and throws NullPointerException naming the first missing
 * id.
 */
package com.torveria.duapp.common.photo.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class FragmentPicturePreviewOldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SubsamplingScaleImageView scaleImageView;
    /** The layout's names for the same two views (ivPicture, pbPicture), as PicturePreviewFragment reads them. */
    @NonNull
    public final SubsamplingScaleImageView ivPicture;
    @NonNull
    public final ProgressBar pbPicture;

    /**
     * Both field pairs receive the same two objects, so scaleImageView is ivPicture and
     * progressBar is pbPicture.
     */
    public FragmentPicturePreviewOldBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SubsamplingScaleImageView subsamplingScaleImageView, @NonNull ProgressBar progressBar2) {
        this.rootView = constraintLayout;
        this.scaleImageView = subsamplingScaleImageView;
        this.progressBar = progressBar2;
        this.ivPicture = subsamplingScaleImageView;
        this.pbPicture = progressBar2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPicturePreviewOldBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Returns a detached layout with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPicturePreviewOldBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards makes root the layout itself rather
        // than the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.fragment_picture_preview_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPicturePreviewOldBinding bind(@NonNull View rootView) {
        SubsamplingScaleImageView scaleImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivPicture);
        if (scaleImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.ivPicture));
        }
        ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.pbPicture);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.pbPicture));
        }
        // The cast needs the layout's root to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        return new FragmentPicturePreviewOldBinding((ConstraintLayout) rootView, scaleImageView, progressBar);
    }
}
