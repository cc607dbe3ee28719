/*
 * Predicate over product item models that accepts every item, returning true without reading the
 * model.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel

internal object IdolCommunityFavFuncFactory3 : Function1<BaseProductItemModel, Boolean> {
    override fun invoke(item: BaseProductItemModel): Boolean = true
}
