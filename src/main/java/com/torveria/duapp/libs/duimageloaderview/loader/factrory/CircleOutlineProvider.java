/*
 * Gives a DuImageLoaderView an oval outline that fills its full width and height.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.factrory;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

import org.jetbrains.annotations.Nullable;

public final class CircleOutlineProvider extends ViewOutlineProvider {
    public final DuImageLoaderView view;

    public CircleOutlineProvider(DuImageLoaderView view) {
        this.view = view;
    }

    @Override
    public final void getOutline(@Nullable View view, @Nullable Outline outline) {
        if (view == null || outline == null) {
            return;
        }
        // The size comes from the stored view, not from the view argument. Nothing is set when
        // either argument is null.
        outline.setOval(0, 0, this.view.getWidth(), this.view.getHeight());
    }
}
