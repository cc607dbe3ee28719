/*
 * Picks the lifecycle owner to observe with, preferring a fragment's view lifecycle.
 */
package com.torveria.duapp.libs.network.request;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public final class ViewLifecycleKt {

    // A fragment with a view is observed through its view lifecycle.
    @NotNull
    public final static LifecycleOwner resolveViewLifecycleOwner(@NotNull LifecycleOwner lifecycleOwner) {
        // The view check matters because getViewLifecycleOwner throws when a fragment has no view.
        // Such fragments, and every owner that is not a fragment, are returned as given.
        return lifecycleOwner instanceof Fragment && ((Fragment) lifecycleOwner).getView() != null
                ? ((Fragment) lifecycleOwner).getViewLifecycleOwner()
                : lifecycleOwner;
    }
}
