/*
 * Supplies the FrameLayout for floating content; the parent may be null, but the result must not
 * be.
 */
package com.torveria.duapp.modules.financialstagesdk.helper.floating;

import android.view.View;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FloatContainerProvider {
    @NotNull
    FrameLayout createFrameContainer(@Nullable View parent);
}
