/*
 * Contract for inserting service views into a given container view group.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public interface ServiceViewInjector {
    void inject(@NotNull ViewGroup container);
}
