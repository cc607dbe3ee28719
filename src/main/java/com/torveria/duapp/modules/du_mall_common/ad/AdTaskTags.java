/*
 * Holds one mutable shared tag string, empty until some code assigns it.
 */
package com.torveria.duapp.modules.du_mall_common.ad;

import org.jetbrains.annotations.NotNull;

public final class AdTaskTags {

    @NotNull
    public static String adTag = "";
}
