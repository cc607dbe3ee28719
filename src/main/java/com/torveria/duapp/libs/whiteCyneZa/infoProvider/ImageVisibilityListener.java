package com.torveria.duapp.libs.whiteCyneZa.infoProvider;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * An observer that tracks the images on screen, keyed by their url: an image the loader displays
 * becomes visible; prefetches are not on screen.
 */
public interface ImageVisibilityListener extends ImageLoadObserver {
    void onImageViewVisible(@NonNull WeakReference<ImageView> imageViewRef, @NonNull String key);

    void onImageViewInvisible(@NonNull String key);

    @Override
    default void display(@NonNull WeakReference<ImageView> imageView, @NonNull String url) {
        onImageViewVisible(imageView, url);
    }

    @Override
    default void prefetch(@NonNull String url) {
    }
}
