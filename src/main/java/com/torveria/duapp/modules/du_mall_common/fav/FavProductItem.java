/*
 * Describes an item's favorite identifiers and its current favorite flag, which callers can set.
 */
package com.torveria.duapp.modules.du_mall_common.fav;

public interface FavProductItem {
    long getFavPropertyValueId();
    long getFavSkuId();
    long getFavSpuId();
    boolean getFavState();
    void setFavState(boolean z);
}
