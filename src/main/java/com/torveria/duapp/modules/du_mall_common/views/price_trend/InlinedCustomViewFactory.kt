/*
 * Ignores the supplied Context and always returns the single View given at construction.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.content.Context
import android.view.View

class InlinedCustomViewFactory(private val view: View) : (Context) -> View {
    override fun invoke(context: Context): View = view
}
