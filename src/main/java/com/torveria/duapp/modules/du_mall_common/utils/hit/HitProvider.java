/*
 * Gives a non-null HitType synchronously, without suspending.
 */
package com.torveria.duapp.modules.du_mall_common.utils.hit;

import org.jetbrains.annotations.NotNull;

public interface HitProvider {
    @NotNull
    HitType getHitType();
}
