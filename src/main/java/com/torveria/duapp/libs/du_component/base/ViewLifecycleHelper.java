/*
 * Picks the lifecycle owner to observe. A Fragment that currently has a view gets its view
 * lifecycle owner; any other owner, or a Fragment without a view, is returned unchanged.
 */
package com.torveria.duapp.libs.du_component.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public final class ViewLifecycleHelper {
    @NotNull
    public static final LifecycleOwner resolveViewLifecycleOwner(@NotNull LifecycleOwner lifecycleOwner) {
        LifecycleOwner lifecycleOwner2;
        if (!(lifecycleOwner instanceof Fragment)) {
            return lifecycleOwner;
        }
        Fragment fragment = (Fragment) lifecycleOwner;
        // getViewLifecycleOwner throws when the fragment has no view, so the null check comes
        // first and falls back to the fragment itself.
        if (fragment.getView() != null) {
            lifecycleOwner2 = fragment.getViewLifecycleOwner();
        } else {
            lifecycleOwner2 = lifecycleOwner;
        }
        return lifecycleOwner2;
    }
}
