/*
 * Declares what a photo page exposes to its host: ready callbacks, back handling, release and a
 * Callback2 listener.
 */
package com.torveria.duapp.photoviewer.v2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface PhotoPageController {
    void addOnReadyCallback(@NotNull Function0<Unit> function0);

    void onBackPressed();

    void release();

    void setListener(@NotNull PhotoFragmentV2.Callback2 callback2);
}
