/*
 * Outline provider that ignores the view and sets an oval whose four bounds are all zero, skipping
 * the call when the outline is null.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import org.jetbrains.annotations.Nullable;

public final class OvalOutlineProvider extends ViewOutlineProvider {
    @Override
    public final void getOutline(@Nullable View view, @Nullable Outline outline) {

        if (outline != null) {
            outline.setOval(0, 0, 0, 0);
        }
    }

}
