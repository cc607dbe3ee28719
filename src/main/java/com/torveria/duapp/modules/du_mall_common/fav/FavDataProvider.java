/*
 * Exposes one untyped data object for favorite-related code to read.
 */
package com.torveria.duapp.modules.du_mall_common.fav;

import org.jetbrains.annotations.NotNull;

public interface FavDataProvider {
    @NotNull
    Object getData();
}
