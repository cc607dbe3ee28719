/*
 * Draws a divider row that takes its background from a fixed color resource and its height from
 * AppointItemDividerModel each time the data changes.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointItemDividerModel

class AppointItemDividerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AbsModuleView<AppointItemDividerModel>(context, attrs, defStyleAttr) {
    override fun onChanged(data: AppointItemDividerModel) {
        setBackgroundColor(ContextCompat.getColor(context, 2131099956))
        // The parent must supply MarginLayoutParams for this cast to succeed, and the model's
        // height is applied as the raw layout-param value.
        updateLayoutParams<ViewGroup.MarginLayoutParams> {
            height = data.height
        }
    }
}
