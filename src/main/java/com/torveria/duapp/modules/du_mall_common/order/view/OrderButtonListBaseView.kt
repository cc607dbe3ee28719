/*
 * Generic base for order button list views that adds nothing to ModelView, giving
 * ButtonIconLoadedHandler a common type to cast its owner to.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.content.Context
import android.util.AttributeSet
import com.torveria.duapp.modules.du_mall_common.views.ModelView

abstract class OrderButtonListBaseView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ModelView<T>(context, attrs, defStyleAttr)
