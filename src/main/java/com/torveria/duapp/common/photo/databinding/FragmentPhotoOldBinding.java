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
    public final FrameLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SubsamplingScaleImageView scaleImageView;

    /**
     * Arguments come as root, image, scale view, content layout. This is not the field order, so
     * callers must pass them by position as listed.
     */
    public FragmentPhotoOldBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView2, @NonNull SubsamplingScaleImageView subsamplingScaleImageView, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.imageView = imageView2;
        this.scaleImageView = subsamplingScaleImageView;
        this.contentLayout = frameLayout2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
