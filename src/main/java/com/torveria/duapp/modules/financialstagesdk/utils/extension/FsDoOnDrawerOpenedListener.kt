/*
 * DrawerListener whose closed callback reports the drawer view to
 * SensorsDataAutoTrackHelper.trackDrawerClosed. The slide and state-change callbacks have empty
 * bodies, so drawer movement between open and closed has no effect through this listener.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 当打开抽屉时回调 (其余默认无动作)
 */
class FsDoOnDrawerOpenedListener : DrawerLayout.DrawerListener {
    @SensorsDataInstrumented
    override fun onDrawerClosed(drawerView: View) {
        SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView)
    }

    override fun onDrawerStateChanged(newState: Int) {}

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    @SensorsDataInstrumented
    override fun onDrawerOpened(drawerView: View) {
        throw NullPointerException()
    }
}
