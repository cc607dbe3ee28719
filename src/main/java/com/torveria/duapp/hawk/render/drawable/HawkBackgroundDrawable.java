/*
 * Drawable for an image background loaded from a URL. The constructor starts a load whose bitmap
 * callback receives this instance. Drawing and bounds pass to the inner BitmapDrawable, which
 * starts without a bitmap and so draws nothing until it gets one.
 */
package com.torveria.duapp.hawk.render.drawable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.torveria.duapp.hawk.render.components.BaseViewComponent;
import com.torveria.duapp.libs.duimageloaderview.DuImage;
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HawkBackgroundDrawable extends AgreementUrlCallback {
    public int height;
    public int width;
    @Nullable
    public BaseViewComponent<?, ?> ownerComponent;
    @NotNull
    public BitmapDrawable drawable = new BitmapDrawable();

    public HawkBackgroundDrawable(@NotNull String url) {
        DuRequestOptions options = DuImage.Companion.createOptions(url);
        options.bitmapCallback = new BitmapLoadedCallback(this);
        options.load();
    }

    @Override
    public final void draw(@NotNull Canvas canvas) {
        this.drawable.draw(canvas);
    }

    @Override
    public final void onBoundsChange(@NotNull Rect bounds) {
        super.onBoundsChange(bounds);
        // Passing the bounds on keeps the inner bitmap sized to this drawable; without it, the
        // inner drawable would keep its own empty bounds.
        this.drawable.setBounds(bounds);
    }
}
