package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.player.view.MallVideoPlayerView;

/**
 * Video block whose root is a FrameLayout. rootLayout and getRoot give the same instance.
 */
public final class LayoutMallVideoViewBinding implements ViewBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ProductImageLoaderView productImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final MallVideoPlayerView videoPlayer;

    /**
     * All five views are required and final. Pass the root first, then the product image, cover,
     * progress bar and player.
     */
    public LayoutMallVideoViewBinding(@NonNull FrameLayout rootLayout, @NonNull ProductImageLoaderView productImage, @NonNull ImageView coverImage, @NonNull ProgressBar progressBar, @NonNull MallVideoPlayerView videoPlayer) {
        this.rootLayout = rootLayout;
        this.productImage = productImage;
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.videoPlayer = videoPlayer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
