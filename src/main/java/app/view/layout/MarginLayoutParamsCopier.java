/*
 * Copies all four margins when both params support margins, and otherwise does nothing.
 */
package app.view.layout;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MarginLayoutParamsCopier implements LayoutParamsTransfer {
    @Override
    public final void transfer(@Nullable ViewGroup.LayoutParams from, @NotNull ViewGroup.LayoutParams to) {
        if (from instanceof ViewGroup.MarginLayoutParams && to instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams toParams = (ViewGroup.MarginLayoutParams) to;
            ViewGroup.MarginLayoutParams fromParams = (ViewGroup.MarginLayoutParams) from;
            // The source's start and end margins, as the platform resolves them, are written into
            // the target's left and right slots; top and bottom are copied directly.
            toParams.setMargins(
                    fromParams.getMarginStart(),
                    fromParams.topMargin,
                    fromParams.getMarginEnd(),
                    fromParams.bottomMargin
            );
        }
    }
}
