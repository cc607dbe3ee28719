/*
 * Runs navigation again for the held postcard with FLAG_ACTIVITY_FORWARD_RESULT, using the
 * navigator's activity and callback, so the launched page returns its result to the original
 * requester.
 */
package com.torveria.duapp.modules.du_mall_common.router

import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard

internal class NavigateRedirectAction(
    private val postcard: Postcard,
    private val navigator: MallRNRouteNavigator,
) : () -> Unit {
    override fun invoke() {
        postcard.withFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT).navigation(navigator.activity, navigator.callback)
    }
}
