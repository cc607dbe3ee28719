/*
 * Contract for building one kind of product function. createFunc returns a function for a given
 * config, and getPair gives the type-to-factory entry used to fill a registry map.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2;

import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.ProductItemView;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface ProductFuncFactory<M extends BaseProductItemModel, V extends ProductItemView<M>> {

    @NotNull
    ProductFunc<M, V> createFunc(@NotNull ProductFuncConfig config);

    @NotNull
    Pair<ProductFuncType, ProductFuncFactory<M, V>> getPair();
}
