/*
 * Holds one static, insertion-ordered map that all users of this class share.
 */
package com.torveria.duapp.modules.du_mall_address.helper;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class AddressEditCache {

    @NotNull
    public static final LinkedHashMap cacheMap = new LinkedHashMap();
}
