/*
 * Outline provider that gives a view a rounded-rectangle outline sized to its current width and
 * height.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import org.jetbrains.annotations.Nullable;

public final class RoundRectOutlineProvider extends ViewOutlineProvider {

    public static final int DEFAULT_OFFSET = 0;

    public final int radius;

    public RoundRectOutlineProvider(int radius) {
        this.radius = radius;
    }


    @Override
    public final void getOutline(@Nullable View view, @Nullable Outline outline) {
        // A null view or a null outline leaves the outline unchanged.
        if (view == null) {
            return;
        }

        if (outline == null) {
            return;
        }

        // Example: radius 8 on a 100 by 40 view yields the rectangle from 0,0 to 100,40 with
        // 8-pixel corners.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (float) this.radius);
    }

}
