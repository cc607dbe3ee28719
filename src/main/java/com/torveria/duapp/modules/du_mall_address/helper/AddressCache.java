/*
 * Keeps one nullable address string in a process-wide static field.
 */
package com.torveria.duapp.modules.du_mall_address.helper;

import org.jetbrains.annotations.Nullable;

public final class AddressCache {
    @Nullable
    public static String cachedAddress;
}
