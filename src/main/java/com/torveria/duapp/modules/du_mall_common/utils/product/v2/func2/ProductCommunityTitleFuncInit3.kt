/*
 * Three-argument setup callback taking layout params, a View and a LayoutSize; its body is empty,
 * so a call changes none of the three arguments.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize

import kotlin.jvm.internal.Lambda

internal class ProductCommunityTitleFuncInit3 :
    Lambda<Unit>(0), (ConstraintLayout.LayoutParams, View, LayoutSize) -> Unit {
    override fun invoke(
        containerParams: ConstraintLayout.LayoutParams,
        backTagView: View,
        layoutSize: LayoutSize,
    ) {
    }
}
