/*
 * Binds the picture preview layout, which holds a subsampling zoomable image and a progress bar.
 * inflate builds fragment_picture_preview_old, attaches it only when asked and a parent exists,
 * and calls bind. bind casts the root to ConstraintLayout and finds ivPicture and pbPicture by id.
 * getRoot returns that ConstraintLayout.
 */
package com.torveria.duapp.libs.seller_homes.databinding;

import com.torveria.duapp.libs.seller_homes.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class FragmentPicturePreviewOldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SubsamplingScaleImageView ivPicture;
    @NonNull
    public final ProgressBar pbPicture;

    /**
     * The imageView parameter fills ivPicture and progressBar fills pbPicture; the arguments are
     * distinct types, so order errors fail to compile.
     */
    public FragmentPicturePreviewOldBinding(@NonNull ConstraintLayout rootLayout,
                                            @NonNull SubsamplingScaleImageView imageView,
                                            @NonNull ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.ivPicture = imageView;
        this.pbPicture = progressBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentPicturePreviewOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_picture_preview_old, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPicturePreviewOldBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout for the cast, and both ids must exist, since
        // findViewById returns null for a missing one.
        return new FragmentPicturePreviewOldBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.ivPicture), rootView.findViewById(R.id.pbPicture));
    }
}
