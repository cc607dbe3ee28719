/*
 * Holds two image views with no separate layout root: getRoot returns firstImage, so secondImage
 * is reached only through its own field, and attaching getRoot() to a parent attaches only the
 * first image.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDepositInKfBinding implements ViewBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;

    public LayoutDepositInKfBinding(@NonNull ImageView firstImage, @NonNull ImageView secondImage) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.firstImage;
    }
}
