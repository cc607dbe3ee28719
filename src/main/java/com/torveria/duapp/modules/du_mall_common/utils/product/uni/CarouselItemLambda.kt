/*
 * Declares a private function class with the carousel banner signature of index, nullable banner
 * and flag; invoke throws NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.uni

import com.torveria.duapp.modules.du_mall_common.model.ProductLooperBanner

private class CarouselItemLambda : (Int, ProductLooperBanner?, Boolean) -> Any {
    override fun invoke(
        bannerIndex: Int,
        banner: ProductLooperBanner?,
        fromProductBanner: Boolean,
    ): Any = throw NullPointerException()
}
