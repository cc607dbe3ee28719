/*
 * Requests a fresh window insets dispatch for a view once it is attached.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.view.View;

import androidx.core.view.ViewCompat;

import org.jetbrains.annotations.NotNull;

public final class SheetAttachStateListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(@NotNull View view) {
        // Removes itself first, so only the first attach requests insets.
        view.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public final void onViewDetachedFromWindow(@NotNull View view) {
    }
}
