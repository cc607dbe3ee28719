/*
 * Holds the React instance manager through a volatile weak reference, so other threads see updates
 * and the holder does not keep the manager alive.
 */
package com.torveria.duapp.modules.rn.instance.api;

import com.facebook.react.ReactInstanceManager;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Nullable;

public final class InstanceHolder {
    @Nullable
    public volatile WeakReference<ReactInstanceManager> instanceManagerRef;
}
