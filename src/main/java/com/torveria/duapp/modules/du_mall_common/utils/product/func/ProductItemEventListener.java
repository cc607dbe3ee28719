/*
 * Callback contract for product item events: onAction and onExpose each receive the item's model
 * and the ValueObserver view that shows it.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.func;

import com.torveria.duapp.common.component.module.ValueObserver;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;

import org.jetbrains.annotations.NotNull;

public interface ProductItemEventListener<M extends BaseProductItemModel> {
    void onAction(@NotNull M m, @NotNull ValueObserver<M> valueObserver);

    void onExpose(@NotNull M m, @NotNull ValueObserver<M> valueObserver);
}
