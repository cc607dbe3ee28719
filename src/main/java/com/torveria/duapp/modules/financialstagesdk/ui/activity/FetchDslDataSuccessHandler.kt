/*
 * Passes the fetched DslModel, which may be null, together with the activity to
 * RouteAuthFaceActivity.handleDslData.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel

class FetchDslDataSuccessHandler(private val activity: RouteAuthFaceActivity) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        (p1 as DslModel?).let { it ->
            RouteAuthFaceActivity.handleDslData(activity, it)
        }


    }

}
