/*
 * Supplies the SKU info list for binding; invoke always returns null, so callers receive no list.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

internal class IdolCommunityFavFuncV2BindData1 : Function0<List<ProductSkuInfo>?> {
    override fun invoke(): List<ProductSkuInfo>? {
        return null
    }
}
