/*
 * Spacer item whose update sets its own width to the model's space value; it accepts Any, but a
 * model that is not a WBSEmptyModel throws ClassCastException.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.property

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSEmptyModel

class WBSPropertySpaceItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any>(context, attrs, defStyleAttr) {

    override fun update(model: Any) {
        val space = model as WBSEmptyModel
        super.update(space)
        // Needs margin layout params already set; null throws.
        val lp = this.layoutParams as ViewGroup.MarginLayoutParams?
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
        lp.width = space.space
        layoutParams = lp
    }
}
