/*
 * Binds the mall video layout. inflate builds it from its layout resource, bind looks up four
 * required children by id, and the constructor stores them along with alias fields. Control runs
 * inflate, then bind, then the constructor; a caller already holding an inflated root can call
 * bind directly. An absent child makes bind throw NullPointerException naming the id's resource,
 * so no half-filled binding is returned. Each alias field holds the very same object as its
 * primary field, so a change made through one name shows under every other.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.player.view.MallVideoPlayerView;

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

    /** The same views under the ids their users read. */
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final ProgressBar seekBar;
    /** And under the names MallVideoPlayerListener and the full-screen dialog read. */
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final ProductImageLoaderView ivCover;
    @NonNull
    public final MallVideoPlayerView controlContainer;

    /**
     * Parameters come in the order root, productImage, coverImage, progressBar, videoPlayer, which
     * differs from the field declaration order. The alias lines must follow the assignments they
     * copy. For example, ivPlay copies playImage, which itself copies coverImage, so all three
     * hold one ImageView.
     */
    public LayoutMallVideoViewBinding(@NonNull FrameLayout rootLayout, @NonNull ProductImageLoaderView productImage, @NonNull ImageView coverImage, @NonNull ProgressBar progressBar, @NonNull MallVideoPlayerView videoPlayer) {
        this.rootLayout = rootLayout;
        this.productImage = productImage;
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.videoPlayer = videoPlayer;
        this.playImage = this.coverImage;
        this.seekBar = this.progressBar;
        this.ivPlay = this.playImage;
        this.loadingView = this.progressBar;
        this.ivCover = this.productImage;
        this.controlContainer = this.videoPlayer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutMallVideoViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMallVideoViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, even when attaching is wanted, so the view is added
        // only through addView below. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_mall_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMallVideoViewBinding bind(@NonNull View rootView) {
        // Each lookup is checked right away, in the order productImage, coverImage, progressBar,
        // videoPlayer. The first absent id is therefore the one named in the exception.
        View productImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productImage);
        if (productImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.productImage));
        }
        View coverImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.coverImage);
        if (coverImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.coverImage));
        }
        View progressBarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.progressBar);
        if (progressBarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.progressBar));
        }
        View videoPlayerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.videoPlayer);
        if (videoPlayerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.videoPlayer));
        }
        // Casts happen only after every lookup has passed. A child of another class throws
        // ClassCastException here rather than NullPointerException, and the root itself must be a
        // FrameLayout.
        return new LayoutMallVideoViewBinding((FrameLayout) rootView, (ProductImageLoaderView) productImageView, (ImageView) coverImageView, (ProgressBar) progressBarView, (MallVideoPlayerView) videoPlayerView);
    }
}
