/*
 * Static holder for the Application; it is null until some other code assigns it.
 */
package com.torveria.duapp.common.helper;

import android.app.Application;

import org.jetbrains.annotations.Nullable;

/**
 * appHolder，用于保存application
 *
 */
public final class AppHolder {
    @Nullable
    public static Application application;
}
