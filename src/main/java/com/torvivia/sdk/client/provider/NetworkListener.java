/*
 * Start and stop hooks for a network watcher, each given the Context.
 */
package com.torvivia.sdk.client.provider;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface NetworkListener {

    void start(@NotNull Context context);

    void stop(@NotNull Context context);
}
