/*
 * Defines the contract for copying layout attributes from an optional source params object onto a
 * required target.
 */
package app.view.layout;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LayoutParamsTransfer {
    void transfer(@Nullable ViewGroup.LayoutParams from, @NotNull ViewGroup.LayoutParams to);
}
