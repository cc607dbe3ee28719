/*
 * Supplies, for a possibly null ProductLooperBanner plus a boolean flag, an item rectangle and a
 * size pair, and also one image scale type.
 */
package com.torveria.duapp.modules.du_mall_common.widget.carousel;

import android.graphics.Rect;

import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType;
import com.torveria.duapp.modules.du_mall_common.model.ProductLooperBanner;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CarouselItemLayout {
    @NotNull
    Rect getItemRect(@Nullable ProductLooperBanner productLooperBanner, boolean flag);

    /**
     * The return type is a raw kotlin Pair, so this declaration does not fix the types of its two
     * elements.
     */
    @NotNull
    Pair getItemSize(@Nullable ProductLooperBanner productLooperBanner, boolean flag);

    @NotNull
    DuScaleType getScaleType();
}
