/*
 * Null-tolerant wrappers over SafetyUtil's liveness checks for activities, views and support
 * fragments. A null argument returns false without calling SafetyUtil; otherwise SafetyUtil's
 * result is returned.
 */
package com.torveria.duapp.common.extension;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.safety.SafetyUtil;

import org.jetbrains.annotations.Nullable;

public final class ViewAliveKt {
    public static final boolean isActivityAlive(@Nullable Activity activity) {
        return activity != null && SafetyUtil.isActivityAlive(activity);
    }

    public static final boolean isViewAlive(@Nullable View view) {
        return view != null && SafetyUtil.isViewAlive(view);
    }

    public static final boolean isFragmentAlive(@Nullable Fragment fragment) {
        return fragment != null && SafetyUtil.isSupportFragmentAlive(fragment);
    }
}
