package com.torveria.duapp.libs.whiteCyneZa.infoProvider;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Hears what the image loader shows: an image bound to a view, or one fetched ahead for the cache.
 * The loader's ImageTarget hands each event to every observer in InfoProviderRegistry.listeners.
 */
public interface ImageLoadObserver {
    void display(@NonNull WeakReference<ImageView> imageView, @NonNull String url);

    void prefetch(@NonNull String url);
}
