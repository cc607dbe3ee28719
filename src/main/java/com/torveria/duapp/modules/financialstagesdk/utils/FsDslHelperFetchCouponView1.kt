/*
 * A view-to-value function whose invoke throws NullPointerException for every view.
 */
package com.torveria.duapp.modules.financialstagesdk.utils

import android.view.View

internal class FsDslHelperFetchCouponView1 :(View)->Any? {
    override fun invoke(view: View): Any {
        throw NullPointerException()
    }
}
