/*
 * Accessibility action that moves a bottom sheet behavior to a fixed state and ignores any
 * arguments.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SheetAccessibilityCommand implements AccessibilityViewCommand {
    public final MallBottomSheetBehavior behavior;
    public final int state;

    /**
     * state is captured at construction, so each command object moves the sheet to one state only.
     */
    public SheetAccessibilityCommand(MallBottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(@NotNull View view, @Nullable AccessibilityViewCommand.CommandArguments arguments) {
        behavior.setState(state);
        // Returning true reports the action as handled on every call.
        return true;
    }
}
