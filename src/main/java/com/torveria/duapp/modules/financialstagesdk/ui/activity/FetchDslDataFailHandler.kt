/*
 * Clears the hosting activity's autoJumpPlaceHolder flag whenever a DSL data fetch fails.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import api.model.SimpleErrorMsg

class FetchDslDataFailHandler(private val activity: RouteAuthFaceActivity) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        (p1 as SimpleErrorMsg<*>?).let { it ->
            activity.autoJumpPlaceHolder = false
        }

    }

}
