/*
 * Builds a new FloatingRatioHeightContainer on each call, bound to the activity and given 0f as
 * its second argument.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.modules.financialstagesdk.helper.floating.FloatingRatioHeightContainer

class RouteAuthFaceActivityFloatingHelper1(private val activity: RouteAuthFaceActivity):()-> FloatingRatioHeightContainer{
    override fun invoke(): FloatingRatioHeightContainer {
        return FloatingRatioHeightContainer(activity, 0f)
    }
}
