package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.content.Context
import android.view.View

/** Always hands back the same, already created view. */
class CustomViewProvider(private val view: View) : (Context) -> View {
    /**
     * Ignores the context, so the view keeps the context it was created with.
     */
    override fun invoke(context: Context): View {
        return view
    }
}
