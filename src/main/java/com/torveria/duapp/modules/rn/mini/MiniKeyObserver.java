/*
 * Callback contract for receiving non-null MiniKey values, with a separate reset call.
 */
package com.torveria.duapp.modules.rn.mini;

import com.torveria.duapp.modules.rn.models.MiniKey;

import org.jetbrains.annotations.NotNull;

public interface MiniKeyObserver {
    void onMiniKey(@NotNull MiniKey miniKey);

    void reset();
}
