/*
 * Declares two callbacks, onShow and onHide. Each receives a model and a ValueObserver of that
 * same model type.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2;

import com.torveria.duapp.common.component.module.ValueObserver;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;

import org.jetbrains.annotations.NotNull;

public interface ProductFuncListener<M extends BaseProductItemModel> {

    void onShow(@NotNull M model, @NotNull ValueObserver<M> valueObserver);

    void onHide(@NotNull M model, @NotNull ValueObserver<M> valueObserver);
}
