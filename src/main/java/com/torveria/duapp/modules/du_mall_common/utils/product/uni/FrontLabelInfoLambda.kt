/*
 * Declares a private function class taking a ProductFrontLabelInfo; its invoke throws
 * NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.uni

import com.torveria.duapp.libs.frontlabel.ProductFrontLabelInfo

private class FrontLabelInfoLambda : (ProductFrontLabelInfo) -> Any {
    override fun invoke(it: ProductFrontLabelInfo): Any = throw NullPointerException()
}
