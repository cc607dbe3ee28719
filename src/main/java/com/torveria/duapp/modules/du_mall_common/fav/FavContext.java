/*
 * Bundles the quick-favorite helper with an optional search click tracker, so product item code
 * reaches both through one object. The type parameter ties a context to a product model type, but
 * no member uses it.
 */
package com.torveria.duapp.modules.du_mall_common.fav;

import com.torveria.duapp.modules.du_mall_common.search.ui.SearchProductClickTracker;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FavContext<M extends BaseProductItemModel> {
    @Nullable
    public final SearchProductClickTracker searchUi;
    @NotNull
    public final QuickFavHelper quickFav;

    public FavContext(QuickFavHelper quickFav, @Nullable SearchProductClickTracker searchProductClickTracker) {
        this.quickFav = quickFav;
        this.searchUi = searchProductClickTracker;
    }
}
