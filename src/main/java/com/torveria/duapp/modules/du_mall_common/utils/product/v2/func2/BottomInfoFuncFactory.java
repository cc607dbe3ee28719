/*
 * Supplies the bottom-info function for product item views. createFunc builds a new
 * ProductDefaultBottomInfoFunc from each config it is given. getPair pairs the fixed BottomInfo
 * type with this factory so that a registry can key factories by type.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2;

import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.ProductItemView;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

public final class BottomInfoFuncFactory<M extends BaseProductItemModel, V extends ProductItemView<M>> implements ProductFuncFactory<M, V> {

    /**
     * Key that getPair uses to register this factory.
     */
    @NotNull
    public final ProductFuncType funcType = ProductFuncType.BottomInfo;

    @Override
    @NotNull
    public final ProductFunc<M, V> createFunc(@NotNull ProductFuncConfig productFuncConfig) {
        return new ProductDefaultBottomInfoFunc(productFuncConfig);
    }

    @Override
    @NotNull
    public final Pair<ProductFuncType, ProductFuncFactory<M, V>> getPair() {
        return TuplesKt.to(this.funcType, this);
    }
}
