/*
 * Bundles the Context with the listeners that initialize started. providers stays null until
 * initialize assigns it after construction.
 */
package com.torvivia.sdk.client.provider;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProviderContext {

    @NotNull
    public final Context context;

    @Nullable
    public List<NetworkListener> providers;

    public ProviderContext(@NotNull Context context) {
        this.context = context;
    }
}
