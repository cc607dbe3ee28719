/*
 * Declares one equality check against another non-null object.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure;

import org.jetbrains.annotations.NotNull;

public interface ItemSameChecker {
    boolean isSame(@NotNull Object other);
}
