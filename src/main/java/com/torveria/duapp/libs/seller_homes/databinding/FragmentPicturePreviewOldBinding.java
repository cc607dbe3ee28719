package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Holds the root, the subsampling image view and the progress bar of the picture preview fragment.
 */
public final class FragmentPicturePreviewOldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SubsamplingScaleImageView imageView;
    @NonNull
    public final ProgressBar progressBar;

    public FragmentPicturePreviewOldBinding(@NonNull ConstraintLayout rootLayout,
                                            @NonNull SubsamplingScaleImageView imageView,
                                            @NonNull ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The ConstraintLayout passed first is the root.
        return this.rootLayout;
    }
}
