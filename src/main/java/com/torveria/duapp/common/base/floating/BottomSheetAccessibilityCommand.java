/*
 * Wraps a bottom-sheet state change as an accessibility action: when an accessibility service
 * invokes the command, perform passes the stored state to the behavior's setState.
 */
package com.torveria.duapp.common.base.floating;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class BottomSheetAccessibilityCommand implements AccessibilityViewCommand {
    public final DuBottomSheetBehavior behavior;
    public final int state;

    public BottomSheetAccessibilityCommand(DuBottomSheetBehavior duBottomSheetBehavior, int state) {
        this.behavior = duBottomSheetBehavior;
        this.state = state;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(@NonNull View view, @Nullable AccessibilityViewCommand.CommandArguments commandArguments) {
        DuBottomSheetBehavior duBottomSheetBehavior = this.behavior;
        duBottomSheetBehavior.setState(this.state);
        return true;
    }
}
