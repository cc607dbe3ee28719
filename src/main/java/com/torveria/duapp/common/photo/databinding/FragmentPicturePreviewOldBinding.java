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

    /**
     * Arguments come as root, scale image view, progress bar. This differs from the field
     * declaration order, so keep callers matching this signature.
     */
    public FragmentPicturePreviewOldBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SubsamplingScaleImageView subsamplingScaleImageView, @NonNull ProgressBar progressBar2) {
        this.rootView = constraintLayout;
        this.scaleImageView = subsamplingScaleImageView;
        this.progressBar = progressBar2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
