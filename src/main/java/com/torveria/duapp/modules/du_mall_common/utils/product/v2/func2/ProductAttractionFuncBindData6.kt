/*
 * Supplies the image model for binding; invoke always returns null, so no image model is provided.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import com.torveria.duapp.modules.du_mall_common.model.ImageModel

internal class ProductAttractionFuncBindData6 :Function0<ImageModel?> {
    override fun invoke(): ImageModel? {
        return null
    }
}
