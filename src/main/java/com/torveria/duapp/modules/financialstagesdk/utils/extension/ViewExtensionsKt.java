/*
 * Shows the view and then runs the callback, or hides the view without running the callback.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ViewExtensionsKt {

    public static final void setVisibleThen(@NotNull View $this$visibleThen, boolean visible, @NotNull Function0<Unit> then) {
        if (visible) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view takes no layout space.
            $this$visibleThen.setVisibility(0);
            then.invoke();
        } else {
            $this$visibleThen.setVisibility(8);
        }
    }
}
