/*
 * Copies gravity between FrameLayout and LinearLayout params, and weight as well when both are
 * linear; sizes and margins are not touched. The four checks cover every pairing of the two types,
 * and since neither class extends the other, at most one of them applies. Other types or a null
 * source leave the target unchanged.
 */
package app.view.layout;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LayoutParamsCopier implements LayoutParamsTransfer {
    @Override
    public final void transfer(@Nullable ViewGroup.LayoutParams from, @NotNull ViewGroup.LayoutParams to) {
        if (from instanceof FrameLayout.LayoutParams && to instanceof LinearLayout.LayoutParams) {
            int gravity = ((FrameLayout.LayoutParams) from).gravity;
            ((LinearLayout.LayoutParams) to).gravity = gravity;
        }

        if (from instanceof LinearLayout.LayoutParams && to instanceof FrameLayout.LayoutParams) {
            int gravity = ((LinearLayout.LayoutParams) from).gravity;
            ((FrameLayout.LayoutParams) to).gravity = gravity;
        }
        // Weight is copied only here, because only LinearLayout params have it.
        if (from instanceof LinearLayout.LayoutParams && to instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) to).gravity = ((LinearLayout.LayoutParams) from).gravity;
            ((LinearLayout.LayoutParams) to).weight = ((LinearLayout.LayoutParams) from).weight;
        }


        if (from instanceof FrameLayout.LayoutParams && to instanceof FrameLayout.LayoutParams) {
            int gravity = ((FrameLayout.LayoutParams) from).gravity;
            ((FrameLayout.LayoutParams) to).gravity = gravity;
        }

    }
}
