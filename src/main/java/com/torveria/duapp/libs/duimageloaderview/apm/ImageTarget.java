/*
 * Contract for showing an image URL in an ImageView held by weak reference, or fetching it ahead
 * of display.
 */
package com.torveria.duapp.libs.duimageloaderview.apm;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public interface ImageTarget {
    void display(@NotNull WeakReference<ImageView> weakReference, @NotNull String url);

    void prefetch(@NotNull String url);
}
