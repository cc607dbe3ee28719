/*
 * Builds product item views: each call to createView returns a new DefaultProductItemView from the
 * given context and function config, and nothing is cached between calls.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.view;

import android.content.Context;

import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2.ProductFuncConfig;

public final class ProductItemViewFactory<M extends BaseProductItemModel> {
    public final DefaultProductItemView createView(Context context, ProductFuncConfig productFuncConfig) {
        return new DefaultProductItemView<>(context, productFuncConfig);
    }
}
