/*
 * Global stack of key and weakly held Activity pairs; weak references let activities be collected,
 * so get() may return null.
 */
package com.torveria.duapp.libs.common_search.utils;

import android.app.Activity;
import android.util.Pair;

import java.lang.ref.WeakReference;
import java.util.Stack;

import org.jetbrains.annotations.NotNull;

public final class ActivityStackRegistry {

    @NotNull
    public static final Stack<Pair<String, WeakReference<Activity>>> activityStack = new Stack<>();
}
