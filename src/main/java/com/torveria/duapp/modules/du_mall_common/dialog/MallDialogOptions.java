/*
 * Options a dialog can supply: a custom height and a full screen flag, both nullable.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import org.jetbrains.annotations.Nullable;

public interface MallDialogOptions {
    @Nullable
    Integer getCustomHeight();

    @Nullable
    Boolean isFullScreen();
}
