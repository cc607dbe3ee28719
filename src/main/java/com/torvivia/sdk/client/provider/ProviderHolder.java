/*
 * Static slot for the ProviderContext that initialize publishes; null until then.
 */
package com.torvivia.sdk.client.provider;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.Nullable;

public final class ProviderHolder {

    @SuppressLint("StaticFieldLeak")
    @Nullable
    public static ProviderContext instance;
}
