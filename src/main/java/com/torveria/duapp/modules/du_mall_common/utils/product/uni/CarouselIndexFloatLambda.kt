/*
 * Declares a private function class over a banner index and container ratio; invoke throws
 * NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.uni

private class CarouselIndexFloatLambda : (Int, Float) -> Any {
    override fun invoke(
        bannerIndex: Int,
        containerRatio: Float,
    ): Any = throw NullPointerException()
}
