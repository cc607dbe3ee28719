/*
 * Plain mutable holder of two flags, both false until set.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3;

import com.melnetec.seller.common.annotations.IsNotNetModel;

@IsNotNetModel
public final class ProgressState {
    public boolean isAnimating;
    public boolean isExpanded;
}
