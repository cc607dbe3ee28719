/*
 * A function object that, when invoked, reopens the floating cashier for the activity and view
 * model it holds until it is called.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils

internal class CrossOrderRealNameCashierAction(private val activity: FragmentActivity, private val viewModel: CcViewModel) : () -> Unit {
    override fun invoke() {
        CcUtils.showFloatingCashier(activity, viewModel)
    }
}
