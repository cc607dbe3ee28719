/*
 * Wraps a View-to-Unit lambda in a Function1 class, forwarding each call unchanged.
 */
package com.torveria.duapp.modules.financialstagesdk.utils

import android.view.View

internal class FsDslHelperFetchCustomer1(private val action: (View) -> Unit) : Function1<View, Unit> {
    override fun invoke(view: View) = action(view)

}
