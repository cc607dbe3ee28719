/*
 * Declares a private singleton function that builds two empty SparseArray maps of
 * ProductFrontLabelHelper, keeps neither, and then throws NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.uni

import android.util.SparseArray
import com.torveria.duapp.modules.du_mall_common.widget.frontLabel.ProductFrontLabelHelper

private object FrontLabelHelperLambda : () -> Any {
    override fun invoke(): Any {
        SparseArray<ProductFrontLabelHelper>()
        SparseArray<ProductFrontLabelHelper>()
        throw NullPointerException()
    }
}
