/*
 * On a fetch error it only turns off the activity's auto-jump placeholder; the error itself is
 * ignored and nothing is reported.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import api.model.SimpleErrorMsg

class RouteAuthFaceActivityFetchLoanData4(private val activity: RouteAuthFaceActivity ) : Function1<SimpleErrorMsg<*>?, Unit> {
    override fun invoke(errorMsg: SimpleErrorMsg<*>?) {
        activity.setAutoJumpPlaceHolder(false)
    }
}
