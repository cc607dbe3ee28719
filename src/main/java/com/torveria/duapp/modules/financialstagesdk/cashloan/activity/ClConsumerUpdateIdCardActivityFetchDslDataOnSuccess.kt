/*
 * Casts the DSL result to a View and shows it through showCustomerView; a result that is not a
 * View throws ClassCastException.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.activity

import android.view.View

class ClConsumerUpdateIdCardActivityFetchDslDataOnSuccess(private val activity: ClConsumerUpdateIdCardActivity) :
    (Any?) -> Unit {
    override fun invoke(view: Any?) {
        activity.showCustomerView(view as View)
    }
}
