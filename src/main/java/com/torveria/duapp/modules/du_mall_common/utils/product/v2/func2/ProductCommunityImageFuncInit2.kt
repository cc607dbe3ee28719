/*
 * Sets a 3:4 width-to-height ratio on the params; for example, a 0dp height beside a 600px width
 * resolves to 800px.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.jvm.internal.Lambda

internal class ProductCommunityImageFuncInit2 : Lambda<Unit>(0), (ConstraintLayout.LayoutParams) -> Unit {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        params.dimensionRatio = "3:4"


    }
}
