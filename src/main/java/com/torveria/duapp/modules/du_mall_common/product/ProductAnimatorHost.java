/*
 * Supplies what the product animation runnables need: optional animator data holding the overlay
 * image key, a non-null list of views to fade in, and an optional overlay image view.
 */
package com.torveria.duapp.modules.du_mall_common.product;

import android.view.View;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductAnimatorHost {

    public static final class EmptyHolder {
    }

    @Nullable
    AnimatorData getAnimatorData();

    @NotNull
    List<View> getDisplayViews();

    @Nullable
    DuImageLoaderView getOverlayImageView();
}
