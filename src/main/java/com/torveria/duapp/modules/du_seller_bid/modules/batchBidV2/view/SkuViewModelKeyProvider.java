/*
 * Contract for views that expose a non-null key string for their SKU view model.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view;

import org.jetbrains.annotations.NotNull;

public interface SkuViewModelKeyProvider {
    @NotNull
    String getSkuViewModelKey();
}
