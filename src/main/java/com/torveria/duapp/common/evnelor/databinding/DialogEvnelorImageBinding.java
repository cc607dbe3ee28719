package com.torveria.duapp.common.evnelor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * View binding for the image pop layer.
 */
public final class DialogEvnelorImageBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout closeLayout;
    @NonNull
    public final DuImageLoaderView imageView;
    @NonNull
    public final DuImageLoaderView closeImageView;

    /**
     * All four views are required; the close button sits inside its own closeLayout.
     */
    public DialogEvnelorImageBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout closeLayout, @NonNull DuImageLoaderView imageView, @NonNull DuImageLoaderView closeImageView) {
        this.rootLayout = rootLayout;
        this.closeLayout = closeLayout;
        this.imageView = imageView;
        this.closeImageView = closeImageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
