/*
 * On a page-resource load error, whatever the error (including null), the activity's auto-jump
 * placeholder is switched off.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import api.model.SimpleErrorMsg

internal class PageResourceLoadErrorCallback(
    private val activity: RouteAuthFaceActivity
) : (SimpleErrorMsg<*>?) -> Unit {

    override fun invoke(error: SimpleErrorMsg<*>?) {
        activity.setAutoJumpPlaceHolder(false)
    }
}
