/*
 * Receives the share item clicks that ShareItemActionHandler does not handle itself.
 */
package com.torveria.duapp.modules.share;

import org.jetbrains.annotations.NotNull;

public interface OnShareItemListener {

    /**
     * 当item点击的时候回调
     */
    void onShareItemSelected(int flag, @NotNull CommonShareDialog dialog);
}
