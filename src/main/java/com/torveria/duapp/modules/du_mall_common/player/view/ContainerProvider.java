/*
 * Declares one accessor that returns a non-null LinearLayout container.
 */
package com.torveria.duapp.modules.du_mall_common.player.view;

import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;

public interface ContainerProvider {
    @NotNull
    LinearLayout getContainerLayout();
}
