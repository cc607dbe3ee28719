/*
 * Sets up the arrival reminder view by giving it a fixed resource id. The layout params and layout
 * size are passed in but not changed.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.MallArrivalReminderView

internal class ProductBottomInfoWithRemindFuncInit1 : Function3<ConstraintLayout.LayoutParams, MallArrivalReminderView, LayoutSize, Unit> {
    override fun invoke(lp: ConstraintLayout.LayoutParams, view: MallArrivalReminderView, layoutSize: LayoutSize) {
        // A fixed id lets ConstraintLayout constraints and id lookups elsewhere refer to this
        // reminder view.
        view.id = R.id.base_product_remind
    }
}
